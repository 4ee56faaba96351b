/*
 * Ties the interstitial ad to the crop step. The ad is shown once the shared loader reports it is
 * loaded. The crop runs after the ad closes, or at once when it fails to load, after the progress
 * dialog is dismissed.
 */
package app.scanner.edit;

import ads.AdCallback;

import app.media.AdManager;

public class CropAdListener extends AdCallback{
    private final CropFragment fragment;

    public CropAdListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onAdLoaded() {
        if (AdManager.adLoader.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.show();
        }
    }

    @Override
    public void onAdClosed() {
        this.fragment.cropImage();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.progressDialog.dismiss();
        this.fragment.cropImage();
    }
}
