/*
 * Turns a stored file path into a content uri that another app may read, and asks the system for
 * any app that views PDFs.
 */
package app.pdflist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the row's PDF in a viewer app through the FileProvider.
 */
public class PdfItemClickListener implements View.OnClickListener {

    public final PdfListAdapter adapter;
    /**
     * The row index is fixed when the listener is made, so the adapter must create a new listener
     * each time it binds a row.
     */
    public final int position;

    public PdfItemClickListener(PdfListAdapter parent, int position) {
        adapter = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The authority is the package name plus ".fileprovider", so it must equal the authority
        // the manifest declares for the FileProvider, or the call throws.
        Uri pdfUri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider", new File(adapter.paths.get(position)));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        // Without the read grant, the receiving app could not open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException when no app can show a PDF.
        adapter.context.startActivity(intent);
    }
}
