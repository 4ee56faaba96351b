/*
 * Ad callback that opens MyCreationActivity from MainActivity once the interstitial closes or
 * fails to load. DirectoryManager.cachedFile is cleared before each launch, and the ad is shown as
 * soon as it has loaded.
 */
package app.listeners;

import android.content.Intent;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;

public class MainMyCreationAdListener extends ads.AdCallback {
	public final MainActivity activity;
	
	public MainMyCreationAdListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		DirectoryManager.cachedFile = null;
		activity.startActivity(new Intent(activity, MyCreationActivity.class));
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// No ad will be shown, so the progress dialog opened for loading must be closed here.
		app.media.AdManager.progressDialog.dismiss();
		DirectoryManager.cachedFile = null;
		activity.startActivity(new Intent(activity, MyCreationActivity.class));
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
