/*
 * Closes ExitActivity on click; finishAffinity also finishes the activities below it in the same
 * task that share its affinity.
 */
package app.listeners;

import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

public class ExitAppClickListener implements View.OnClickListener {
	public final ExitActivity activity;
	
	public ExitAppClickListener(final ExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
		activity.finishAffinity();
	}
}
