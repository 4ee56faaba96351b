package app.scanner.edit;

import android.app.Activity;
import android.graphics.Bitmap;

import app.pdflist.FilterThumbAdapter;

/**
 * Runs off the UI thread. It marks the picked thumbnail on the UI thread, renders the source
 * through the chosen filter and hands the bitmap to ResetFiltersTask on the UI thread.
 */
public class ApplyFilterTask implements Runnable{
    final FilterSelectListener owner;
    private final int position;

    public ApplyFilterTask(FilterSelectListener filterSelectListener, int position) {
        this.owner = filterSelectListener;
        this.position = position;
    }

    @Override
    public void run() {
        FilterThumbAdapter thumbAdapter = this.owner.owner.thumbAdapter;
        // The selection may only change and the list be redrawn on the UI thread.
        ((Activity) this.owner.owner.context).runOnUiThread(() -> {
            int previous = thumbAdapter.selectedPosition;
            thumbAdapter.selectedPosition = this.position;
            thumbAdapter.notifyItemChanged(previous);
            thumbAdapter.notifyItemChanged(thumbAdapter.selectedPosition);
        });
        // position indexes filters in the order they were added, the same order the thumbnails
        // were rendered in.
        this.owner.owner.filterPipeline.setFilter(this.owner.owner.filters.get(this.position));
        Bitmap filtered = this.owner.owner.filterPipeline.getBitmapWithFilterApplied();
        ((Activity) this.owner.owner.context).runOnUiThread(new ResetFiltersTask(this, filtered));
    }
}
