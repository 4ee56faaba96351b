/*
 * Runs the capture screen under Robolectric with a shadow camera whose shots return a fixed PNG,
 * then checks the files each flow writes and the screen it starts next. setUp registers fake
 * camera hardware and resets the static picture, the preview flag and the DirectoryManager state,
 * which all survive from one test to the next. openWithPreview feeds the camera view a surface and
 * waits until the preview starts, which must happen before takePicture shoots. pick stubs the
 * content resolver so a gallery result resolves to a chosen path. waitUntil polls by advancing the
 * main looper and sleeping, because camera work runs on other threads.
 */
package docscanner.cam.scanner.document.pdf.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.media.DirectoryManager;

import com.otaliastudios.cameraview.controls.Flash;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyImageScanPage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Capture in document and ID card mode, on the host's camera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureActivityTest.PictureCamera.class)
public class CaptureActivityTest {

    /** The host's camera: Robolectric's, whose 4-argument takePicture hands back the test's picture. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Bytes handed to every jpeg callback; static because Robolectric creates the shadow
         * itself, so setUp fills the field before each test.
         */
        static byte[] picture;
        /**
         * Raised once the camera view starts its preview; volatile so the loop in waitUntil sees a
         * write made on another thread.
         */
        static volatile boolean previewing;
        /**
         * The shadowed Camera, passed to the jpeg callback along with the bytes.
         */
        @RealObject Camera camera;

