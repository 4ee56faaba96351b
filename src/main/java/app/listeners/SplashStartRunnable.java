/*
 * Runnable that starts the splash screen's permission step by calling requestStoragePermission().
 */
package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

public class SplashStartRunnable implements Runnable {
    public final SplashScreenActivity splashActivity;

    public SplashStartRunnable(SplashScreenActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        splashActivity.requestStoragePermission();
    }
}
