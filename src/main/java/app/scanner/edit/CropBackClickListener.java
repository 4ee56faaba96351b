/*
 * Hands the crop screen's back button to the activity's back handling, as if the system back key
 * were pressed.
 */
package app.scanner.edit;

import android.view.View;

public class CropBackClickListener implements View.OnClickListener{
    private final CropFragment fragment;

    public CropBackClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
