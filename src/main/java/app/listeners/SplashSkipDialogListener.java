/*
 * Splash interstitial callbacks. The ad is shown once loaded. Whether it is closed or fails to
 * load, MainActivity is started and the splash finishes.
 */
package app.listeners;

import android.content.Intent;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

public class SplashSkipDialogListener extends ads.AdCallback {
    public final SplashScreenActivity splashActivity;

    public SplashSkipDialogListener(SplashScreenActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Unlike the other ad callbacks, this one has no progress dialog to dismiss.
        if (AdManager.adLoader.isLoaded()) {
            AdManager.adLoader.show();
        }
    }

    @Override
    public void onAdClosed() {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is ignored, and the splash is left exactly as it is when the ad closes.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
