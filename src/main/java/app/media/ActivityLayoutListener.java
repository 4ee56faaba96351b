/*
 * Session listener that, once a SessionHelper finishes loading, records it globally and shows ads
 * into the activity and layout captured at construction.
 */
package app.media;

import session.SessionHelper;

import android.app.Activity;
import android.widget.LinearLayout;

public final class ActivityLayoutListener implements SessionHelper.SessionListener {
    public final Activity activity;
    public final LinearLayout layout;

    @Override
    public void onLoaded(SessionHelper sessionHelper) {
        // The session is stored statically before show is called, so it is already set when show
        // runs.
        AdManager.session = sessionHelper;
        AdManager.show(activity, layout);
    }

    public ActivityLayoutListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
}
