/*
 * Rotates cropBitmap on a worker thread by the given degrees and stores the result back in
 * cropBitmap. It then posts RotateUpdateTask to show the result. A turn of 90 or -90 swaps width
 * and height, so an 800 by 600 bitmap becomes 600 by 800.
 */
package app.scanner.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateImageTask implements Runnable{
    int degrees;
    public final CropFragment fragment;

    public RotateImageTask(CropFragment cropFragment, int degrees) {
        this.fragment = cropFragment;
        this.degrees = degrees;
    }

    @Override
    public void run() {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) this.degrees);
        Bitmap b = Bitmap.createScaledBitmap(this.fragment.cropBitmap, this.fragment.cropBitmap.getWidth(), this.fragment.cropBitmap.getHeight(), true);
        this.fragment.cropBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        this.fragment.getActivity().runOnUiThread(new RotateUpdateTask(this));
    }
}
