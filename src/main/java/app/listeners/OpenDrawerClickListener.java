/*
 * Opens MainActivity's navigation drawer on click; GravityCompat.START is the left edge in
 * left-to-right layouts and the right edge in right-to-left ones.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class OpenDrawerClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public OpenDrawerClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.drawerLayout.openDrawer(GravityCompat.START);
	}
}
