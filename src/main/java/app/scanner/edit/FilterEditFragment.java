/*
 * Runs the filter step for one bitmap. A GPUImage pipeline renders the chosen preset filter over
 * the source, while the brightness and contrast sliders only tint the preview through a colour
 * matrix. onCreateView builds the panels, renders one thumbnail per filter into the adapter, and
 * posts ResizePreviewTask to fit the source to the preview. Tapping a thumbnail starts
 * ApplyFilterTask, which resets the sliders when it shows the new image. Saving captures
 * previewView and either writes it to outputPath at once or hands it to SaveBitmapTask.
 */
package app.scanner.edit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import docscanner.cam.scanner.document.pdf.image.R;
import docscanner.cam.scanner.document.pdf.image.SeekbarVC;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.pdflist.FilterThumbAdapter;
import app.media.AdManager;
import app.media.MediaUtils;

import ads.AdLoader;
import ads.AdRequest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

@SuppressLint({"WrongConstant"})
public class FilterEditFragment extends Fragment {

    // The image being edited. ResizePreviewTask later replaces it with a copy scaled to the
    // preview, but filterPipeline keeps the bitmap it was given in onCreateView.
    public Bitmap sourceBitmap;
    public Context context;
    public ImageView imagePreview;
    public LinearLayout loadingOverlay;
    public LinearLayout filterPanel, adjustPanel, previewView;
    public RecyclerView filterList;
    public ImageView saveButton;
    public ImageView backButton;
    public SeekbarVC brightnessSeekBar, contrastSeekBar;
    public ImageView adjustButton, filterButton;
    public FilterThumbAdapter thumbAdapter;
    public GPUImage filterPipeline;
    // Both start at their neutral values for createFilterColorFilter: brightness 0 adds nothing to
    // a channel, and contrast 1 keeps its scale. ResetFiltersTask restores these values.
    public float brightness = 0f;
    public float contrast = 1f;
    // Set by SaveBitmapTask to the value MediaUtils.saveBitmap returns. CropResultTask treats null
    // as a failed save.
    public String fileName;

