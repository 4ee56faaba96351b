package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

public class IdCardAdListener extends Xa.c_2 {
	public final IdCardActivity activity;
	
	public IdCardAdListener(final IdCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void I() {
		// The completed state is shown before the save starts; b repeats this order.
		activity.showCompletedState();
		activity.saveIdCard();
	}
	
	/**
	 * Runs the same steps as I, but first dismisses AdManager.progressDialog.
	 */
	@Override
	public void b(int errorCode) {
		app.media.AdManager.progressDialog.dismiss();
		activity.showCompletedState();
		activity.saveIdCard();
	}
	
	@Override
	public void L() {
		// ad ready: hide the progress dialog and show the ad
		if(app.media.AdManager.interstitialAd.a()) {
			app.media.AdManager.progressDialog.dismiss();
			app.media.AdManager.interstitialAd.a.c();
		}
	}
	
}
