/*
 * Closes the dialog whose button was pressed, whichever button it was; the activity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import docscanner.cam.scanner.document.pdf.image.Activity.ImagePageViewActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(final ImagePageViewActivity activity) {
	
	}
	@Override
	public void onClick(DialogInterface sender, int which) {
		sender.dismiss();
	}
}
