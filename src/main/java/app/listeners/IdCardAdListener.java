package app.listeners;

import ads.AdCallback;

import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

public class IdCardAdListener extends AdCallback {
	public final IdCardActivity activity;
	
	public IdCardAdListener(final IdCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		// The completed state is shown before the save starts; onAdFailedToLoad repeats this order.
		activity.showCompletedState();
		activity.saveIdCard();
	}
	
	/**
	 * Runs the same steps as onAdClosed, but first dismisses AdManager.progressDialog.
	 */
	@Override
	public void onAdFailedToLoad(int errorCode) {
		app.media.AdManager.progressDialog.dismiss();
		activity.showCompletedState();
		activity.saveIdCard();
	}
	
	@Override
	public void onAdLoaded() {
		// ad ready: hide the progress dialog and show the ad
		if(app.media.AdManager.adLoader.isLoaded()) {
			app.media.AdManager.progressDialog.dismiss();
			app.media.AdManager.adLoader.show();
		}
	}
	
}
