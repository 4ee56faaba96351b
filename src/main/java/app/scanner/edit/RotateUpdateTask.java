/*
 * Runs on the UI thread after a rotation. It shows the rotated cropBitmap, hands it to
 * setImageToCrop and hides the overlay; unlike the first load, it does not call setFullImgCrop.
 */
package app.scanner.edit;

import android.view.View;

public class RotateUpdateTask implements Runnable{
    private final RotateImageTask rotateTask;

    public RotateUpdateTask(RotateImageTask rotateImageTask) {
        this.rotateTask = rotateImageTask;
    }

    @Override
    public void run() {
        this.rotateTask.fragment.cropView.setImageBitmap(this.rotateTask.fragment.cropBitmap);
        this.rotateTask.fragment.cropView.setImageToCrop(this.rotateTask.fragment.cropBitmap);
        this.rotateTask.fragment.loadingView.setVisibility(View.GONE);
    }
}
