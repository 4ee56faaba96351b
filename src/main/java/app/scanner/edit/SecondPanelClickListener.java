/*
 * Toggles the brightness and contrast adjust panel when the adjust button is clicked, by passing 2
 * to togglePanel.
 */
package app.scanner.edit;

import android.view.View;

public class SecondPanelClickListener implements View.OnClickListener{
    final FilterEditFragment owner;

    public SecondPanelClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.togglePanel(2);
    }
}
