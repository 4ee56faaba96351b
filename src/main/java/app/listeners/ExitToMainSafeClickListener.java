/*
 * Makes the same switch from ExitActivity to MainActivity as ExitToMainClickListener, but inside a
 * try block.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.R;
import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class ExitToMainSafeClickListener implements View.OnClickListener {
	public final ExitActivity activity;
	
	public ExitToMainSafeClickListener(final ExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		try {
			activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
			activity.overridePendingTransition(R.anim.viewpager_left_enter, R.anim.viewpager_right_exit);
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
