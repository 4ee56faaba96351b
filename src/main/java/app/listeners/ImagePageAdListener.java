package app.listeners;

import app.media.AdManager;
import app.media.MediaUtils;

public class ImagePageAdListener extends Xa.c_2 {

	public final ImagePageAdDialogListener parent;

	public ImagePageAdListener(final ImagePageAdDialogListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void I() {
		// The page is read when the callback fires, so the deleted file is whichever page is
		// current then; files must hold that index.
		parent.activity.position = parent.activity.pager.getCurrentItem();
		MediaUtils.deleteAndScan(parent.activity.files.get(parent.activity.position).getAbsolutePath());
		parent.activity.finish();
	}

	@Override
	public void b(int errorCode) {
		AdManager.progressDialog.dismiss();
		parent.activity.position = parent.activity.pager.getCurrentItem();
		MediaUtils.deleteAndScan(parent.activity.files.get(parent.activity.position).getAbsolutePath());
		parent.activity.finish();
	}

	@Override
	public void L() {
		// ad ready: hide the progress dialog and show the ad
		if (AdManager.interstitialAd.a()) {
			AdManager.progressDialog.dismiss();
			AdManager.interstitialAd.a.c();
		}
	}
}
