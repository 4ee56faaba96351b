/*
 * Leads from MainActivity to MyCreationActivity, first through an interstitial when AdManager
 * allows one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;

public class MainMyCreationClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public MainMyCreationClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	//shows an interstitial ad when possible, otherwise opens MyCreationActivity
	public void onClick(View view) {
		if(app.media.AdManager.canShowAd(activity)) {
			// The ad path uses loadInterstitialAdForCamera and, in this method, neither clears
			// cachedFile nor opens a screen.
			activity.loadInterstitialAdForCamera();
		}
		else{
			DirectoryManager.cachedFile = null;
			activity.startActivity(new Intent(activity, MyCreationActivity.class));
		}
	}
}
