/*
 * Starts card-mode capture from MainActivity, first through an interstitial when AdManager allows
 * one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainCardCaptureAdClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public MainCardCaptureAdClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(app.media.AdManager.canShowAd(activity)) {
			// On this path the ad loader takes over; only the branch below starts CaptureActivity
			// directly, with iscardmode true.
			activity.loadInterstitialAdForCreations();
		}
		else{
			DirectoryManager.cachedFile = null;
			Intent i = new Intent(activity, CaptureActivity.class);
			i.putExtra("iscardmode",true); //card mode
			activity.startActivity(i);
		}
	}
}
