/*
 * Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib), which no registry here
 * serves and whose edge detection is native code: a plain ImageView whose crop points start at the
 * image's corners and whose crop returns the region they enclose. It finds no edges and draws no
 * crop frame. Only the members the app calls. Not the library's code.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image to crop and holds four crop points in image pixels: left-top, right-top,
 * right-bottom, left-bottom.
 */
public class CropImageView extends ImageView {
    private Point[] cropPoints;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stand-in draws no crop frame, so there are no guide lines to show or hide.
     */
    public void setShowGuideLine(boolean showGuideLine) {
    }

    /**
     * The stand-in draws no crop frame, so there is no line to colour.
     */
    public void setLineColor(int lineColor) {
    }

    /**
     * Shows the bitmap with the crop points at its corners.
     */
    public void setImageToCrop(Bitmap bitmap) {
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    /**
     * Puts the crop points at the shown image's corners; without an image it does nothing.
     */
    public void setFullImgCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
    }

    /**
     * The part of the shown image inside the crop points' bounding box, or null without an image
     * or points.
     */
    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = 0;
        int bottom = 0;
        for (Point point : cropPoints) {
            left = Math.max(0, Math.min(left, point.x));
            top = Math.max(0, Math.min(top, point.y));
            right = Math.min(bitmap.getWidth(), Math.max(right, point.x));
            bottom = Math.min(bitmap.getHeight(), Math.max(bottom, point.y));
        }
        // Unlike SmartCropper, which warps the four points' quadrilateral into a rectangle by a
        // perspective transform, this cuts out their axis-aligned bounding box, so points (10,20),
        // (90,10), (100,80), (0,90) give a 100x80 region from (0,10), not straightened.
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
