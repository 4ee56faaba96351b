/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package adsinternal;

import android.content.Context;

/** Entry to the native loader builder. */
public class AdClientHolder {
    public static final AdClientHolder instance = new AdClientHolder();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderBuilderService create(Context context, String adUnitId, AdapterCreator creator) {
            return new AdLoaderBuilderService();
        }
    }
}
