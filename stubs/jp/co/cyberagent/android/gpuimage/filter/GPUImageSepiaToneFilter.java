/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Sepia at full intensity by default: old-photo browns from a colour matrix, mixed with the
 * original by the intensity.
 */
public class GPUImageSepiaToneFilter extends GPUImageFilter {
    private final float intensity = 1f;

    @Override
    public void filterColor(float[] rgb) {
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        // The library builds its sepia from a different colour matrix, so this output will not
        // match it.
        rgb[0] = mix(r, 0.393f * r + 0.769f * g + 0.189f * b);
        rgb[1] = mix(g, 0.349f * r + 0.686f * g + 0.168f * b);
        rgb[2] = mix(b, 0.272f * r + 0.534f * g + 0.131f * b);
    }

    private float mix(float original, float sepia) {
        return original + (sepia - original) * intensity;
    }
}
