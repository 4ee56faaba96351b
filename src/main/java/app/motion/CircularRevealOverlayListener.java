/*
 * Shows a drawable as the reveal widget's overlay only while an animation runs. onAnimationStart
 * hands overlayDrawable to the widget, and onAnimationEnd passes null, so the overlay is taken off
 * once that animation has ended.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealOverlayListener extends AnimatorListenerAdapter {

    public final Drawable overlayDrawable;

    public final CircularRevealWidget circularRevealView;

    @Override
    public void onAnimationEnd(Animator usedAnimator) {
        // Passing null removes the overlay set in onAnimationStart.
        circularRevealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator justStartedAnimator) {
        circularRevealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }

    public CircularRevealOverlayListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealWidget, Drawable drawable) {
        super();
        circularRevealView = circularRevealWidget;
        overlayDrawable = drawable;
    }
}
