/*
 * Checks the launch flow, the home screen and the exit screen under Robolectric, against a local
 * stub HTTP server and a fake media content provider. Each test builds an activity, sometimes
 * pointing one of its URL fields at the server first, then acts on it and reads the intents it
 * starts through next(). Network replies arrive off the main thread, so waitFor() polls while
 * idling the main looper until a condition holds. MediaProvider's static fields set what the media
 * store returns; setUp registers it and resets the shared state before each test, and tearDown
 * stops the server.
 */
package docscanner.cam.scanner.document.pdf.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.listeners.MoreAppsJsonCallback;
import app.listeners.MoreAppsListCallback;
import app.media.AdManager;
import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyImageScanPage;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;
import server.StubServer;

/**
 * The start, home and exit screens. The launcher test doubles as the README's start command: it
 * prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHomeExitTest {
    private Application app;
    /**
     * Started fresh for each test. Its requests list records what the activities asked for.
     */
    private StubServer server;

    /** The device's media store: a picked image's path (null: none), and inserted images. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returned as the _data column of every query; null makes the picked image unresolvable.
         */
        static String path;
        /**
         * When true, insert returns null, as if the store accepted no image.
         */
        static boolean full;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // One row for any query, holding only the _data column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Otherwise the new item's URI is the given URI with /1 appended.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return full ? null : Uri.withAppendedPath(uri, "1"); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every open writes to the same cache file, which is created if absent and opened
            // read-write.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "inserted"),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer();
        // Cleared so the gallery test sees only a folder made during that test.
        DirectoryManager.cachedFile = null;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Static, so it is reset here; drawerItems sets it to true.
        MediaProvider.full = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, idling the main looper each round so
        // posted callbacks run. The final assert fails with "timed out" if the condition never
        // held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static Intent next(Activity activity) {
        // Null when nothing more was started. Each call consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ActivityController<SplashScreenActivity> launcher() {
        // Starts from the manifest's launcher intent, which must target the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, launch);
        // Set before setup, so the URL is in place when the activity is created.
        controller.get().adsConfigUrl = server.baseUrl() + StubServer.ADS_CONFIG_PATH;
        return controller;
    }

    @Test
    public void launcherFetchesAdConfigAndReachesHome() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = launcher().setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // The config fetch runs off the main thread, so this waits until the splash has started
        // something.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = next(splash);
        System.out.println("Screen: " + home.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first request to the stub carries the package name. The ad unit ids checked below
        // are the ones the stub serves.
        assertTrue(server.requests.get(0).contains("app_package=" + app.getPackageName()));
        assertEquals("interstitial-unit-1", AdManager.adUnitId);
        assertEquals("banner-unit-1", AdManager.bannerAdId);
        assertEquals("native-unit-1", AdManager.nativeAdUnitId);
        // Checks that home starts from that intent.
        Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    @Test
    public void offlineAsksAfterThreeSecondsThenSlidesHome() {
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = launcher().setup().get();
        // At 2900 ms nothing has started. 200 ms more, 3100 in all, passes the three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(R.anim.trans_right_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
        // Offline, the config is never requested.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void deniedPermissionToastsAndStays() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = launcher().setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter asks through its own activity, started from the application context.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED, so this answers the request with a denial.
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Allow Permission To Save Your Files..!", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void afterADenialTheLauncherAsksAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Simulates an earlier denial, for which Android reports that the rationale should be
        // shown.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        launcher().setup();
        shadowOf(Looper.getMainLooper()).idle();
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher still requests the storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        // ends Dexter's request, which it keeps between tests
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(SplashScreenActivity.class).get());
        for (Field layout : R.layout.class.getFields()) {
            // Only the app's own layouts, found as files relative to the module directory; library
            // layouts listed in R.layout are skipped.
            if (new File("src/main/res/layout", layout.getName() + ".xml").exists())
                assertNotNull(layout.getName(), inflater.inflate(layout.getInt(null), null));
        }
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String afterClick(MainActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = next(home);
        // Explicit intents report their target class, and implicit ones their action.
        return started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
    }

    @Test
    public void homeCardsGoOnThroughTheAdFailure() {
        // No ad loads here, yet each card still opens its screen.
        MainActivity home = home();
        assertEquals(MyCreationActivity.class.getName(), afterClick(home, R.id.cameraCard));
        // The ad waiting dialog is closed again after the failure.
        assertFalse(AdManager.progressDialog.isShowing());
        assertEquals(CaptureActivity.class.getName(), afterClick(home, R.id.pdfCard));
        home.findViewById(R.id.myCreationsCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent card = next(home);
        // The My Creations card passes iscardmode as true.
        assertTrue(card.getBooleanExtra("iscardmode", false));
        assertEquals(Intent.ACTION_VIEW, afterClick(home, R.id.moreButton));
        assertEquals(Intent.ACTION_CHOOSER, afterClick(home, R.id.shareButton));
    }

    @Test
    public void offlineCardsGoOnAtOnce() {
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity home = home();
        home.findViewById(R.id.pdfCard).performClick();
        Intent capture = next(home);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The default is true, so reading false proves the extra was sent as false.
        assertFalse(capture.getBooleanExtra("iscardmode", true));
    }

    @Test
    public void drawerItems() {
        // Not laid out yet, so the drawer opens without its animation.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).create().get();
        home.menuButton.performClick();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The shared text ends with the store link. The image rides along as a stream while the
        // media store accepts inserts.
        Intent share = select(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // a media store that takes no image: the text is shared alone
        MediaProvider.full = true;
        share = select(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), select(home, R.id.nav_rate).getDataString());
        assertEquals(Intent.ACTION_VIEW, select(home, R.id.nav_policy).getAction());
        assertEquals(PdfCreationActivity.class.getName(), select(home, R.id.nav_gallery).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), select(home, R.id.nav_camscanner).getComponent().getClassName());
    }

    private Intent select(MainActivity home, int itemId) {
        // Looked up first, so a wrong id fails the assert below.
        MenuItem item = home.navigationView.getMenu().findItem(itemId);
        // Runs the menu item's action as a tap would.
        home.navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(item);
        return next(home);
    }

    @Test
    public void galleryPickOpensCropInNewFolder() throws Exception {
        MainActivity home = home();
        home.galleryCard.performClick();
        Intent pick = next(home);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI resolves through MediaProvider to this path.
        MediaProvider.path = "/sdcard/picked.png";
        // Delivers the pick result as the gallery app would.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = next(home);
        assertEquals(MyImageScanPage.class.getName(), crop.getComponent().getClassName());
        assertEquals("/sdcard/picked.png", crop.getStringExtra("path"));
        // A new DocumentScanner_ folder is made to hold the pages.
        assertTrue(DirectoryManager.cachedFile.getName().startsWith("DocumentScanner_"));
        assertTrue(DirectoryManager.cachedFile.isDirectory());

        // An unresolvable path gives a toast and no next screen.
        MediaProvider.path = null;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/2")));
        assertEquals("Image Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));
    }

    @Test
    public void backOpensExit() {
        MainActivity home = home();
        // Back on home leads to the exit screen and closes home.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    private ExitActivity exit() {
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class);
        // Set before setup, so the fetches go to the stub.
        controller.get().moreAppsUrl = server.baseUrl() + StubServer.MORE_APPS_PATH;
        return controller.setup().get();
    }

    @Test
    public void exitShowsMoreAppsAndItsButtons() throws Exception {
        ExitActivity exit = exit();
        RecyclerView list = exit.findViewById(R.id.more_app_recycler);
        // Both the list and the icon fill in from server replies, so this waits for both.
        waitFor(() -> list.getAdapter() != null && exit.appIcon.hasOnClickListeners());
        assertEquals(2, list.getAdapter().getItemCount());
        // The exit screen makes two requests to the more-apps path.
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith(StubServer.MORE_APPS_PATH)).count());
        // Measured and laid out by hand so the RecyclerView creates its rows; a measure spec of 0
        // is UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        View row = list.getChildAt(1);
        assertEquals("Cards", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        assertEquals("https://apps.example/cards", next(exit).getDataString());
        exit.appIcon.performClick();
        assertTrue(next(exit).getDataString().startsWith("https://apps.example/"));

        // Malformed replies leave the loaded list as it was.
        new MoreAppsListCallback(exit).onResponse("not json");
        new MoreAppsJsonCallback(exit).onResponse("{}");
        assertEquals(2, list.getAdapter().getItemCount());

        // Back keeps the user on the exit screen.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next(exit).getDataString());
        // Close returns to home and ends the exit screen.
        exit.findViewById(R.id.imgClose).performClick();
        assertEquals(MainActivity.class.getName(), next(exit).getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitButtonClosesTheApp() {
        ExitActivity exit = exit();
        // Tapping the exit text finishes the activity.
        exit.findViewById(R.id.title_exit_txt).performClick();
        assertTrue(exit.isFinishing());
    }
}
