package app.listeners;

import android.content.Intent;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

public class MainPdfAdListener extends Xa.c_2 {
	public final MainActivity activity;
	
	public MainPdfAdListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void I() {
		// Unlike the other main-screen ad listeners, this leaves cachedFile unchanged before
		// opening PdfCreationActivity.
		Intent i = new Intent(activity, PdfCreationActivity.class);
		activity.startActivity(i);
	}
	
	@Override
	public void b(int errorCode) {
		// Dismisses the progress dialog first, then opens the same screen as I.
		app.media.AdManager.progressDialog.dismiss();
		Intent i = new Intent(activity, PdfCreationActivity.class);
		activity.startActivity(i);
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
