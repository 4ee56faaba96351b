package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;

public class CaptureActivityHolder extends zc.b_2 {
	public final CaptureActivity activity;
	
	/**
	 * Only stores the activity; no inherited method is overridden.
	 */
	public CaptureActivityHolder(final CaptureActivity activity) {
		this.activity = activity;
	}
	
	
}
