/*
 * Static ad state that every screen reads, plus helpers for the connectivity check and for placing
 * banner and native ads. isOnline decides whether an interstitial is attempted at all, and the
 * static fields must be filled before showBanner or show runs.
 */
package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.AdLoader;
import ads.AdRequest;
import ads.AdView;
import session.SessionHelper;

/**
 * Ad settings shared by every screen: the ids the ad-config reply sets, the interstitial being
 * loaded with its progress dialog, and the loaded native ad.
 */
public class AdManager {
    /**
     * Dialog shown while an interstitial loads; AdLoadListener dismisses it when the load ends.
     */
    public static ProgressDialog progressDialog;
    public static AdLoader adLoader;
    /**
     * The id fields start null and are set from the ad-config reply.
     */
    public static String adUnitId;
    public static String bannerAdId;
    public static String nativeAdUnitId;
    public static String appId;
    /**
     * Builds the native ad view that show places in its layout.
     */
    public static SessionHelper session;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, which is treated as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An interstitial is shown only when it can be loaded, that is when online.
     */
    public static boolean canShowAd(Context context) {
        return isOnline(context);
    }

    public static void showBanner(Context context, ViewGroup container) {
        // Each call creates a new banner view; the unit id is set before the view is added and
        // before the load starts.
        AdView adView = new AdView(context);
        adView.setAdUnitId(bannerAdId);
        container.addView(adView);
        adView.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    /**
     * Puts the loaded native ad into the layout.
     */
    public static void show(Activity activity, LinearLayout layout) {
        // Clearing the layout first means repeated calls show a single ad instead of stacking
        // them.
        layout.removeAllViews();
        layout.addView(session.createAdView(activity));
        layout.setVisibility(View.VISIBLE);
    }
}
