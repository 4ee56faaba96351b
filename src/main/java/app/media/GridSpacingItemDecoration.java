/*
 * RecyclerView decoration that spaces grid items evenly by setting each item's offsets from its
 * column and adapter position.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column comes from the adapter position, which assumes every item spans exactly one
        // column.
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // The left and right offsets add up to spacing*(spanCount+1)/spanCount. For example,
            // with 3 columns and spacing 30, the columns get left/right 30/10, 20/20 and 10/30.
            // Every gap and both outer edges then measure 30.
            outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        // With spacing 30 and 3 columns, left/right are 0/20, 10/10 and 20/0. The gaps between
        // columns are 30 and the outer edges are 0. Only rows after the first get top spacing.
        outRect.left = (column * this.spacing) / this.spanCount;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
