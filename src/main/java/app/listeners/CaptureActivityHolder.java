package app.listeners;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;

public class CaptureActivityHolder extends CameraListener {
	public final CaptureActivity activity;
	
	public CaptureActivityHolder(final CaptureActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Writes the picture to the file a gallery pick would get; CaptureAdListenerHolder goes on from there.
	 */
	@Override
	public void onPictureTaken(PictureResult result) {
		result.toFile(activity.newCaptureFile(), new CaptureAdListenerHolder(this));
	}
}
