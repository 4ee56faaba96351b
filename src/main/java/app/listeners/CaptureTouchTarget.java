package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;

// Focus marker set on the camera view of CaptureActivity
public class CaptureTouchTarget implements Nc.a_2 {
	/**
	 * Kept so CaptureTouchFocusListener can reach this activity's overlayView after a cast.
	 */
	public final CaptureActivity activity;
	
	public CaptureTouchTarget(final CaptureActivity activity){
		this.activity = activity;
	}
}
