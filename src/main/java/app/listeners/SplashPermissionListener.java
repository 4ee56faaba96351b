/*
 * Dexter callback for a single permission request on the splash screen. A grant either hands over
 * to fetchAds() or goes straight to MainActivity. A denial only shows a toast and leaves the user
 * on the splash screen.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;
import docscanner.cam.scanner.document.pdf.image.R;

public class SplashPermissionListener implements PermissionListener {
    public final SplashScreenActivity splashActivity;

    public SplashPermissionListener(SplashScreenActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // With an ad due, leaving the splash is up to fetchAds; this branch does not start
        // MainActivity.
        if (AdManager.canShowAd(splashActivity)) {
            splashActivity.fetchAds();
        } else {
            // MainActivity is started, the slide transition applied and the splash finished, in
            // that order. overridePendingTransition must come right after startActivity to take
            // effect, and finish() keeps the splash out of the back stack.
            Intent intent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_left_out);
            splashActivity.finish();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Only a toast is shown; no new request, navigation or finish() follows from here.
        Toast.makeText(splashActivity, "Please Allow Permission To Save Your Files..!", Toast.LENGTH_SHORT).show();
    }

    /**
     * No rationale is shown: the token asks for the permission again.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
