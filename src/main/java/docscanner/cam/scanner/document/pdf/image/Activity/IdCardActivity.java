/*
 * Shows the front and back ID-card images that CaptureActivity left in the ID-card temp directory,
 * with a retake or crop button for each side and a next button. The two paths are fixed in
 * onCreate. Glide reloads both images on every resume with caching skipped, so a side that was
 * cropped again at the same path shows its new content. saveIdCard runs SaveCroppedImageRunnable
 * on a new thread. showCompletedState hides the edit controls and greys the card container.
 * loadInterstitialAd sends its ad result to IdCardAdListener.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import ads.AdLoader;
import ads.AdRequest;

import app.listeners.IdCardAdListener;
import app.listeners.IdCardCropClickListener;
import app.listeners.IdCardNextClickListener;
import app.listeners.IdCardSecondCropClickListener;
import app.listeners.SaveCroppedImageRunnable;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import app.media.AdManager;
import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;
import java.util.Arrays;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class IdCardActivity extends BaseActivity {


    public ImageView frontRetakeButton;
    public ImageView backRetakeButton;
    public ImageView frontImage;
    public ImageView backImage;
    public TextView nextButton;
    public String frontImagePath;
    public String backImagePath;
    public String tempPath;
    public LinearLayout frontOptions;
    public LinearLayout backOptions;
    public LinearLayout cardContainer;
    public LinearLayout loadingLayout;
    public Context context = this;

    public void loadInterstitialAd() {
        // The dialog and loader go into static AdManager fields, replacing any an earlier screen
        // left there.
        AdManager.progressDialog = new ProgressDialog(IdCardActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();


        AdManager.adLoader = new AdLoader(IdCardActivity.this);


        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        AdManager.adLoader.delegate.loadAd(adRequest.requestData);


        AdManager.adLoader
                .setAdListener(new IdCardAdListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcard);
        AdManager.showBanner(context, findViewById(R.id.MainBanner));
        cardContainer = (LinearLayout) findViewById(R.id.card_container);
        frontOptions = (LinearLayout) findViewById(R.id.options_container);
        backOptions = (LinearLayout) findViewById(R.id.second_card_container);
        frontImage = (ImageView) findViewById(R.id.front_image);
        backImage = (ImageView) findViewById(R.id.back_image);
        frontRetakeButton = (ImageView) findViewById(R.id.retake_front_btn);
        backRetakeButton = (ImageView) findViewById(R.id.retake_btn);
        nextButton = (TextView) findViewById(R.id.export_btn);
        loadingLayout = findViewById(R.id.loading_layout);
        nextButton.setOnClickListener(new IdCardNextClickListener(this));
        backRetakeButton.setOnClickListener(new IdCardSecondCropClickListener(this));
        frontRetakeButton.setOnClickListener(new IdCardCropClickListener(this));
        File file = DirectoryManager.getInstance().getCameraIdCardTmpDir(context);
        // Needs at least two files in the directory. CaptureActivity opens this screen only after
        // copying a front and a back into it. Sorted by name, which carries the capture time, the
        // first entry is the front and the second the back.
        File[] sides = file.listFiles();
        Arrays.sort(sides);
        // These paths stay fixed for the life of the screen; a re-crop is seen only if it writes
        // to the same file.
        frontImagePath =sides[0].getAbsolutePath();
        backImagePath =sides[1].getAbsolutePath();
    }

    /**
     * Removes the retake buttons and option rows for both sides, leaving only the two images on a
     * grey background.
     */
    public void showCompletedState() {
        cardContainer.setBackgroundColor(getResources().getColor(R.color.gray_normal));
        backRetakeButton.setVisibility(View.GONE);
        frontRetakeButton.setVisibility(View.GONE);
        backOptions.setVisibility(View.GONE);
        frontOptions.setVisibility(View.GONE);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void onNothing(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on resume rather than in onCreate means that after returning from a crop screen
        // the images are read again from disk.
        Glide.with(context)
                .load(frontImagePath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .skipMemoryCache(true)
                .into(frontImage);
        Glide.with(context)
                .load(backImagePath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .skipMemoryCache(true)
                .into(backImage);
    }

    public void saveIdCard() {
        // The work runs on its own thread, and this method returns at once.
        new Thread(new SaveCroppedImageRunnable(this)).start();
    }
}
