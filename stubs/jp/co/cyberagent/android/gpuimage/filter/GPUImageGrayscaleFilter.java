/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Grey: each channel becomes the pixel's luminance.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {

    @Override
    public void filterColor(float[] rgb) {
        float y = luminance(rgb);
        rgb[0] = y;
        rgb[1] = y;
        rgb[2] = y;
    }
}
