/*
 * Scan button on the crop screen. When AdManager allows an ad, it only starts loading an
 * interstitial and does not save here; otherwise saveCroppedPage() runs at once.
 */
package app.listeners;

import android.view.View;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropScanClickListener implements View.OnClickListener {
    public final CropPageActivity cropActivity;

    public CropScanClickListener(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.canShowAd(cropActivity)) {
            cropActivity.loadInterstitialAd();
        } else {
            cropActivity.saveCroppedPage();
        }
    }
}
