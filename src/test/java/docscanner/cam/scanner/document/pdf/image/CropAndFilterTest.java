/*
 * Runs the crop, filter, ID card and crop-page screens on one-colour 40x30 PNGs and checks sizes,
 * colours, toasts and the files each flow leaves. setUp creates the document folder the screens
 * save into and points DirectoryManager's cached folder at it; openCropScreen and openIdCard write
 * the temporary camera and card files each flow starts from. Decoding, rotating and filtering
 * finish on other threads and in Glide, so every check waits with waitUntil, which keeps running
 * the main looper until its condition holds. offline removes the active network, which
 * AdManager.isOnline then reports as offline.
 */
package docscanner.cam.scanner.document.pdf.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.media.DirectoryManager;
import app.scanner.edit.CropFragment;
import app.scanner.edit.FilterEditFragment;

import com.bumptech.glide.Glide;

import docscanner.cam.scanner.document.pdf.image.Activity.CropPageActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyImageScanPage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Crop and filter, the ID card, the crop page. */
@RunWith(RobolectricTestRunner.class)
public class CropAndFilterTest {

    /**
     * A colour with all three channels different, so a grey result is easy to tell apart from the
     * source.
     */
    private static final int COLOR = Color.rgb(200, 100, 50);

    private Context context;
    private File document;
    /**
     * Names of the two card sides that openIdCard writes; null until it runs.
     */
    private String frontSide;
    private String backSide;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The document folder the capture or gallery flow opens before the crop screen.
        document = new File(DirectoryManager.getInstance().getDocumentsDir(context), "DocumentScanner_1");
        // The folder has to exist before a screen saves into it.
        document.mkdirs();
        // The screens save into this folder as the current document.
        DirectoryManager.cachedFile = document;
    }

    @After
    public void tearDown() {
        // Glide keeps static state and running loads; tearing it down stops one test's images from
        // reaching the next test.
        Glide.tearDown();
    }

    @Test
    public void cropScreenRotatesCropsAfterTheAdAndSavesTheAdjustedImageAsTheNextFreeNumber() {
        // Page 2 already exists, so the save must skip that number.
        png(document, "2.png");
        MyImageScanPage page = openCropScreen();
        CropFragment crop = (CropFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        // The cropper first shows the 40x30 picture unchanged.
        assertEquals(40, crop.cropBitmap.getWidth());
        crop.rotateRightButton.performClick();
        // The loading view goes away once the rotation has run; rotating right swaps the sides to
        // 30x40.
        waitUntil(() -> crop.loadingView.getVisibility() == View.GONE);
        assertEquals(30, crop.cropBitmap.getWidth());
        assertEquals(40, crop.cropBitmap.getHeight());

        // Crop replaces the cropper with the filter screen and adds one back-stack entry.
        crop.cropButton.performClick();
        FilterEditFragment filter = filterScreen(page, R.id.container);
        assertEquals(1, page.getSupportFragmentManager().getBackStackEntryCount());
        // Ten filter thumbnails; the last one's size is checked. The fit takes the smaller scale,
        // min(192/30, 160/40) = min(6.4, 4) = 4, so 30x40 becomes 120x160.
        assertEquals(10, filter.thumbAdapter.getItemCount());
        // the 30x40 crop fitted into 192x160
        assertEquals(120, filter.thumbnails.get(9).getWidth());
        assertEquals(160, filter.thumbnails.get(9).getHeight());
        // the sliders start where the image is unchanged
        assertEquals(0f, filter.brightness, 0f);
        assertEquals(1f, filter.contrast, 0f);
        // No colour filter while the sliders sit at their neutral values.
        assertNull(filter.imagePreview.getColorFilter());

        // Moving both sliders puts a colour matrix on the preview.
        filter.brightnessSeekBar.setProgress(20f);
        filter.contrastSeekBar.setProgress(1.5f);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) filter.imagePreview.getColorFilter()).getColorMatrix(matrix);
        // In the 4x5 row-major array, index 12 is the blue scale (the contrast) and index 14 the
        // blue offset (the brightness).
        assertEquals(1.5f, matrix.getArray()[12], 1e-4f);
        assertEquals(20f, matrix.getArray()[14], 1e-4f);

        // The network is on here, so the save may wait for an ad; waitUntil allows for that.
        filter.saveButton.performClick();
        waitUntil(page::isFinishing);
        assertEquals("Image Cropped Succesfully", ShadowToast.getTextOfLatestToast());
        // one file in the folder, so 2.png is tried first; it is taken
        assertNotNull(BitmapFactory.decodeFile(new File(document, "3.png").getPath()));
    }

    @Test
    public void pickingAFilterRendersTheCropThroughItOffline() {
        // No active network, so AdManager.isOnline is false.
        offline();
        MyImageScanPage page = openCropScreen();
        CropFragment crop = (CropFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        crop.cropButton.performClick();
        FilterEditFragment filter = filterScreen(page, R.id.container);
        // Opening the filter list and idling lays out its rows, so view holders exist to tap.
        filter.filterButton.performClick();
        idle();
        // Taps the second thumbnail, position 1.
        filter.filterList.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> filter.loadingOverlay.getVisibility() == View.GONE);

        // The filter screen marks the tapped position as selected.
        assertEquals(1, filter.thumbAdapter.selectedPosition);
        Bitmap shown = ((BitmapDrawable) filter.imagePreview.getDrawable()).getBitmap();
        // The preview is rendered from the full 40-wide crop, not from the thumbnail.
        assertEquals(40, shown.getWidth());
        // The expected grey uses luminance weights 0.2125, 0.7154 and 0.0721: 42.5 + 71.54 + 3.605
        // = 117.645, which rounds to 118.
        int grey = Math.round(0.2125f * 200 + 0.7154f * 100 + 0.0721f * 50);
        assertEquals(Color.rgb(grey, grey, grey), shown.getPixel(5, 5));
    }

    @Test
    public void backOnTheCropScreenDeletesTmpCameraAndTheEmptyDocumentFolder() {
        // The picture starts in the temporary camera folder.
        File tmpCamera = tmpCamera();
        ActivityController<MyImageScanPage> controller = Robolectric.buildActivity(MyImageScanPage.class,
                new Intent().putExtra("path", png(tmpCamera, "camera.png").getPath())).setup();
        // a turn of the screen makes it again
        controller.recreate();
        ((CropFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container)).backButton.performClick();
        // Back finishes the screen and removes the temporary camera folder at once.
        assertTrue(controller.get().isFinishing());
        assertFalse(tmpCamera.exists());
        // The empty document folder goes only after the screen is destroyed.
        controller.pause().stop().destroy();
        assertFalse(document.exists());
    }

    @Test
    public void idCardOpensTheCropPageForEachSideAndSavesTheGreyedCardOffline() {
        offline();
        // Page 1 is taken, so the card is saved as 2.png.
        png(document, "1.png");
        IdCardActivity card = openIdCard().get();
        // Front is the file with the earlier time in its name and back the later one, whatever
        // order they were created in.
        assertEquals(frontSide, new File(card.frontImagePath).getName());
        assertEquals(backSide, new File(card.backImagePath).getName());
        // Each retake opens the crop page on that side's own file.
        card.frontRetakeButton.performClick();
        assertEquals(card.frontImagePath, cropPageIntent(card).getStringExtra("path"));
        card.backRetakeButton.performClick();
        assertEquals(card.backImagePath, cropPageIntent(card).getStringExtra("path"));

        // Next greys the card area and hides the retake and back controls before saving.
        card.nextButton.performClick();
        assertEquals(context.getColor(R.color.gray_normal), ((ColorDrawable) card.cardContainer.getBackground()).getColor());
        assertEquals(View.GONE, card.frontRetakeButton.getVisibility());
        assertEquals(View.GONE, card.backOptions.getVisibility());
        waitUntil(card::isFinishing);
        assertEquals("Image Cropped Succesfully", ShadowToast.getTextOfLatestToast());
        assertNotNull(BitmapFactory.decodeFile(new File(document, "2.png").getPath()));
    }

    @Test
    public void cropPageRotatesAndOverwritesTheSideWhichTheIdCardThenReloads() {
        ActivityController<IdCardActivity> controller = openIdCard();
        IdCardActivity card = controller.get();
        // A fresh 40x30 side shows in landscape.
        assertTrue(landscape(card.frontImage.getDrawable()));
        card.frontRetakeButton.performClick();
        Intent intent = cropPageIntent(card);
        // Paused and stopped as if the crop page covered the card screen.
        controller.pause().stop();

        CropPageActivity cropPage = Robolectric.buildActivity(CropPageActivity.class, intent).setup().get();
        // The crop page loads its bitmap off the main thread.
        waitUntil(() -> cropPage.bitmap != null);
        // Rotation is called directly; afterwards the bitmap is 30x40.
        cropPage.onRotate(null);
        waitUntil(() -> cropPage.loadingLayout.getVisibility() == View.GONE);
        assertEquals(30, cropPage.bitmap.getWidth());
        assertEquals(40, cropPage.bitmap.getHeight());

        cropPage.doneButton.performClick();
        // On the crop page the filter screen goes into the adSmall container and is set to save
        // straight over its source file.
        FilterEditFragment filter = filterScreen(cropPage, R.id.adSmall);
        assertTrue(filter.directSave);
        // Waits until the preview has been laid out at its set height before saving.
        waitUntil(() -> filter.previewView.getHeight() == filter.previewView.getLayoutParams().height);
        filter.saveButton.performClick();
        waitUntil(cropPage::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(card.frontImagePath);
        // The front file now holds a portrait image.
        assertTrue(saved.getHeight() > saved.getWidth());
        // Still two files, so the side was overwritten rather than added.
        assertEquals(2, DirectoryManager.getInstance().getCameraIdCardTmpDir(context).list().length);

        // Returning to the card screen reloads the side, now portrait.
        controller.restart().resume();
        waitUntil(() -> card.frontImage.getDrawable() != null && !landscape(card.frontImage.getDrawable()));
    }

    @Test
    public void cropPageStartsAgainWhenRecreatedAndStaysWhenTheOverwriteFails() {
        File side = png(tmpCamera(), "side.png");
        ActivityController<CropPageActivity> controller = Robolectric.buildActivity(CropPageActivity.class,
                new Intent().putExtra("path", side.getPath())).setup();
        // The first pass opens the filter screen, and recreating then drops it.
        waitUntil(() -> controller.get().bitmap != null);
        controller.get().doneButton.performClick();
        filterScreen(controller.get(), R.id.adSmall);
        controller.recreate();
        CropPageActivity cropPage = controller.get();
        waitUntil(() -> cropPage.bitmap != null);
        // After recreation the crop page starts over: the bitmap is reloaded and adSmall holds no
        // filter screen.
        assertNull(cropPage.getSupportFragmentManager().findFragmentById(R.id.adSmall));

        cropPage.doneButton.performClick();
        FilterEditFragment filter = filterScreen(cropPage, R.id.adSmall);
        waitUntil(() -> filter.previewView.getHeight() == filter.previewView.getLayoutParams().height);
        // the folder is gone, so the file can't be written
        assertTrue(side.delete() && side.getParentFile().delete());
        filter.saveButton.performClick();
        idle();
        // A failed write shows this toast and leaves the crop page open.
        assertEquals("Image Cropped Fail", ShadowToast.getTextOfLatestToast());
        assertFalse(cropPage.isFinishing());
    }

    @Test
    public void cropPageClosesWithAToastWhenTheImageCannotLoad() {
        CropPageActivity cropPage = Robolectric.buildActivity(CropPageActivity.class,
                new Intent().putExtra("path", new File(tmpCamera(), "gone.png").getPath())).setup().get();
        waitUntil(cropPage::isFinishing);
        // A path to a file that was never written closes the crop page with this toast.
        assertEquals("Image can't Load", ShadowToast.getTextOfLatestToast());
    }

    /** Opens MyImageScanPage on a 40x30 camera picture and waits for the cropper to show it. */
    private MyImageScanPage openCropScreen() {
        MyImageScanPage page = Robolectric.buildActivity(MyImageScanPage.class,
                new Intent().putExtra("path", png(tmpCamera(), "camera.png").getPath())).setup().get();
        CropFragment crop = (CropFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits for the bitmap to arrive and for the loading view to go.
        waitUntil(() -> crop.cropBitmap != null && crop.loadingView.getVisibility() == View.GONE);
        return page;
    }

    /**
     * The two sides that the capture screen's ID card mode leaves, named by their capture time,
     * shown on the ID card screen. The names are ones that the file system lists back first.
     */
    private ActivityController<IdCardActivity> openIdCard() {
        File sides = DirectoryManager.getInstance().getCameraIdCardTmpDir(context);
        // Tries seconds 10, 12, … 48, at most 20 rounds, until the folder lists the back side
        // first. The check is skipped before the first pair exists, since frontSide starts null.
        // Seconds up to 49 keep every name the same length and a valid time.
        for (int second = 10; second < 50 && (frontSide == null || !sides.listFiles()[0].getName().equals(backSide)); second += 2) {
            // Clears the previous pair, and any older files, before writing the next pair.
            for (File side : sides.listFiles()) {
                side.delete();
            }
            // Front and back differ by one second, so the front carries the earlier capture time.
            frontSide = "TMP_16_12_2026_03_00_" + second + ".png";
            backSide = "TMP_16_12_2026_03_00_" + (second + 1) + ".png";
            // both orders of creation, for file systems that list in that order or its reverse
            png(sides, second % 4 == 0 ? frontSide : backSide);
            png(sides, second % 4 == 0 ? backSide : frontSide);
        }
        ActivityController<IdCardActivity> controller = Robolectric.buildActivity(IdCardActivity.class).setup();
        IdCardActivity card = controller.get();
        // The card screen is ready once both sides have loaded into their image views.
        waitUntil(() -> card.frontImage.getDrawable() != null && card.backImage.getDrawable() != null);
        return controller;
    }

    private static FilterEditFragment filterScreen(FragmentActivity activity, int containerId) {
        // Waits until the container holds the filter screen, then idles so its views are bound
        // before the test reads them.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(containerId) instanceof FilterEditFragment);
        idle();
        return (FilterEditFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    private static Intent cropPageIntent(IdCardActivity card) {
        // The intent is removed from the shadow's queue, so each call reads the newest one.
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(CropPageActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private File tmpCamera() {
        return DirectoryManager.getInstance().getCameraTmpDir(context);
    }

    private void offline() {
        // No active network info, which AdManager.isOnline reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static boolean landscape(Drawable drawable) {
        return drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight();
    }

    /** A 40x30 picture in one colour. */
    private static File png(File dir, String name) {
        // Every pixel is COLOR, so any pixel can be checked after filtering.
        int[] pixels = new int[40 * 30];
        Arrays.fill(pixels, COLOR);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write ends the test at once instead of leaving a broken file behind.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Idles the main looper while worker threads and Glide finish. */
    private static void waitUntil(BooleanSupplier condition) {
        // Up to 500 rounds, each idling the main looper before checking, with 10 ms sleeps between
        // rounds for worker threads: about 5 s in all before it fails with a message.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
