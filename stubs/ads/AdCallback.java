/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package ads;

/** Ad events; every one is ignored unless a subclass overrides it. */
public abstract class AdCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
