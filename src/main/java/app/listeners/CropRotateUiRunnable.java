/*
 * UI-thread half of a rotation. It shows the rotated bitmap in cropView and makes it the new crop
 * source, and only then hides the loading layout.
 */
package app.listeners;

import android.view.View;

public class CropRotateUiRunnable implements Runnable {
    public final CropRotateRunnable rotateRunnable;

    public CropRotateUiRunnable(CropRotateRunnable rotateRunnable) {
        this.rotateRunnable = rotateRunnable;
    }

    @Override
    public void run() {
        rotateRunnable.cropActivity.cropView.setImageBitmap(rotateRunnable.cropActivity.bitmap);
        rotateRunnable.cropActivity.cropView.setImageToCrop(rotateRunnable.cropActivity.bitmap);
        rotateRunnable.cropActivity.loadingLayout.setVisibility(View.GONE);
    }
}
