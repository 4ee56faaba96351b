package app.listeners;

import android.content.Intent;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainCaptureAdListener extends Xa.c_2 {
	public final MainActivity activity;
	
	public MainCaptureAdListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void I() {
		// cachedFile is cleared before capture starts; SaveCroppedImageRunnable uses it as its
		// target directory.
		DirectoryManager.cachedFile = null;
		Intent i = new Intent(activity, CaptureActivity.class);
		i.putExtra("iscardmode", false);
		activity.startActivity(i);
	}
	
	@Override
	public void b(int errorCode) {
		app.media.AdManager.progressDialog.dismiss();
		DirectoryManager.cachedFile = null;
		Intent i = new Intent(activity, CaptureActivity.class);
		i.putExtra("iscardmode", false);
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
