/*
 * When an animation ends, sets the reveal widget's radius to Float.MAX_VALUE, so the circular clip
 * is larger than any view and the widget is left fully shown.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealEndListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget circularRevealView;

    @Override
    public void onAnimationEnd(Animator animator) {
        CircularRevealWidget.RevealInfo revealInfo = circularRevealView.getRevealInfo();
        // Only the radius is changed; the other reveal fields keep the values read from the
        // widget.
        revealInfo.radius = Float.MAX_VALUE;
        circularRevealView.setRevealInfo(revealInfo);
    }

    public RevealEndListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealWidget) {
        super();
        circularRevealView = circularRevealWidget;
    }
}
