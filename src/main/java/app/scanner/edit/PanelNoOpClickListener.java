/*
 * Gives the filter panel a click listener that does nothing, so taps on the panel are consumed
 * there.
 */
package app.scanner.edit;

import android.view.View;

public class PanelNoOpClickListener implements View.OnClickListener{
    final FilterEditFragment owner;

    public PanelNoOpClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.onNothing(view);
    }
}
