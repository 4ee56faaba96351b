/*
 * Glide target that receives the loaded page bitmap for the crop screen. On success it hides the
 * loading layout, stores the bitmap in the activity's bitmap field and gives it to cropView. On
 * failure it shows a toast and finishes the screen.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;

public class CropImageLoadCallback extends CustomTarget {
    public final CropPageActivity cropActivity;

    public CropImageLoadCallback(CropPageActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap loadedBitmap = (Bitmap) resource;
        cropActivity.loadingLayout.setVisibility(View.GONE);
        this.cropActivity.bitmap = loadedBitmap;
        cropActivity.cropView.setImageBitmap(cropActivity.bitmap);
        // The same bitmap is both displayed and set as the crop source, and the activity's bitmap
        // field keeps it for the later rotate and crop steps.
        cropActivity.cropView.setImageToCrop(cropActivity.bitmap);
        cropActivity.cropView.setFullImgCrop();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The toast is shown before finish(), so the crop screen closes with no image loaded.
        MediaUtils.showToast(this.cropActivity.context, "Image can't Load");
        this.cropActivity.finish();
    }
}
