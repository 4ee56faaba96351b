/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package adsinternal;

import ads.AdCallback;

/** Wraps the app's ad event callback. */
public class AdListenerWrapper {
    public final AdCallback callback;

    public AdListenerWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
