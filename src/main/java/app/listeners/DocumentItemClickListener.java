/*
 * Opens ImagePageViewActivity when a page of the document is tapped. It passes the document's
 * whole page list under "allfile" and the tapped index under "pos". The item argument is not read;
 * only the position is used.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ItemCallback;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.ImagePageViewActivity;

public class DocumentItemClickListener implements ItemCallback {
    public final DocumentActivity documentActivity;

    public DocumentItemClickListener(DocumentActivity activity) {
        this.documentActivity = activity;
    }

    @Override
    public void onItemClick(int position, Object item) {
        Intent intent = new Intent(documentActivity.context, ImagePageViewActivity.class);
        intent.putExtra("allfile", documentActivity.pageFiles);
        intent.putExtra("pos", position);
        documentActivity.startActivity(intent);
    }
}
