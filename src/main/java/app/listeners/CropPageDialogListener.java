package app.listeners;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropPageDialogListener extends Xa.c_2 {
    public final CropPageActivity cropActivity;

    public CropPageDialogListener(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void L() {
        if (AdManager.interstitialHelper.a()) {
            AdManager.loadingDialog.dismiss();
            AdManager.interstitialHelper.a.c();
        }
    }

    /**
     * Both I() and b() save the cropped page; b() also dismisses the loading dialog and ignores
     * the error code.
     */
    @Override
    public void I() {
        cropActivity.saveCroppedPage();
    }

    @Override
    public void b(int errorCode) {
        AdManager.loadingDialog.dismiss();
        cropActivity.saveCroppedPage();
    }
}
