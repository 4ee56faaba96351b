/*
 * Ad callback that overrides every lifecycle hook, including load failure, with an empty body, so
 * ad events are silently ignored.
 */
package app.media;

import ads.AdCallback;

public final class NoOpCallback extends AdCallback {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
