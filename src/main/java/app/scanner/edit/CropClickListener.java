/*
 * Starts the crop from the crop button. When online, an interstitial ad is loaded first and the
 * crop follows from CropAdListener; otherwise the crop starts at once.
 */
package app.scanner.edit;

import android.view.View;

import app.media.AdManager;

public class CropClickListener implements View.OnClickListener{
    private final CropFragment fragment;

    public CropClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onClick(View view) {
        if (AdManager.isOnline(this.fragment.getActivity())) {
            this.fragment.showInterstitialAd();
        } else {
            this.fragment.cropImage();
        }
    }
}
