/*
 * Keeps the fragment's brightness in step with its slider. It then re-tints the preview with a
 * colour filter built from the current brightness and contrast, leaving the bitmap itself
 * unchanged.
 */
package app.scanner.edit;

import docscanner.cam.scanner.document.pdf.image.SeekbarVC;

public class BrightnessListener implements SeekbarVC.ValueChangeListener{

    final FilterEditFragment owner;

    public BrightnessListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void onValueChanged(int id, float value) {
        this.owner.brightness = value;
        this.owner.imagePreview.setColorFilter(FilterEditFragment.createFilterColorFilter(this.owner.brightness,this.owner.contrast));
    }
}
