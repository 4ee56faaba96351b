/*
 * Saves from the save button. When online, an interstitial ad is loaded first and FilterAdListener
 * then calls saveResult; otherwise saveResult runs at once.
 */
package app.scanner.edit;

import android.view.View;

import app.media.AdManager;

public class SaveClickListener implements View.OnClickListener{
    final FilterEditFragment owner;

    public SaveClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        if (AdManager.isOnline(this.owner.getActivity())) {
            this.owner.showInterstitialAd();
        } else {
            this.owner.saveResult();
        }
    }
}
