package app.motion;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableWidget;

/**
 * Runs once before the next frame is drawn, and re-applies the expandable component's current
 * expansion state if behavior.a still equals the state captured at construction.
 */
public class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;

    public final View view;

    public final int targetState;

    public final ExpandableWidget expandableComponent;

    @Override
    public boolean onPreDraw() {
        // Unregisters first, so it runs only on the first pre-draw pass after being added.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == targetState) {
            ExpandableWidget expandableComponent = this.expandableComponent;
            behavior.a((View) expandableComponent, view, expandableComponent.getExpansionState(), false);
        }
        // Returning false cancels drawing of this one frame.
        return false;
    }

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int targetState, ExpandableWidget expandableWidget) {
        behavior = expandableBehavior;
        this.view = view;
        this.targetState = targetState;
        expandableComponent = expandableWidget;
    }
}
