/*
 * Finishes the page removal that ImagePageAdDialogListener deferred, once its interstitial closes
 * or fails to load, and shows the ad as soon as it is ready.
 */
package app.listeners;

import app.media.AdManager;
import app.media.MediaUtils;

public class ImagePageAdListener extends ads.AdCallback {

	public final ImagePageAdDialogListener parent;

	public ImagePageAdListener(final ImagePageAdDialogListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onAdClosed() {
		parent.activity.position = parent.activity.pager.getCurrentItem();
		MediaUtils.deleteAndScan(parent.activity.files.get(parent.activity.position).getAbsolutePath());
		parent.activity.finish();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// No ad appeared, so the progress dialog opened before loading is closed here before the
		// current page's file is handled and the activity finishes.
		AdManager.progressDialog.dismiss();
		parent.activity.position = parent.activity.pager.getCurrentItem();
		MediaUtils.deleteAndScan(parent.activity.files.get(parent.activity.position).getAbsolutePath());
		parent.activity.finish();
	}

	@Override
	public void onAdLoaded() {
		// ad ready: hide the progress dialog and show the ad
		if (AdManager.adLoader.isLoaded()) {
			AdManager.progressDialog.dismiss();
			AdManager.adLoader.show();
		}
	}
}
