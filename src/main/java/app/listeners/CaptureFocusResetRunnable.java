/*
 * Refocuses the capture camera on the centre of its view each time it runs, with the auto-focus
 * reset delay set to zero first.
 */
package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;

public class CaptureFocusResetRunnable implements Runnable {
	public final CaptureActivity activity;
	
	public CaptureFocusResetRunnable(final CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		activity.cameraView.setAutoFocusResetDelay(0L);
	
		// Integer halves of the view size, so a 1081-pixel-wide view focuses at x 540.
		activity.cameraView.startAutoFocus(
			activity.cameraView.getWidth() / 2,
			activity.cameraView.getHeight() / 2
		);
	}
}
