/*
 * Receives the bitmap that Glide decoded for the crop screen and stores it as the fragment's
 * cropBitmap. It shows the bitmap in the crop view, sets the crop frame to the whole image and
 * hides the loading overlay.
 */
package app.scanner.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadTarget extends CustomTarget {

    final LoadCropImageTask owner;

    public BitmapLoadTarget(LoadCropImageTask cropImageTask) {
        this.owner = cropImageTask;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The cast holds because LoadCropImageTask builds the request with asBitmap.
        Bitmap bitmap = (Bitmap) obj;
        this.owner.fragment.cropBitmap = bitmap;
        this.owner.fragment.cropView.setImageBitmap(this.owner.fragment.cropBitmap);
        this.owner.fragment.cropView.setImageToCrop(this.owner.fragment.cropBitmap);
        this.owner.fragment.cropView.setFullImgCrop();
        this.owner.fragment.hideLoading();
    }

}
