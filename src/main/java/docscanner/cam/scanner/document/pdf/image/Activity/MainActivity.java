/*
 * Home screen: wires the drawer, header buttons and four cards to listener objects, and loads a
 * native ad into a container. Four interstitial loaders each show a progress dialog, store it and
 * a new AdLoader in AdManager's static fields, request an ad, and attach a different listener.
 * Those static fields are how the dialog and loader are shared beyond this class. Back closes an
 * open drawer first; otherwise it opens the exit screen. A picked image returned with request code
 * 10 is resolved to a path. The first time, a timestamped output folder is created, and the scan
 * page then opens with that path.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import ads.AdLoader;
import ads.AdRequest;
import ads.NativeAdLoader;

import formats.NativeAdConfig;

import app.listeners.MainCaptureAdListener;
import app.listeners.MainMyCreationAdListener;
import app.listeners.MainPdfAdListener;
import app.listeners.OpenDrawerClickListener;
import app.listeners.NavigationItemListener;
import app.listeners.MoreClickListener;
import app.listeners.ShareClickListener;
import app.listeners.MainMyCreationClickListener;
import app.listeners.GalleryClickListener;
import app.listeners.MainScanClickListener;
import app.listeners.MainCardCaptureAdClickListener;
import app.listeners.MainCardModeListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.MediaUtils;
import app.media.ActivityLayoutListener;
import app.media.NoOpCallback;

import java.io.File;

import logging.AdLogger;

import adsinternal.NativeAdOptionsWrapper;
import adsinternal.AdClientHolder;
import adsinternal.AdLoaderBuilderService;
import adsinternal.NativeAdListenerWrapper;
import adsinternal.AdapterCreator;
import adsinternal.AdListenerWrapper;

public class MainActivity extends BaseActivity {

    public ImageView menuButton, moreButton, shareButton;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * adContainer is the target into which ActivityLayoutListener places the native ad.
     */
    public LinearLayout cameraCard, galleryCard, pdfCard, myCreationsCard, adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuButton = (ImageView)findViewById(R.id.menuButton);
        moreButton = (ImageView)findViewById(R.id.moreButton);
        shareButton = (ImageView)findViewById(R.id.shareButton);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayout);
        navigationView = (NavigationView)findViewById(R.id.navigationView);

        cameraCard = (LinearLayout) findViewById(R.id.cameraCard);
        galleryCard = (LinearLayout) findViewById(R.id.galleryCard);
        pdfCard = (LinearLayout) findViewById(R.id.pdfCard);
        myCreationsCard = (LinearLayout) findViewById(R.id.myCreationsCard);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);

        // Native ad shown in the home screen container
        // The loader is built for AdManager.nativeAdUnitId and configured step by step below.
        AdLoaderBuilderService loaderBuilder = AdClientHolder.instance.loaderFactory.create(MainActivity.this, AdManager.nativeAdUnitId, new AdapterCreator());
        // The native-ad callback is wrapped around this listener, which holds adContainer as its
        // target.
        ActivityLayoutListener loadedListener = new ActivityLayoutListener(MainActivity.this, adContainer);
        // A RemoteException at any configuration step is logged and that step skipped, so later
        // steps still run on a builder holding whatever succeeded.
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
        } catch (RemoteException ex) {
            AdLogger.warn("Failed to add google native ad listener", ex);
        }
        NoOpCallback eventListener = new NoOpCallback();
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(eventListener));
        } catch (RemoteException ex) {
            AdLogger.warn("Failed to set AdListener.", ex);
        }
        // An empty builder gives the default native ad options.
        NativeAdConfig nativeAdConfig = new NativeAdConfig.Builder().build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdConfig));
        } catch (RemoteException ex) {
            AdLogger.warn("Failed to specify native ad options", ex);
        }
        // Left null if build throws; the check below then skips the request, so the screen works
        // without an ad.
        NativeAdLoader nativeAdLoader;
        try {
            nativeAdLoader = new NativeAdLoader(MainActivity.this, loaderBuilder.build());
        } catch (RemoteException ex) {
            AdLogger.error("Failed to build AdLoader.", ex);
            nativeAdLoader = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }

        menuButton.setOnClickListener(new OpenDrawerClickListener(MainActivity.this));

        // Every drawer item icon is tinted with colorPrimary.
        navigationView.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(MainActivity.this));

        moreButton.setOnClickListener(new MoreClickListener(MainActivity.this));
        shareButton.setOnClickListener(new ShareClickListener(MainActivity.this));
        // Pairings are as written: cameraCard uses MainMyCreationClickListener, pdfCard uses
        // MainScanClickListener and myCreationsCard uses MainCardCaptureAdClickListener; the
        // card's name does not choose its listener.
        cameraCard.setOnClickListener(new MainMyCreationClickListener(MainActivity.this));
        galleryCard.setOnClickListener(new GalleryClickListener(MainActivity.this));
        pdfCard.setOnClickListener(new MainScanClickListener(MainActivity.this));
        myCreationsCard.setOnClickListener(new MainCardCaptureAdClickListener(MainActivity.this));

    }

    /**
     * Replaces AdManager.progressDialog and AdManager.adLoader, so only the latest call's dialog
     * and loader can be reached through AdManager. The four load methods differ only in the
     * listener attached at the end; here it is MainMyCreationAdListener.
     */
    public void loadInterstitialAdForCamera() {

        AdManager.progressDialog = new ProgressDialog(MainActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();

        AdManager.adLoader = new AdLoader(MainActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // The request goes through the loader's delegate with the built request data; the listener
        // is set afterwards.
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new MainMyCreationAdListener(MainActivity.this));

    }

    /**
     * Same steps as the camera version, ending with MainPdfAdListener.
     */
    public void loadInterstitialAdForGallery() {

        AdManager.progressDialog = new ProgressDialog(MainActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();

        AdManager.adLoader = new AdLoader(MainActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new MainPdfAdListener(MainActivity.this));

    }

    /**
     * Same steps as the camera version, ending with MainCaptureAdListener.
     */
    public void loadInterstitialAdForPdf() {

        AdManager.progressDialog = new ProgressDialog(MainActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();

        AdManager.adLoader = new AdLoader(MainActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new MainCaptureAdListener(MainActivity.this));

    }

    /**
     * Same steps as the camera version, ending with MainCardModeListener.
     */
    public void loadInterstitialAdForCreations() {

        AdManager.progressDialog = new ProgressDialog(MainActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();

        AdManager.adLoader = new AdLoader(MainActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new MainCardModeListener(MainActivity.this));


    }

    @Override
    public void onBackPressed() {
        // An open start-side drawer takes the back press and nothing else runs.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Otherwise ExitActivity starts with a fade transition, then the dispatcher runs
            // normal back handling for this activity.
            startActivity(new Intent(MainActivity.this, ExitActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            backPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 with RESULT_OK is handled; data is dereferenced here, so it must be
        // non-null in that case.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            String filePath = MediaUtils.getPathFromUri(MainActivity.this, data.getData());
            // A uri that MediaUtils cannot map to a file path stops here with a toast.
            if (filePath == null) {
                MediaUtils.showToast(MainActivity.this, "Image Not Found");
                return;
            }
            // The folder is created only while cachedFile is null, so later picks reuse it;
            // MyImageScanPage.onDestroy deletes it if it is still empty.
            if (DirectoryManager.cachedFile == null) {
                DirectoryManager.cachedFile = DirectoryManager.getInstance().getDocumentsDir(MainActivity.this);
                DirectoryManager.cachedFile =
                        new File(DirectoryManager.cachedFile, MediaUtils.timestampedName("DocumentScanner_"));
                DirectoryManager.cachedFile.mkdirs();
            }

            // Passes the absolute path under "path", the extra MyImageScanPage reads.
            startActivity(new Intent(MainActivity.this, MyImageScanPage.class).putExtra("path", new File(filePath).getAbsolutePath()));
        }
    }

}
