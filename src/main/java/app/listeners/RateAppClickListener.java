/*
 * Opens this app's store listing from ExitActivity on click, building the address from the package
 * name so it always matches the installed app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

public class RateAppClickListener implements View.OnClickListener {
	public final ExitActivity activity;
	
	public RateAppClickListener(final ExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
			new StringBuilder()
			.append("https://play.google.com/store/apps/details?id=")
			.append(activity.getPackageName())
			.toString())));
	}
}
