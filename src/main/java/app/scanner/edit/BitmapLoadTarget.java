package app.scanner.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import Pa.c_2;
import Qa.b_2;

public class BitmapLoadTarget extends c_2 {

    final LoadCropImageTask owner;

    public BitmapLoadTarget(LoadCropImageTask cropImageTask) {
        this.owner = cropImageTask;
    }

    @Override
    public void c(Drawable drawable) {
    }

    /**
     * The loaded bitmap becomes cropBitmap, which rotation and cropping read. The overlay shown
     * during setup is hidden here.
     */
    @Override
    public void a(Object obj, b_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.owner.fragment.cropBitmap = bitmap;
        this.owner.fragment.cropView.setImageBitmap(this.owner.fragment.cropBitmap);
        this.owner.fragment.cropView.setImageToCrop(this.owner.fragment.cropBitmap);
        this.owner.fragment.cropView.c();
        this.owner.fragment.hideLoading();
    }

}
