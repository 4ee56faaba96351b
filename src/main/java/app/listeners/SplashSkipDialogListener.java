package app.listeners;

import android.content.Intent;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

public class SplashSkipDialogListener extends Xa.c_2 {
    public final SplashScreenActivity splashActivity;

    public SplashSkipDialogListener(SplashScreenActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void L() {
        if (AdManager.interstitialHelper.a()) {
            AdManager.interstitialHelper.a.c();
        }
    }

    @Override
    public void I() {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void b(int errorCode) {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
