/*
 * Ties the interstitial ad to saving on the filter screen. The ad is shown once loaded. saveResult
 * runs after the ad closes, or when it fails to load, with the progress dialog dismissed first.
 */
package app.scanner.edit;

import ads.AdCallback;

import app.media.AdManager;

public class FilterAdListener extends AdCallback {
    final FilterEditFragment owner;

    public FilterAdListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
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
        this.owner.saveResult();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.progressDialog.dismiss();
        this.owner.saveResult();
    }
}
