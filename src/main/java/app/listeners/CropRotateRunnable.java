/*
 * Rotates the activity's bitmap by the given angle in degrees and replaces the shared bitmap field
 * with the result. It then posts CropRotateUiRunnable so cropView is refreshed on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropRotateRunnable implements Runnable {
    public final CropPageActivity cropActivity;
    public final int rotation;

    public CropRotateRunnable(CropPageActivity activity, int rotation) {
        this.cropActivity = activity;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.cropActivity.bitmap, this.cropActivity.bitmap.getWidth(), this.cropActivity.bitmap.getHeight(), true);
        // For 90 or 270 degrees the width and height swap, so a 1000x1500 page becomes 1500x1000.
        // The filter flag smooths pixels for other angles.
        cropActivity.bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        cropActivity.runOnUiThread(new CropRotateUiRunnable(this));
    }
}
