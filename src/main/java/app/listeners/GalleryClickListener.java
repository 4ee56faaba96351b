/*
 * Starts the system picker for images when the view is tapped. The activity given at construction
 * both launches the picker and receives the chosen image, so one listener is tied to one activity.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class GalleryClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public GalleryClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The picked image comes back to MainActivity.onActivityResult under request code 10.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picker is limited to image MIME types of any subtype.
		intent.setType("image/*");
		activity.startActivityForResult(intent, 10);
	}
}
