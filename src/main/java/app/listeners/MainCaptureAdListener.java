/*
 * Ad callback for the capture button of MainActivity. After the interstitial closes or fails to
 * load, it clears DirectoryManager.cachedFile and starts CaptureActivity with iscardmode false.
 * When the ad has loaded, it shows the ad.
 */
package app.listeners;

import android.content.Intent;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainCaptureAdListener extends ads.AdCallback {
	public final MainActivity activity;
	
	public MainCaptureAdListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		DirectoryManager.cachedFile = null;
		Intent i = new Intent(activity, CaptureActivity.class);
		i.putExtra("iscardmode", false);
		activity.startActivity(i);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// On failure no ad will cover the progress dialog, so it is dismissed before the same
		// launch that onAdClosed makes.
		app.media.AdManager.progressDialog.dismiss();
		DirectoryManager.cachedFile = null;
		Intent i = new Intent(activity, CaptureActivity.class);
		i.putExtra("iscardmode", false);
		activity.startActivity(i);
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
