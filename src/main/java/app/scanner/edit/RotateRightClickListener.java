/*
 * Rotates the crop image a quarter turn clockwise by passing 90 degrees to rotateImage.
 */
package app.scanner.edit;

import android.view.View;

public class RotateRightClickListener implements View.OnClickListener {
    private final CropFragment fragment;

    public RotateRightClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.rotateImage(view, 90);
    }
}
