/*
 * Startup screen. When AdManager reports being online, it asks for write-storage permission
 * through Dexter and passes the result to SplashPermissionListener; offline, SplashStartRunnable
 * runs after 3000 ms. fetchAds sends a Volley request to the ads-config address, with response and
 * error listeners bound to this activity. loadInterstitialAd puts a new loader in AdManager's
 * shared field and attaches SplashSkipDialogListener.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import ads.AdLoader;
import ads.AdRequest;

import app.listeners.SplashStartRunnable;
import app.listeners.SplashPermissionListener;
import app.listeners.SplashConfigResponseListener;
import app.listeners.SplashErrorListener;
import app.listeners.SplashConfigRequest;
import app.listeners.SplashSkipDialogListener;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import com.karumi.dexter.Dexter;

import base.BaseActivity;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.AdManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class SplashScreenActivity extends BaseActivity {

    public String adsConfigUrl = "https://ads-config.example/Ad/getAds.php";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if (AdManager.isOnline(SplashScreenActivity.this)) {
            requestStoragePermission();
        } else {
            // The Handler is created on the thread running onCreate, so the runnable runs there
            // after 3000 ms.
            new Handler().postDelayed(new SplashStartRunnable(SplashScreenActivity.this), 3000);
        }

    }

    public void requestStoragePermission() {
        Dexter.withContext(SplashScreenActivity.this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new SplashPermissionListener(SplashScreenActivity.this)).check();
    }

    public void loadInterstitialAd() {

        // Overwrites AdManager.adLoader; the listener is attached after the load request.
        AdManager.adLoader = new AdLoader(SplashScreenActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new SplashSkipDialogListener(SplashScreenActivity.this));
    }

    public final void fetchAds() {

        // Method 1 is Volley's Request.Method.POST.
        StringRequest request = new SplashConfigRequest(SplashScreenActivity.this, 1, adsConfigUrl, new SplashConfigResponseListener(SplashScreenActivity.this), new SplashErrorListener(SplashScreenActivity.this));
        // Timeout of 75000 ms with one retry; a backoff multiplier of 1.0 adds 75000 × 1.0, so the
        // retry waits up to 150000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0f));
        // Each call creates a new request queue.
        Volley.newRequestQueue(SplashScreenActivity.this).add(request);
    }

}