    // When directSave is true, saveResult writes straight to outputPath on the calling thread.
    // OpenFilterScreen builds this fragment with false and an empty path.
    public boolean directSave;
    public String outputPath;
    // thumbnails is filled in the same order as filters, one rendered bitmap per filter.
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public ArrayList<GPUImageFilter> filters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_edit, viewGroup, false);
        FrameLayout adContainer = (FrameLayout) inflate.findViewById(R.id.adContainer);
        AdManager.showBanner(getActivity(), adContainer);
        context = getActivity();
        filterPipeline = new GPUImage(context);
        // The pipeline gets the source before ResizePreviewTask scales it, so preset filters
        // render at the source's own size.
        filterPipeline.setImage(sourceBitmap);
        imagePreview = inflate.findViewById(R.id.imagePreview);
        loadingOverlay = inflate.findViewById(R.id.loadingOverlay);
        filterPanel = inflate.findViewById(R.id.filterPanel);
        adjustPanel = inflate.findViewById(R.id.adjustPanel);
        brightnessSeekBar = inflate.findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = inflate.findViewById(R.id.contrastSeekBar);
        previewView = inflate.findViewById(R.id.previewView);
        filterList = inflate.findViewById(R.id.filterList);
        saveButton = inflate.findViewById(R.id.saveButton);
        backButton = inflate.findViewById(R.id.backButton);
        filterButton = inflate.findViewById(R.id.filterButton);
        adjustButton = inflate.findViewById(R.id.adjustButton);
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Both panels start hidden, and togglePanel shows at most one of them at a time.
        adjustPanel.setVisibility(View.GONE);
        filterList.setVisibility(View.GONE);
        filterButton.setOnClickListener(new FirstPanelClickListener(this));
        adjustButton.setOnClickListener(new SecondPanelClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        // These listeners do nothing, but being clickable the overlay and the panel consume taps
        // instead of letting them reach the views underneath.
        loadingOverlay.setOnClickListener(new ToolbarNoOpClickListener(this));
        filterPanel.setOnClickListener(new PanelNoOpClickListener(this));
        backButton.setOnClickListener(new FilterBackClickListener(this));
        // Contrast runs from 0 to 10 in steps of 0.1 and starts at 1, which leaves each channel
        // unscaled.
        this.contrastSeekBar.setMaxVal(10.0f);
        this.contrastSeekBar.setSteps(0.1f);
        this.contrastSeekBar.setMinVal(0.0f);
        this.contrastSeekBar.setProgress(this.contrast);
        // Brightness is an offset from -150 to 150 added to each colour channel, on the 0 to 255
        // scale that a ColorMatrix uses for its offset column.
        this.brightnessSeekBar.setMaxVal(150.0f);
        this.brightnessSeekBar.setSteps(0.1f);
        this.brightnessSeekBar.setMinVal(-150.0f);
        this.brightnessSeekBar.setProgress(this.brightness);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessListener(this));
        this.contrastSeekBar.setOnSeekBarChangeListener(new ContrastListener(this));
        this.thumbnails.clear();
        this.thumbAdapter = new FilterThumbAdapter(this.context, this.thumbnails, new FilterSelectListener(this));
        this.filterList.setAdapter(this.thumbAdapter);
        this.filters.add(new GPUImageFilter());
        this.filters.add(new GPUImageGrayscaleFilter());
        this.filters.add(new GPUImageExposureFilter());
        this.filters.add(new GPUImageColorInvertFilter());
        this.filters.add(new GPUImageLuminanceThresholdFilter(0.57f));
        this.filters.add(new GPUImagePosterizeFilter());
        this.filters.add(new GPUImageContrastFilter());
        this.filters.add(new GPUImageGammaFilter());
        this.filters.add(new GPUImageSepiaToneFilter());
        this.filters.add(new GPUImageMonochromeFilter());
        // Thumbnails are rendered from a small copy made by MediaUtils.scaleBitmap with 192 and
        // 160, not from the full source.
        Bitmap thumbSource = MediaUtils.scaleBitmap(this.sourceBitmap, 192, 160);
        if (!this.filters.isEmpty()) {
            // render one small preview per filter off screen
            GPUImageRenderer renderer = new GPUImageRenderer(this.filters.get(0));
            // One renderer and one pixel buffer, sized to that copy, are reused for every filter;
            // only the filter changes between reads.
            renderer.setImageBitmap(thumbSource, false);
            PixelBuffer pixelBuffer = new PixelBuffer(thumbSource.getWidth(), thumbSource.getHeight());
            pixelBuffer.setRenderer(renderer);
            for (GPUImageFilter imageFilter : this.filters) {
                renderer.setFilter(imageFilter);
                // Reads back a frame drawn with the filter just set, so each thumbnail shows its
                // own filter.
                Bitmap thumbnail = pixelBuffer.getBitmap();
                this.thumbnails.add(thumbnail);
                this.thumbAdapter.notifyDataSetChanged();
                imageFilter.destroy();
            }
            // The renderer's image and the off-screen buffer are freed once every thumbnail has
            // been read.
            renderer.deleteImage();
            pixelBuffer.destroy();
        }
        // Posted so it runs on a later UI-thread message and reads the preview's size at that
        // point.
        this.imagePreview.post(new ResizePreviewTask(this));
        return inflate;
    }

    // Follows the same ad flow as the crop screen, except that FilterAdListener ends in saveResult
    // instead of a crop.
    public void showInterstitialAd() {
        AdManager.progressDialog = new ProgressDialog(getActivity());
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();
        AdManager.adLoader = new AdLoader(getActivity());
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new FilterAdListener(this));
    }

    public FilterEditFragment(Bitmap bitmap, boolean directSave, String outputPath) {
        this.sourceBitmap = bitmap;
        this.directSave = directSave;
        this.outputPath = outputPath;
    }

    // Builds a 4x5 colour matrix that multiplies R, G and B by contrast, adds brightness to each,
    // and leaves alpha alone. Results are clamped to 0 to 255. Example: contrast 1.5 and
    // brightness 20 turn a red of 100 into 170, and a red of 200 into 320, which clamps to 255.
    // Contrast scales about zero, not about mid-grey, so contrast 0 sets every channel to the
    // brightness offset alone.
    public static ColorMatrixColorFilter createFilterColorFilter(float brightness, float contrast) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // getArray exposes the matrix's 20 values row by row: R, G, B and A, each with four
        // factors followed by one offset.
        float[] dst = colorMatrix.getArray();

        dst[0] =  contrast; dst[1] =  0f; dst[2] =  0f; dst[3] =  0.0f; dst[4] =  brightness; //////red
        dst[5] =  0f; dst[6] =  contrast; dst[7] =  0f; dst[8] =  0.0f; dst[9] =  brightness;  //////green
        dst[10] = 0f; dst[11] = 0f; dst[12] = contrast; dst[13] = 0.0f; dst[14] = brightness;  //////blue
        dst[15] = 0f; dst[16] = 0f; dst[17] = 0f; dst[18] = 1.0f; dst[19] = 0f; //////alpha

        colorMatrix.set(dst);
        ColorMatrix copy = new ColorMatrix();
        copy.set(colorMatrix);
        return new ColorMatrixColorFilter(copy);
    }

    // Panel 1 toggles the filter thumbnail list, and any other value toggles the adjust panel.
    // Opening one panel hides the other, and choosing the panel that is already open closes it.
    // Both buttons are deselected first; the button for the panel just opened is then selected and
    // given the highlight background.
    public void togglePanel(int panel) {
        this.filterButton.setSelected(false);
        this.adjustButton.setSelected(false);
        if (panel == 1) {
            adjustPanel.setVisibility(View.GONE);
            if (filterList.getVisibility() == View.VISIBLE) {
                filterList.setVisibility(View.GONE);
                filterButton.setSelected(false);
                filterButton.setBackground(null);
                return;
            }
            filterList.setVisibility(View.VISIBLE);
            filterButton.setSelected(true);
            adjustButton.setBackground(null);
            filterButton.setBackgroundResource(R.drawable.bg_selected_btn);
            return;
        }
        filterList.setVisibility(View.GONE);
        if (adjustPanel.getVisibility() == View.VISIBLE) {
            adjustPanel.setVisibility(View.GONE);
            adjustButton.setSelected(false);
            adjustButton.setBackground(null);
            return;
        }
        adjustPanel.setVisibility(View.VISIBLE);
        filterButton.setBackground(null);
        adjustButton.setBackgroundResource(R.drawable.bg_selected_btn);
        adjustButton.setSelected(true);
    }

    // Empty handler used by the do-nothing listeners on the loading overlay and the filter panel.
    public void onNothing(View view) {
    }

    // directSave writes on the calling thread and finishes once the write succeeded; a failed
    // write toasts and keeps the screen, so the preview can be saved again. Otherwise
    // SaveBitmapTask saves on its own thread.
    public void saveResult() {
        if (this.directSave) {
            // Captures the previewView container, which ResizePreviewTask sized to the scaled
            // bitmap.
            Bitmap bitmap = MediaUtils.captureView(this.previewView);
            MediaUtils.deleteAndScan(this.outputPath);
            FragmentActivity activity = getActivity();
            File file = new File(this.outputPath);
            FileOutputStream fileOutputStream = null;
            try {
                File file2 = new File(file.getAbsolutePath());
                fileOutputStream = new FileOutputStream(file2);
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Asks the media scanner to index the new file so that other apps can find it.
                MediaScannerConnection.scanFile(activity, new String[]{file2.getAbsolutePath()}, null, null);
            } catch (Exception e) {
                // Reached when opening, writing or closing the stream throws. fileOutputStream is
                // still null if the stream was never opened.
                MediaUtils.closeQuietly(fileOutputStream);
                MediaUtils.showToast(activity, "Image Cropped Fail");
                return;
            }
            getActivity().finish();
            return;
        }
        // The overlay stays up until CropResultTask hides it on the UI thread.
        this.loadingOverlay.setVisibility(View.VISIBLE);
        new Thread(new SaveBitmapTask(this)).start();
    }
}
