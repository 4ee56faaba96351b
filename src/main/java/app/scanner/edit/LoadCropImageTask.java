package app.scanner.edit;

import android.graphics.Bitmap;

import sa.b_2;
import sa.l_2;

/**
 * Requests imagePath as a bitmap and lets BitmapLoadTarget receive it. CropFragment posts this on
 * the image container.
 */
public class LoadCropImageTask implements Runnable {
    
    public final CropFragment fragment;

    public LoadCropImageTask(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void run() {
        l_2<Bitmap> request = b_2.c(this.fragment.context).b();
        request.a(this.fragment.imagePath);
        request.a(new BitmapLoadTarget(this));
    }
}
