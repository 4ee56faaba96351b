/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Gamma, 1.2 by default: each channel is raised to that power, which darkens the mid-tones.
 */
public class GPUImageGammaFilter extends GPUImageFilter {
    /**
     * Fixed here; in the library 1.2 is only a default that can be changed.
     */
    private final float gamma = 1.2f;

    @Override
    public void filterColor(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = (float) Math.pow(rgb[i], gamma);
        }
    }
}
