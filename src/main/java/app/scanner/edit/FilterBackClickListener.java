/*
 * Hands the filter screen's back button to the activity's back handling, as if the system back key
 * were pressed.
 */
package app.scanner.edit;

import android.view.View;

public class FilterBackClickListener implements View.OnClickListener{
    
    final FilterEditFragment owner;

    public FilterBackClickListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivity().onBackPressed();
    }
}
