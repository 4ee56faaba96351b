/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package adsinternal;

import session.SessionHelper;

/** Wraps the app's native-ad listener. */
public class NativeAdListenerWrapper {
    public final SessionHelper.SessionListener listener;

    public NativeAdListenerWrapper(SessionHelper.SessionListener listener) {
        this.listener = listener;
    }
}
