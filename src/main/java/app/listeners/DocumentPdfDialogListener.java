package app.listeners;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

public class DocumentPdfDialogListener extends Xa.c_2 {
    public final DocumentActivity documentActivity;

    public DocumentPdfDialogListener(DocumentActivity activity) {
        this.documentActivity = activity;
    }

    @Override
    public void L() {
        if (AdManager.interstitialHelper.a()) {
            AdManager.loadingDialog.dismiss();
            AdManager.interstitialHelper.a.c();
        }
    }

    @Override
    public void I() {
        String pdfDir = DirectoryManager.getInstance().getPdfsDir(documentActivity.context).getAbsolutePath();
        documentActivity.generatePdf(documentActivity.pageFiles, pdfDir + "/" + MediaUtils.timestampedNameWithSuffix("Pdf_", ".pdf"), new PdfResultCallbackSecond(this));
    }

    @Override
    public void b(int errorCode) {
        AdManager.loadingDialog.dismiss();
        String pdfDir = DirectoryManager.getInstance().getPdfsDir(documentActivity.context).getAbsolutePath();
        documentActivity.generatePdf(documentActivity.pageFiles, pdfDir + "/" + MediaUtils.timestampedNameWithSuffix("Pdf_", ".pdf"), new PdfResultCallback(this));
    }
}
