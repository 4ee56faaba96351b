/*
 * Handles the confirming button of an ImagePageViewActivity dialog. If AdManager allows an ad, it
 * opens a progress dialog, loads an interstitial and leaves the rest to ImagePageAdListener.
 * Otherwise it passes the current page's file to MediaUtils.deleteAndScan and closes the activity.
 * The progress dialog and the loader sit in static AdManager fields that the ad callback reads
 * later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.media.AdManager;
import app.media.MediaUtils;

import docscanner.cam.scanner.document.pdf.image.Activity.ImagePageViewActivity;

public class ImagePageAdDialogListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface arg0, int arg1){
		if(AdManager.canShowAd(activity)) {
			// Stored in AdManager so ImagePageAdListener can dismiss it when the ad loads or
			// fails.
			app.media.AdManager.progressDialog = new ProgressDialog(activity);
			app.media.AdManager.progressDialog.setMessage("LoadingAd...");
			app.media.AdManager.progressDialog.show();
			
			app.media.AdManager.adLoader = new ads.AdLoader(activity);
			app.media.AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
			
			ads.AdRequest adRequest = new ads.AdRequest.AdRequestBuilder().build();
			AdManager.adLoader.delegate.loadAd(adRequest.requestData);
			
			app.media.AdManager.adLoader.setAdListener(new ImagePageAdListener(this));
		}
		else{
			// The index is read from the pager at click time, so the file handled is the page on
			// screen.
			activity.position = activity.pager.getCurrentItem();
			MediaUtils.deleteAndScan(activity.files.get(activity.position).getAbsolutePath());
			activity.finish();
		}
	}
	
	public final ImagePageViewActivity activity;
	public ImagePageAdDialogListener(final ImagePageViewActivity activity) {
		this.activity = activity;
	}
}
