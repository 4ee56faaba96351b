/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Posterize, 10 levels by default: each channel is rounded to the nearest of that many steps.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {
    /**
     * Fixed here; in the library 10 levels is only a default that can be changed.
     */
    private final int colorLevels = 10;

    @Override
    public void filterColor(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = Math.round(rgb[i] * colorLevels) / (float) colorLevels;
        }
    }
}
