package app.listeners;

import ads.AdCallback;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropPageDialogListener extends AdCallback {
    public final CropPageActivity cropActivity;

    public CropPageDialogListener(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (AdManager.adLoader.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.show();
        }
    }

    /**
     * Both onAdClosed() and onAdFailedToLoad() save the cropped page; onAdFailedToLoad() also
     * dismisses the loading dialog and ignores the error code.
     */
    @Override
    public void onAdClosed() {
        cropActivity.saveCroppedPage();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.progressDialog.dismiss();
        cropActivity.saveCroppedPage();
    }
}
