/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package adsinternal;

import android.os.RemoteException;

/** Collects a native loader's listeners and options. */
public class AdLoaderBuilderService {
    private NativeAdListenerWrapper nativeAdListener;
    private AdListenerWrapper adListener;
    private NativeAdOptionsWrapper nativeAdOptions;

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        nativeAdOptions = options;
    }

    public AdLoaderBuilderService build() throws RemoteException {
        return this;
    }
}
