/*
 * Opens the crop screen for the back image of the ID card on click, the same way the front-image
 * listener does.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

public class IdCardSecondCropClickListener implements View.OnClickListener {
	public final IdCardActivity activity;
	
	public IdCardSecondCropClickListener(final IdCardActivity activity) {
		this.activity = activity;
	}
	
	// open CropPageActivity for the image at backImagePath
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CropPageActivity.class);
		// Uses the same "path" key as the front-image listener, so CropPageActivity handles both
		// sides alike.
		intent.putExtra("path", activity.backImagePath);
		activity.startActivity(intent);
	}
}
