/*
 * Opens the crop screen for the front image of the ID card when its view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

public class IdCardCropClickListener implements View.OnClickListener {
	public final IdCardActivity activity;
	
	public IdCardCropClickListener(final IdCardActivity activity) {
		this.activity = activity;
	}
	
	// open CropPageActivity for the image at frontImagePath
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CropPageActivity.class);
		// CropPageActivity gets the image under the "path" key; whatever frontImagePath holds at
		// click time is sent, null included.
		intent.putExtra("path", activity.frontImagePath);
		activity.startActivity(intent);
	}
}
