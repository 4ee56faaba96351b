/*
 * Moves the ID card flow to its end on click, either through an interstitial ad or at once.
 */
package app.listeners;

import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

public class IdCardNextClickListener implements View.OnClickListener {
	public final IdCardActivity activity;
	
	public IdCardNextClickListener(final IdCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// show an interstitial ad first when possible
		if (app.media.AdManager.canShowAd(activity)) {
			activity.loadInterstitialAd();
		}
		else {
			// This follows the same order as IdCardAdListener after the ad: completed state first,
			// then the save.
			activity.showCompletedState();
			activity.saveIdCard();
		}
		
	}
}
