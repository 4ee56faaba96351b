/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * The negative: each channel c becomes 1 - c.
 */
public class GPUImageColorInvertFilter extends GPUImageFilter {

    @Override
    public void filterColor(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = 1f - rgb[i];
        }
    }
}
