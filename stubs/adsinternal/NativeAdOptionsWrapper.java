/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package adsinternal;

import formats.NativeAdConfig;

/** Wraps the native ad options. */
public class NativeAdOptionsWrapper {
    public final NativeAdConfig config;

    public NativeAdOptionsWrapper(NativeAdConfig config) {
        this.config = config;
    }
}
