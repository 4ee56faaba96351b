/*
 * Handles the result of the direct export started by DocumentPdfClickListener. Success shows a
 * toast and opens PdfCreationActivity; failure only shows a toast.
 */
package app.listeners;

import android.content.Intent;

import callbacks.PdfExportCallback;
import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

public class PdfCreateCallback implements PdfExportCallback {
    public final DocumentPdfClickListener pdfTask;

    public PdfCreateCallback(DocumentPdfClickListener pdfTask) {
        this.pdfTask = pdfTask;
    }

    @Override
    public void onResult(Boolean isTrue, Object data) {
        // isTrue is a boxed Boolean, so null throws NullPointerException here. The data argument,
        // the output path, is ignored.
        if (isTrue) {
            MediaUtils.showToast(pdfTask.documentActivity.context, "Pdf Generated");
            Intent intent = new Intent(pdfTask.documentActivity, PdfCreationActivity.class);
            pdfTask.documentActivity.startActivity(intent);
        } else {
            MediaUtils.showToast(pdfTask.documentActivity.context, "Pdf Fail");
        }
    }
}
