/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which renders through OpenGL ES: no
 * renderer can run here, so this plain replacement works each filter on the CPU, one colour
 * transform per pixel over getPixels/setPixels. Only the members the app calls. Not the library's
 * code.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * An off-screen surface of a fixed size that its renderer draws into.
 */
public class PixelBuffer {
    private final int width;
    private final int height;
    private GPUImageRenderer renderer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Draws one frame and returns it as a new bitmap.
     */
    public Bitmap getBitmap() {
        // Any thread works here; the library's buffer returns null off the thread that created it.
        return renderer.drawFrame(width, height);
    }

    public void destroy() {
        renderer = null;
    }
}
