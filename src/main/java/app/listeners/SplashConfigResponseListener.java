/*
 * Parses the splash config response and copies the ad unit ids into static AdManager fields. It
 * then initialises the ad SDK and posts SplashDelayRunnable, which loads the splash interstitial.
 */
package app.listeners;

import android.os.Handler;

import app.media.AdManager;
import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdSdk;

import com.android.volley.Response;

public class SplashConfigResponseListener implements Response.Listener<String> {
    public final SplashScreenActivity splashActivity;

    public SplashConfigResponseListener(SplashScreenActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            // The body must be an object with a "result" array. A missing key or a non-JSON body
            // throws JSONException, and then SplashDelayRunnable is never posted.
            JSONArray result = json.getJSONArray("result");
            int i = 0;
            // Each entry overwrites the same fields, so with several entries the last one wins. An
            // empty array sets nothing but still posts the runnable. Every key read below must be
            // present.
            while (i < result.length()) {
                int next = i + 1;
                JSONObject entry = result.getJSONObject(i);
                AdManager.bannerAdId = entry.getString("admob_banner");
                AdManager.adUnitId = entry.getString("admob_ineterstitial");
                AdManager.nativeAdUnitId = entry.getString("admob_native");
                entry.getString("fb_interstitial");
                entry.getString("fb_nativeBanner");
                entry.getString("fb_native");
                AdSdk.initialize(splashActivity, AdManager.appId, null);
                Boolean.parseBoolean(entry.getString("ads"));
                i = next;
            }
            // A zero delay still defers the ad load to a later message on the current thread's
            // Looper, after onResponse() returns.
            new Handler().postDelayed(new SplashDelayRunnable(this), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
