/*
 * Builds a plain-text share of the app's store address from its package name and lets the user
 * choose the target through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class ShareClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public ShareClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares the app's store link as plain text.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// The chooser shows its list with the title "Share App" each time, rather than reusing a
		// default app.
		activity.startActivity(Intent.createChooser(share, "Share App"));
	}
}
