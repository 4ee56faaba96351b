/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package ads;

import android.content.Context;

import adsinternal.AdLoaderBuilderService;

/** Native ad loader; it never calls back. */
public class NativeAdLoader {
    public NativeAdLoader(Context context, AdLoaderBuilderService builder) {
    }

    public void loadAd(AdRequest request) {
    }
}
