/*
 * Rotates the crop image a quarter turn counterclockwise by passing -90 degrees to rotateImage.
 */
package app.scanner.edit;

import android.view.View;

public class RotateLeftClickListener implements View.OnClickListener{
    private final CropFragment fragment;

    public RotateLeftClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.rotateImage(view, -90);
    }
}