        @Implementation
        protected void startPreview() {
            // Robolectric's own preview bookkeeping runs before the flag goes up.
            super.startPreview();
            previewing = true;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // Answers at once, on the calling thread and only through the jpeg callback; shutter,
            // raw and postview are never called.
            jpeg.onPictureTaken(picture, camera);
        }
    }

    /**
     * The cursor that pick installs decides what this uri resolves to.
     */
    private static final Uri PICKED = Uri.parse("content://gallery.test/images/1");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The camera permission is granted before any screen opens, so permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // One back-facing camera at id 0, the only camera the host reports.
        ShadowCamera.addCameraInfo(0, info);
        // A 480p recording profile for camera 0, of the same 640x480 size that openWithPreview
        // later emits for the surface.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_480P, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 40x30 PNG; its encoded bytes are what every shot returns and what the tests
        // compare saved files against.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        PictureCamera.picture = out.toByteArray();
        // The preview flag is static, so it is lowered again here; otherwise the previous test's
        // true value would satisfy openWithPreview's wait at once.
        PictureCamera.previewing = false;
        // Shared static state; 1 is document mode, as the mode test shows when it switches between
        // 1 and 2.
        DirectoryManager.counter = 1;
        DirectoryManager.cachedFile = null;
    }

    @Test
    public void pictureInDocumentModeIsWrittenToTmpCameraAndOpensTheCropScreen() throws Exception {
        CaptureActivity capture = openWithPreview(false);
        // A tap at the right edge, one pixel from the top, is expected to leave the capture hint
        // showing.
        tap(capture, capture.cameraView.getWidth(), 1);
        assertEquals(View.VISIBLE, capture.focusMarkerView.findViewById(R.id.capture_hint).getVisibility());
        // the hint reads below the top bar
        int[] hint = new int[2];
        // Both positions are in window coordinates; the hint's top must be at or below the bottom
        // of the left icon.
        capture.focusMarkerView.findViewById(R.id.capture_hint).getLocationInWindow(hint);
        int[] bar = new int[2];
        capture.findViewById(R.id.icon_left).getLocationInWindow(bar);
        assertTrue(hint[1] >= bar[1] + capture.findViewById(R.id.icon_left).getHeight());
        // A tap in the middle of the view should hide the hint.
        tap(capture, capture.cameraView.getWidth() / 2f, capture.cameraView.getHeight() / 2f);
        // the marker that the camera view shows after the tap
        assertEquals(View.GONE, capture.focusMarkerView.findViewById(R.id.capture_hint).getVisibility());

        // In document mode a shot opens the crop screen with the path of the saved file.
        Intent next = takePicture(capture);
        assertEquals(MyImageScanPage.class.getName(), next.getComponent().getClassName());
        File picture = new File(next.getStringExtra("path"));
        // The saved file lands in the temporary camera folder and holds exactly the shot's bytes.
        assertEquals(DirectoryManager.getInstance().getCameraTmpDir(context), picture.getParentFile());
        assertArrayEquals(PictureCamera.picture, Files.readAllBytes(picture.toPath()));
        // Taking the picture also creates the document folder that DirectoryManager caches, named
        // with this prefix.
        assertTrue(DirectoryManager.cachedFile.getName().startsWith("DocumentScanner_"));
        assertTrue(DirectoryManager.cachedFile.isDirectory());
    }

    @Test
    public void frontAndBackInIdCardModeOpenTheIdCardScreenWithTwoFiles() throws Exception {
        File idCardDir = DirectoryManager.getInstance().getCameraIdCardTmpDir(context);
        // A side left by an earlier session; the final count of two proves the screen removed it.
        assertTrue(new File(idCardDir, "earlier_card.png").createNewFile());
        CaptureActivity capture = openWithPreview(true);
        // Card mode shows the bottom bar and asks for the front side first.
        assertEquals(View.VISIBLE, capture.bottomBar.getVisibility());
        assertEquals("Front Side", capture.sideLabel.getText().toString());
        // The first shot only switches the label to the back side; no screen starts yet.
        button(capture, "Capture").performClick();
        waitUntil(() -> "Back Side".equals(capture.sideLabel.getText().toString()));
        // File names carry the wall-clock time in seconds.
        Thread.sleep(1000);

        Intent next = takePicture(capture);
        assertEquals(IdCardActivity.class.getName(), next.getComponent().getClassName());
        // After the back side the capture screen finishes itself.
        assertTrue(capture.isFinishing());
        File[] files = idCardDir.listFiles();
        // Only the two new sides remain, and each holds the shot's bytes.
        assertEquals(2, files.length);
        for (File file : files) {
            assertArrayEquals(PictureCamera.picture, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void flashButtonCyclesOnAutoOffAndModeButtonSwitchesModes() {
        CaptureActivity capture = open(false);
        // Flash starts at AUTO, and each click steps OFF, ON, AUTO in turn, with the matching
        // icon.
        assertEquals(Flash.AUTO, capture.cameraView.getFlash());
        Flash[] modes = {Flash.OFF, Flash.ON, Flash.AUTO};
        int[] icons = {R.drawable.flash, R.drawable.flash_on, R.drawable.auto};
        for (int i = 0; i < modes.length; i++) {
            capture.flashButton.performClick();
            assertEquals(modes[i], capture.cameraView.getFlash());
            // getCreatedFromResId gives the drawable resource the button's image was built from.
            assertEquals(icons[i], shadowOf(capture.flashButton.getDrawable()).getCreatedFromResId());
        }

        // Document mode hides the bottom bar.
        assertEquals(View.GONE, capture.bottomBar.getVisibility());
        capture.modeButton.performClick();
        // Switching to card mode sets the shared counter to 2 and shows the bar; switching back
        // restores 1 and hides it.
        assertEquals(2, DirectoryManager.counter);
        assertEquals(View.VISIBLE, capture.bottomBar.getVisibility());
        capture.modeButton.performClick();
        assertEquals(1, DirectoryManager.counter);
        assertEquals(View.GONE, capture.bottomBar.getVisibility());
    }

    @Test
    public void galleryPickIsCopiedToTmpCameraAndKeptByTheNextResume() throws Exception {
        File source = new File(context.getCacheDir(), "picked.png");
        Files.write(source.toPath(), PictureCamera.picture);
        // The controller is kept so the test can pause and resume the screen around the result, as
        // happens while the picker covers it.
        ActivityController<CaptureActivity> controller = controller(false);
        CaptureActivity capture = controller.get();
        Intent picker = pick(capture, source.getPath());
        controller.pause();
        // The result is delivered while paused; the copy and the started screen must survive the
        // resume that follows.
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PICKED));
        controller.resume();

        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(MyImageScanPage.class.getName(), next.getComponent().getClassName());
        // The copy sits in the temporary camera folder and holds the picked file's bytes.
        File copy = new File(next.getStringExtra("path"));
        assertEquals(DirectoryManager.getInstance().getCameraTmpDir(context), copy.getParentFile());
        assertArrayEquals(PictureCamera.picture, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void pickWithoutAPathToastsAndOpensNothing() {
        CaptureActivity capture = open(false);
        // A null path from the cursor means the picked uri resolved to no file.
        shadowOf(capture).receiveResult(pick(capture, null), Activity.RESULT_OK, new Intent().setData(PICKED));
        assertEquals("Image Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    @Test
    public void homesIdCardCardOpensCardModeEachTime() {
        // The home screen is fully created, started and resumed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Run twice, so state left by the first opening can't hide a wrong start: each opening
        // must be in card mode on the front side.
        for (int i = 0; i < 2; i++) {
            home.myCreationsCard.performClick();
            // Runs whatever the click posted to the main thread before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is built from the exact intent the home screen sent, extras included.
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            assertEquals(View.VISIBLE, capture.bottomBar.getVisibility());
            assertEquals("Front Side", capture.sideLabel.getText().toString());
        }
    }

    private ActivityController<CaptureActivity> controller(boolean cardMode) {
        // The iscardmode extra selects ID card mode (true) or document mode (false); setup runs
        // onCreate, onStart and onResume.
        return Robolectric.buildActivity(CaptureActivity.class,
                new Intent(context, CaptureActivity.class).putExtra("iscardmode", cardMode)).setup();
    }

    private CaptureActivity open(boolean cardMode) {
        return controller(cardMode).get();
    }

    /** Opens the screen and gives the camera its preview surface, as the host's window would. */
    private CaptureActivity openWithPreview(boolean cardMode) {
        CaptureActivity capture = open(cardMode);
        // The SurfaceView sits inside the camera view's own hierarchy, so find searches for it; no
        // window creates its surface here, so the fake holder's callbacks are fired by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(find(capture.cameraView, SurfaceView.class)).getFakeSurfaceHolder();
        // The loop walks a copy of the list, so a callback that adds or removes holder callbacks
        // during surfaceCreated can't break it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Same size as the recording profile registered in setUp.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        // Returns only after startPreview has run on the shadow camera.
        waitUntil(() -> PictureCamera.previewing);
        return capture;
    }

    private Intent takePicture(CaptureActivity capture) {
        button(capture, "Capture").performClick();
        // The shadow records started activities without launching them; the test waits for one to
        // appear.
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, whereas the peek used
        // while waiting leaves it there.
        return shadowOf(capture).getNextStartedActivity();
    }

    /** Clicks Gallery and lets the media store answer the picked uri with path. */
    private Intent pick(CaptureActivity capture, String path) {
        button(capture, "Gallery").performClick();
        Intent picker = shadowOf(capture).getNextStartedActivity();
        // The Gallery button must launch a pick action.
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Every content query now returns this cursor: any column asked for is column 0, a first
        // row always exists, and every string read gives path, which may be null.
        shadowOf(context.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            // Does nothing, so closing the cursor after the query never fails.
            @Override
            public void close() {
            }
        });
        return picker;
    }

    private static void tap(CaptureActivity capture, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A press and a release at the same point and time, with no movement between them.
        capture.cameraView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        capture.cameraView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Button button(CaptureActivity capture, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // the first match is taken, and an empty result throws IndexOutOfBoundsException.
        capture.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    /**
     * Searches depth first, a parent before its children and children in index order, and returns
     * the first view of the type, or null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T child = find(((ViewGroup) view).getChildAt(i), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Up to 500 rounds, each advancing the main looper's clock by 10 ms and running what
        // became due, then sleeping 10 ms of real time for camera threads: about 5 s in all before
        // the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of cutting the wait short.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
