/*
 * Click handler that does nothing; the activity passed to the constructor is not stored.
 */
package app.listeners;

import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

public class DocumentNoopClickListener implements View.OnClickListener {
    public DocumentNoopClickListener(DocumentActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
