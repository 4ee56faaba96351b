/*
 * Starts CaptureActivity for card capture on every click, with none of the ad check that
 * MainCardCaptureAdClickListener makes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainCardCaptureClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public MainCardCaptureClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		DirectoryManager.cachedFile = null;
		Intent i = new Intent(activity, CaptureActivity.class);
		// cachedFile is cleared first; iscardmode is true, as on MainCardCaptureAdClickListener's
		// no-ad path.
		i.putExtra("iscardmode",true);
		// MainActivity is not finished, so it stays under the capture screen on the back stack.
		activity.startActivity(i);
	}
}
