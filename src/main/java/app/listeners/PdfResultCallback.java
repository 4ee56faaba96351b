/*
 * Turns a PDF export result into user feedback. Success shows a "Pdf Generated" toast and opens
 * PdfCreationActivity from the document screen; failure shows only a "Pdf Fail" toast.
 */
package app.listeners;

import android.content.Intent;

import callbacks.PdfExportCallback;
import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

public class PdfResultCallback implements PdfExportCallback {
    public final DocumentPdfDialogListener pdfDialog;

    public PdfResultCallback(DocumentPdfDialogListener pdfDialog) {
        this.pdfDialog = pdfDialog;
    }

    @Override
    public void onResult(Boolean isSuccessful, Object data) {
        // isSuccessful is unboxed, so null throws; data is unused. This is the callback for
        // onAdFailedToLoad() of DocumentPdfDialogListener.
        if (isSuccessful) {
            MediaUtils.showToast(pdfDialog.documentActivity.context, "Pdf Generated");
            // The intent has no extras, so PdfCreationActivity gets no path to the new file from
            // here.
            Intent intent = new Intent(pdfDialog.documentActivity, PdfCreationActivity.class);
            pdfDialog.documentActivity.startActivity(intent);
        } else {
            MediaUtils.showToast(pdfDialog.documentActivity.context, "Pdf Fail");
        }
    }
}
