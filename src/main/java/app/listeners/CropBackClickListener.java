/*
 * Sends a tap on this view to the crop screen's onBackPressed(), so the button takes the same path
 * as the back key.
 */
package app.listeners;

import android.view.View;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropBackClickListener implements View.OnClickListener {
    public final CropPageActivity cropActivity;

    public CropBackClickListener(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.onBackPressed();
    }
}
