/*
 * Waits for the interstitial and then deletes the file through the owning menu listener. The
 * delete runs after the ad closes or after the load fails, so either outcome removes the file.
 */
package app.pdflist;

import ads.AdCallback;

import app.media.AdManager;

/**
 * Ad callback of FileMenuListener.loadAd: once the ad is closed or fails to load, the row's file
 * is deleted.
 */
public class AdLoadListener extends AdCallback {

    public final FileMenuListener owner;

    public AdLoadListener(FileMenuListener parent) {
        owner = parent;
    }

    @Override
    public void onAdLoaded() {
        // The dialog is dismissed and the ad shown only if the loader reports itself loaded.
        if (AdManager.adLoader.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.show();
        }
    }

    @Override
    public void onAdClosed() {
        owner.deletePdf();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the dialog is closed here, since no close event will come.
        AdManager.progressDialog.dismiss();
        owner.deletePdf();
    }
}
