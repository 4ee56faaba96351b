/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Draws its image through its filter.
 */
public class GPUImageRenderer {
    private GPUImageFilter filter;
    private Bitmap image;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * The bitmap stays the caller's: this stand-in never recycles it.
     */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = bitmap;
    }

    public void deleteImage() {
        image = null;
    }

    /**
     * A new width x height bitmap: the image, scaled to that size, with the filter's colour
     * transform applied to each pixel's red, green and blue; alpha stays.
     */
    Bitmap drawFrame(int width, int height) {
        // An image of another size is stretched to fill; the library's renderer keeps the aspect
        // ratio, cropping to fill by default.
        Bitmap source = image.getWidth() == width && image.getHeight() == height
                ? image : Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgb[0] = Color.red(color) / 255f;
            rgb[1] = Color.green(color) / 255f;
            rgb[2] = Color.blue(color) / 255f;
            filter.filterColor(rgb);
            pixels[i] = Color.argb(Color.alpha(color), channel(rgb[0]), channel(rgb[1]), channel(rgb[2]));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
