/*
 * Interstitial callbacks for the document screen's PDF export. A loaded ad dismisses the progress
 * dialog and is shown. Both closing the ad and failing to load it export every page to a new
 * timestamped PDF in the PDFs folder.
 */
package app.listeners;

import ads.AdCallback;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

public class DocumentPdfDialogListener extends AdCallback {
    public final DocumentActivity documentActivity;

    public DocumentPdfDialogListener(DocumentActivity activity) {
        this.documentActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        // If isLoaded() is false, this callback does nothing, and the progress dialog stays up.
        if (AdManager.adLoader.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.show();
        }
    }

    @Override
    public void onAdClosed() {
        String pdfDir = DirectoryManager.getInstance().getPdfsDir(documentActivity.context).getAbsolutePath();
        documentActivity.generatePdf(documentActivity.pageFiles, pdfDir + "/" + MediaUtils.timestampedNameWithSuffix("Pdf_", ".pdf"), new PdfResultCallbackSecond(this));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.progressDialog.dismiss();
        String pdfDir = DirectoryManager.getInstance().getPdfsDir(documentActivity.context).getAbsolutePath();
        // The same export as onAdClosed(), except it reports through PdfResultCallback rather than
        // PdfResultCallbackSecond. Both give the same toasts and screen change.
        documentActivity.generatePdf(documentActivity.pageFiles, pdfDir + "/" + MediaUtils.timestampedNameWithSuffix("Pdf_", ".pdf"), new PdfResultCallback(this));
    }
}
