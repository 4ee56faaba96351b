/*
 * Starts an asynchronous Glide load that decodes the crop fragment's image path as a bitmap. The
 * result goes to BitmapLoadTarget, which fills the crop view when it is ready.
 */
package app.scanner.edit;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class LoadCropImageTask implements Runnable {
    
    public final CropFragment fragment;

    public LoadCropImageTask(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void run() {
        RequestBuilder<Bitmap> request = Glide.with(this.fragment.context).asBitmap();
        request.load(this.fragment.imagePath);
        request.into(new BitmapLoadTarget(this));
    }
}
