/*
 * Screen where the page whose path comes in the "path" extra is shown in a CropImageView for
 * cropping and rotating. Glide loads the image as a Bitmap into CropImageLoadCallback, with both
 * disk and memory caching skipped, so a file rewritten at the same path is read fresh. Rotation
 * and saving each run on a new background thread, through CropRotateRunnable and CropPageLoadTask,
 * with the loading overlay shown first. loadInterstitialAd shows a progress dialog, then requests
 * an ad whose result goes to CropPageDialogListener.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import androidx.fragment.app.FragmentTransaction;

import ads.AdLoader;
import ads.AdRequest;

import app.listeners.CropBackClickListener;
import app.listeners.CropImageLoadCallback;
import app.listeners.CropPageDialogListener;
import app.listeners.CropPageLoadTask;
import app.listeners.CropRotateRunnable;
import app.listeners.CropScanClickListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.BaseActivity;

import app.media.AdManager;

import docscanner.cam.scanner.document.pdf.image.R;

import me.pqpo.smartcropperlib.view.CropImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

@SuppressLint("WrongConstant")
public class CropPageActivity extends BaseActivity {


    public Bitmap bitmap;
    public FragmentTransaction transaction;
    public ImageView backButton;
    public ImageView doneButton;
    public CropImageView cropView;
    public String imagePath;
    public LinearLayout loadingLayout;
    public Context context = this;
    public FrameLayout fragmentContainer;


    public void loadInterstitialAd() {
        // The dialog and loader are stored in static AdManager fields, so each call replaces
        // whatever an earlier screen left there.
        AdManager.progressDialog = new ProgressDialog(CropPageActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();


        AdManager.adLoader = new AdLoader(CropPageActivity.this);


        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        AdManager.adLoader.delegate.loadAd(adRequest.requestData);


        AdManager.adLoader
                .setAdListener(new CropPageDialogListener(this));

    }

    public void onNothing(View view) {

    }


    public void onRotate(View view) {
        // Each tap passes -90 degrees to rotatePage.
        rotatePage(view, -90);

    }


    public void rotatePage(View v, int rotate) {

        loadingLayout.setVisibility(View.VISIBLE);

        // A new thread is started for every call, so quick repeated taps can run several rotations
        // at once.
        new Thread(new CropRotateRunnable(this, rotate)).start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The filter fragment takes its input in its constructor, so it can't be re-made from
        // saved state; the screen starts again from its intent instead.
        super.onCreate(null);
        setContentView(R.layout.crop_view);
        AdManager.showBanner(context, findViewById(R.id.MainBanner));
        imagePath = getIntent().getStringExtra("path");
        cropView = (CropImageView) findViewById(R.id.page_view);
        loadingLayout = findViewById(R.id.loading_layout);
        fragmentContainer = findViewById(R.id.adSmall);
        doneButton = (ImageView) findViewById(R.id.save_btn);
        backButton = (ImageView) findViewById(R.id.back_btn);
        doneButton.setOnClickListener(new CropScanClickListener(this));
        // The transaction is begun here and kept in a field; nothing is committed in this method.
        transaction = getSupportFragmentManager().beginTransaction();
        backButton.setOnClickListener(new CropBackClickListener(this));
        cropView.setShowGuideLine(false);
        // The overlay covers the screen while Glide loads the bitmap.
        loadingLayout.setVisibility(View.VISIBLE);
        RequestBuilder<Bitmap> open = Glide.with(context)
                .asBitmap();
        open.load(imagePath);
        open.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .skipMemoryCache(true)
                .into(new CropImageLoadCallback(this));
    }



    public void saveCroppedPage() {
        loadingLayout.setVisibility(View.VISIBLE);

        // The overlay is shown before the thread starts, so it already covers the page while the
        // save runs.
        new Thread(new CropPageLoadTask(this)).start();
    }
}
