/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Black and white: a pixel whose luminance reaches the threshold turns white, any other black.
 */
public class GPUImageLuminanceThresholdFilter extends GPUImageFilter {
    private final float threshold;

    public GPUImageLuminanceThresholdFilter(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public void filterColor(float[] rgb) {
        float value = luminance(rgb) >= threshold ? 1f : 0f;
        rgb[0] = value;
        rgb[1] = value;
        rgb[2] = value;
    }
}
