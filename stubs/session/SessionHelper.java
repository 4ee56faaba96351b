/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package session;

import android.content.Context;
import android.view.View;

/** A loaded native ad. The stand-in never loads one. */
public class SessionHelper {

    public interface SessionListener {
        void onLoaded(SessionHelper sessionHelper);
    }

    public View createAdView(Context context) {
        return new View(context);
    }
}
