/*
 * PDF button on the document screen. It either loads an interstitial ad or exports all of the
 * document's pages straight to a new PDF, with PdfCreateCallback reporting the result.
 */
package app.listeners;

import android.view.View;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

public class DocumentPdfClickListener implements View.OnClickListener {
    public final DocumentActivity documentActivity;

    public DocumentPdfClickListener(DocumentActivity activity) {
        this.documentActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.canShowAd(documentActivity)) {
            documentActivity.loadInterstitialAd();
        } else {
            String pdfDir = DirectoryManager.getInstance().getPdfsDir(documentActivity.context).getAbsolutePath();
            // The output path is the PDFs folder plus a name such as Pdf_<timestamp>.pdf, built by
            // MediaUtils.timestampedNameWithSuffix.
            documentActivity.generatePdf(documentActivity.pageFiles, pdfDir + "/" + MediaUtils.timestampedNameWithSuffix("Pdf_", ".pdf"), new PdfCreateCallback(this));
        }
    }
}
