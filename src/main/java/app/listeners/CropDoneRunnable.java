package app.listeners;

import android.view.View;

import app.media.MediaUtils;

// Runs on the UI thread after the attempt to save the image
public class CropDoneRunnable implements Runnable {
	public final SaveCroppedImageRunnable loader;
	
	public CropDoneRunnable(final SaveCroppedImageRunnable loader) {
		this.loader = loader;
	}
	
	@Override
	public void run() {
		// Success is judged only by tempPath being non-null; SaveCroppedImageRunnable assigns it
		// only when the capture gives a bitmap.
		if (loader.activity.tempPath != null) {
			MediaUtils.showToast(loader.activity.context, "Image Cropped Succesfully");
			loader.activity.finish(); // close activity
		}
		else{
			//if fail to save file, display Image Cropped Fail
			MediaUtils.showToast(loader.activity.context, "Image Cropped Fail");
		}
		//hide the loading view
		loader.activity.loadingLayout.setVisibility(View.GONE);
	}
}
