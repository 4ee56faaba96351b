/*
 * Opens CaptureActivity straight from MainActivity on click, with no ad check, after clearing
 * DirectoryManager.cachedFile.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainCaptureClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public MainCaptureClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		DirectoryManager.cachedFile = null;
		// No iscardmode extra is put here, while MainCaptureAdListener puts false explicitly.
		activity.startActivity(new Intent(activity, CaptureActivity.class));
	}
}
