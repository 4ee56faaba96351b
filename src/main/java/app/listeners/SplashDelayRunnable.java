/*
 * Deferred step, posted after the config is parsed, that asks the splash screen to load its
 * interstitial ad.
 */
package app.listeners;

public class SplashDelayRunnable implements Runnable {
    public final SplashConfigResponseListener splashListener;

    public SplashDelayRunnable(SplashConfigResponseListener listener) {
        this.splashListener = listener;
    }

    @Override
    public void run() {
        splashListener.splashActivity.loadInterstitialAd();
    }
}
