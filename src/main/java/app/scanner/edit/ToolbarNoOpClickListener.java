/*
 * Gives the loading overlay a click listener that does nothing, so taps on it are consumed while
 * work runs.
 */
package app.scanner.edit;

import android.view.View;

public class ToolbarNoOpClickListener implements View.OnClickListener{

    final FilterEditFragment owner;

    public ToolbarNoOpClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.onNothing(view);
    }
}
