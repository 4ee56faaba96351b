/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * An image and the filter it is shown through.
 */
public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;

    /**
     * The context is ignored here; the library's constructor instead throws IllegalStateException
     * on a device without OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    /**
     * A new bitmap of the image's size: the image rendered through the filter.
     */
    public Bitmap getBitmapWithFilterApplied() {
        GPUImageRenderer renderer = new GPUImageRenderer(filter);
        renderer.setImageBitmap(currentBitmap, false);
        PixelBuffer buffer = new PixelBuffer(currentBitmap.getWidth(), currentBitmap.getHeight());
        buffer.setRenderer(renderer);
        Bitmap result = buffer.getBitmap();
        buffer.destroy();
        renderer.deleteImage();
        return result;
    }
}
