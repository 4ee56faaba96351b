/*
 * Toggles the filter thumbnail list when the filter button is clicked, by passing panel 1 to
 * togglePanel.
 */
package app.scanner.edit;

import android.view.View;

public class FirstPanelClickListener implements View.OnClickListener{
    final FilterEditFragment owner;

    public FirstPanelClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.togglePanel(1);
    }
}
