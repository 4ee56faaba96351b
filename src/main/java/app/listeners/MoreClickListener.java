/*
 * Sends the user to the store listing built from the running app's package name, so the same code
 * points at whichever package it is built into.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MoreClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public MoreClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens this app's store page, as RateAppClickListener does.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
	}
}
