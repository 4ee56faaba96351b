/*
 * Runs on the UI thread after a preset filter has been rendered. It clears the slider tint, and
 * resets brightness and contrast to 0 and 1 in both the fields and the seek bars. It then shows
 * the new bitmap and hides the loading overlay.
 */
package app.scanner.edit;

import android.graphics.Bitmap;
import android.view.View;

public class ResetFiltersTask implements Runnable{
    final ApplyFilterTask owner;
    final Bitmap previewBitmap;

    public ResetFiltersTask(ApplyFilterTask owner, Bitmap previewBitmap) {
        this.owner = owner;
        this.previewBitmap = previewBitmap;
    }

    @Override
    public void run() {
        // The tint is cleared rather than reapplied, so each new filter starts from unadjusted
        // sliders.
        this.owner.owner.owner.imagePreview.clearColorFilter();
        this.owner.owner.owner.brightness = 0.0f;
        this.owner.owner.owner.contrast = 1.0f;
        this.owner.owner.owner.brightnessSeekBar.setProgress(this.owner.owner.owner.brightness);
        this.owner.owner.owner.contrastSeekBar.setProgress(this.owner.owner.owner.contrast);
        this.owner.owner.owner.imagePreview.setImageBitmap(this.previewBitmap);
        this.owner.owner.owner.loadingOverlay.setVisibility(View.GONE);
    }
}
