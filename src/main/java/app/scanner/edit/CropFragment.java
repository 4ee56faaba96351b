/*
 * Hosts the crop step. It loads the image at the given path into a crop view, lets the user rotate
 * it and adjust the crop frame, and passes the cropped bitmap on to the filter screen. Rotating
 * and cropping run on worker threads: they write cropBitmap or the shared cached bitmap, then post
 * back to the UI thread, while the loading overlay covers the screen. When online, cropping waits
 * for an interstitial ad first.
 */
package app.scanner.edit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

import docscanner.cam.scanner.document.pdf.image.R;

import androidx.fragment.app.Fragment;

import app.media.AdManager;

import callbacks.ImagePageListener;

import ads.AdLoader;
import ads.AdRequest;

@SuppressLint({"WrongConstant"})
public class CropFragment extends Fragment {
    public Context context;
    public ImageView backButton;
    // The bitmap the crop view shows. The Glide load replaces it, and so does each rotation, which
    // reads and writes it from a worker thread.
    public Bitmap cropBitmap;
    public ImagePageListener callback;
    public CropImageView cropView;
    public ImageView cropButton;
    public ImageView rotateLeftButton;
    public ImageView rotateRightButton;
    public LinearLayout loadingView;
    public FrameLayout imageContainer;
    public String imagePath;

    // The callback must be a MyImageScanPageListener, because OpenFilterScreen casts it to that
    // type to reach the hosting page.
    public CropFragment(String filepath, ImagePageListener cameraCap) {
        this.imagePath = filepath;
        this.callback = cameraCap;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.context = getActivity();
      
        View inflate =layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);
        FrameLayout adContainer = (FrameLayout) inflate.findViewById(R.id.adContainer);

        AdManager.showBanner(getActivity(), adContainer);

        this.cropView = (CropImageView) inflate.findViewById(R.id.cropView);
        this.loadingView = (LinearLayout) inflate.findViewById(R.id.loadingOverlay);
        this.cropButton = (ImageView) inflate.findViewById(R.id.cropButton);
        this.backButton = (ImageView) inflate.findViewById(R.id.backButton);
        this.rotateRightButton = (ImageView) inflate.findViewById(R.id.rotateRightButton);
        this.rotateLeftButton = (ImageView) inflate.findViewById(R.id.rotateLeftButton);
        this.imageContainer = (FrameLayout) inflate.findViewById(R.id.imageContainer);
        this.backButton.setOnClickListener(new CropBackClickListener(this));
        this.cropButton.setOnClickListener(new CropClickListener(this));
        this.rotateRightButton.setOnClickListener(new RotateRightClickListener(this));
        this.rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));
        this.cropView.setShowGuideLine(false);
        showLoading();
        this.cropView.setLineColor(getResources().getColor(R.color.colorPrimary));
        // Posting defers the Glide load to a later UI-thread message, after the view returned
        // below has been handed back. The overlay shown just above stays up until BitmapLoadTarget
        // hides it.
        this.imageContainer.post(new LoadCropImageTask(this));
        return inflate;
    }

    public void onNothing(View view) {
    }

    // The view argument is unused. The left button passes -90 and the right button passes 90, and
    // RotateUpdateTask hides the overlay once the rotated bitmap is shown.
    public void rotateImage(View view, int degrees) {
        this.loadingView.setVisibility(View.VISIBLE);
        new Thread(new RotateImageTask(this, degrees)).start();
    }

    public void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    // The overlay is shown before the worker starts, and OpenFilterScreen hides it once the
    // cropped bitmap is ready.
    public void cropImage() {
        showLoading();
        new Thread(new CaptureCropTask(this)).start();
    }

    // Stores the dialog and loader in AdManager's static fields, where CropAdListener reads them.
    // The listener is attached after loadAd has been called.
    public void showInterstitialAd() {
        AdManager.progressDialog = new ProgressDialog(getActivity());
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();
        AdManager.adLoader = new AdLoader(getActivity());
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new CropAdListener(this));
    }

}
