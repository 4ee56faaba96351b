/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Exposure in stops, 1 by default: each channel is multiplied by 2 to that power.
 */
public class GPUImageExposureFilter extends GPUImageFilter {
    /**
     * Fixed here; in the library 1 is only a default that can be changed.
     */
    private final float exposure = 1f;

    @Override
    public void filterColor(float[] rgb) {
        float gain = (float) Math.pow(2, exposure);
        for (int i = 0; i < 3; i++) {
            rgb[i] *= gain;
        }
    }
}
