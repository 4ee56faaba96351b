/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Contrast, 1.2 by default: each channel moves away from mid-grey by that factor.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    /**
     * Fixed here; in the library 1.2 is only a default that can be changed.
     */
    private final float contrast = 1.2f;

    @Override
    public void filterColor(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        }
    }
}
