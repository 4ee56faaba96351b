/*
 * Runs on the UI thread after CropPageLoadTask posts it. It crops cropView again into the
 * activity's bitmap, and runOnUiThread then runs CropPageUiRunnable directly.
 */
package app.listeners;

public class CropPageLoadRunnable implements Runnable {
    public final CropPageLoadTask loadTask;

    public CropPageLoadRunnable(CropPageLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        this.loadTask.cropActivity.bitmap = loadTask.cropActivity.cropView.crop();
        loadTask.cropActivity.runOnUiThread(new CropPageUiRunnable(this));
    }
}
