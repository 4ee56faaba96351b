/*
 * Turns a thumbnail tap into a filter render. It shows the loading overlay, then runs
 * ApplyFilterTask with the tapped position on a new thread; the item argument is ignored.
 */
package app.scanner.edit;

import android.view.View;

import callbacks.ItemCallback;

public class FilterSelectListener implements ItemCallback{

    final FilterEditFragment owner;

    public FilterSelectListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onItemClick(int position, Object item) {
        this.owner.loadingOverlay.setVisibility(View.VISIBLE);
        new Thread(new ApplyFilterTask(this, position)).start();
    }
}
