/*
 * Last step of the crop chain, run on the UI thread. It hides the loading layout and adds a
 * FilterEditFragment, built from the cropped bitmap and the image path, to the activity's fragment
 * container.
 */
package app.listeners;

import android.view.View;

import app.scanner.edit.FilterEditFragment;

public class CropPageUiRunnable implements Runnable {
    public final CropPageLoadRunnable loadRunnable;

    public CropPageUiRunnable(CropPageLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void run() {
        loadRunnable.loadTask.cropActivity.loadingLayout.setVisibility(View.GONE);
        loadRunnable.loadTask.cropActivity.transaction.add(loadRunnable.loadTask.cropActivity.fragmentContainer.getId(), new FilterEditFragment(this.loadRunnable.loadTask.cropActivity.bitmap, true, loadRunnable.loadTask.cropActivity.imagePath));
        // A FragmentTransaction can be committed only once, so the activity's transaction must not
        // have been committed before this runs.
        loadRunnable.loadTask.cropActivity.transaction.commit();
    }
}
