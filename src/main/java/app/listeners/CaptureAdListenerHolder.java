package app.listeners;

import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

public class CaptureAdListenerHolder implements FileCallback {
	public final CaptureActivityHolder holder;
	
	public CaptureAdListenerHolder(final CaptureActivityHolder holder) {
		this.holder = holder;
	}
	
	/**
	 * Goes on as after a gallery copy; CameraView hands null when the picture could not be written.
	 */
	@Override
	public void onFileReady(File file) {
		if (file != null) {
			holder.activity.onFileCopied(file);
		}
	}
}
