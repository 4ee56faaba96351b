/*
 * Moves from ExitActivity to MainActivity on click, with a custom slide animation in place of the
 * default one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.R;
import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class ExitToMainClickListener implements View.OnClickListener {
	public final ExitActivity activity;
	
	public ExitToMainClickListener(final ExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
		// Must come right after startActivity to replace that switch's default animation; finish
		// then takes ExitActivity off the back stack.
		activity.overridePendingTransition(R.anim.viewpager_left_enter, R.anim.viewpager_right_exit);
		activity.finish();
	}
}
