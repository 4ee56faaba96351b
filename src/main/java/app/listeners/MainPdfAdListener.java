package app.listeners;

import android.content.Intent;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

public class MainPdfAdListener extends ads.AdCallback {
	public final MainActivity activity;
	
	public MainPdfAdListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		// Unlike the other main-screen ad listeners, this leaves cachedFile unchanged before
		// opening PdfCreationActivity.
		Intent i = new Intent(activity, PdfCreationActivity.class);
		activity.startActivity(i);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Dismisses the progress dialog first, then opens the same screen as onAdClosed.
		app.media.AdManager.progressDialog.dismiss();
		Intent i = new Intent(activity, PdfCreationActivity.class);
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
