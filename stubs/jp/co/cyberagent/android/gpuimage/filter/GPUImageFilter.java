/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * The plain filter, which leaves the image as it is; each other filter overrides filterColor.
 */
public class GPUImageFilter {

    /**
     * Frees what the filter holds; this stand-in holds nothing, and the filter stays usable.
     */
    public final void destroy() {
    }

    /**
     * Changes one pixel's red, green and blue, each 0..1, in place. Values past 0..1 are clipped
     * afterwards.
     */
    public void filterColor(float[] rgb) {
    }

    /**
     * The pixel's brightness as the eye weighs the three channels.
     */
    protected static float luminance(float[] rgb) {
        return 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
    }
}
