/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * One colour, a warm brown (0.6, 0.45, 0.3) at full intensity by default: the pixel's luminance
 * overlaid on that colour, mixed with the original by the intensity.
 */
public class GPUImageMonochromeFilter extends GPUImageFilter {
    /**
     * Both fixed here; in the library the intensity and the colour are changeable defaults.
     */
    private final float intensity = 1f;
    private final float[] color = {0.6f, 0.45f, 0.3f};

    @Override
    public void filterColor(float[] rgb) {
        float y = luminance(rgb);
        for (int i = 0; i < 3; i++) {
            float overlay = y < 0.5f ? 2f * y * color[i] : 1f - 2f * (1f - y) * (1f - color[i]);
            rgb[i] += (overlay - rgb[i]) * intensity;
        }
    }
}
