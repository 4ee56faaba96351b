/*
 * UI-thread end of a PDF export. It gives the callback the success flag and the output path, then
 * hides the activity's loading layout.
 */
package app.listeners;

import android.view.View;

public class PdfDoneRunnable implements Runnable {
    public final PdfExportTask task;
    public final boolean success;

    public PdfDoneRunnable(PdfExportTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        task.callback.onResult(this.success, task.filePath);
        task.documentActivity.loadingLayout.setVisibility(View.GONE);
    }
}
