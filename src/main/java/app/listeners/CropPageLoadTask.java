/*
 * Starts the crop-to-filter chain. It takes the cropped bitmap from cropView into the activity's
 * shared bitmap field, then hands off to CropPageLoadRunnable on the UI thread.
 */
package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropPageLoadTask implements Runnable {
    public final CropPageActivity cropActivity;

    public CropPageLoadTask(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void run() {
        this.cropActivity.bitmap = cropActivity.cropView.crop();
        cropActivity.runOnUiThread(new CropPageLoadRunnable(this));
    }
}
