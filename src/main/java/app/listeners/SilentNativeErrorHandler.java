package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

// Ignores request errors
public class SilentNativeErrorHandler implements qa.r_2.a_2 {
	/**
	 * The activity argument is not kept, and errors leave the screen unchanged.
	 */
	public SilentNativeErrorHandler(final ExitActivity activity){ }
	
	@Override
	public void a(qa.v_2 error) { }
}
