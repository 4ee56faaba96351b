/*
 * Reports a save on the UI thread. A non-null fileName toasts success and finishes the activity;
 * null toasts failure and keeps the screen. The loading overlay is hidden either way.
 */
package app.scanner.edit;

import android.view.View;

import app.media.MediaUtils;

public class CropResultTask implements Runnable {

	final SaveBitmapTask owner;

	public CropResultTask(SaveBitmapTask saveBitmapTask) {
		this.owner = saveBitmapTask;
	}

	@Override
	public void run() {
		if (this.owner.owner.fileName != null) {
			MediaUtils.showToast(this.owner.owner.context, "Image Cropped Succesfully");
			this.owner.owner.getActivity().finish();
		} else {
			MediaUtils.showToast(this.owner.owner.context, "Image Cropped Fail");
		}
		this.owner.owner.loadingOverlay.setVisibility(View.GONE);
	}
}
