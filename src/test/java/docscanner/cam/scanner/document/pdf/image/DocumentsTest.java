/*
 * Drives the document screens under Robolectric. Each test fills the app's documents or PDF
 * directory with real files, builds the first activity, and follows the intents it starts into the
 * next one through next(). The listed order comes from the folder and page timestamps that
 * folder() and png() set. row() reaches list items through bound view holders, so tests idle the
 * main looper before reading rows. The PDF export is awaited by joining the activity's worker
 * thread and then idling, so work queued on the main looper runs before the assertions.
 */
package docscanner.cam.scanner.document.pdf.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DirectoryManager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStream;
import com.itextpdf.text.pdf.PdfWriter;

import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.ImagePageViewActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** My Creations, the document screen, the page viewer and the PDF list. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private Context context;
    /**
     * The directories the activities read; tests create files here before building the activity
     * that lists them.
     */
    private File docs;
    private File pdfs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        docs = DirectoryManager.getInstance().getDocumentsDir(context);
        pdfs = DirectoryManager.getInstance().getPdfsDir(context);
    }

    @Test
    public void myCreationsListsNonEmptyFoldersNewestFirstAndSearchNarrows() {
        // Times are in seconds and folder() scales them to milliseconds. The expected order,
        // newest first, is recent (3000), receipts (2000), then old (1000).
        File old = folder("DocumentScanner_1", 1000);
        File recent = folder("DocumentScanner_2", 3000);
        File receipts = folder("Receipts", 2000);
        // A folder with no files must not be listed, as the expected list of three shows.
        new File(docs, "Empty").mkdirs();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList(recent, receipts, old), creations.creations);
        assertEquals(View.GONE, creations.emptyLayout.getVisibility());
        assertEquals("DocumentScanner_2", ((TextView) row(creations.creationList, 0)).getText().toString());

        // This mixed-case query matches both DocumentScanner folders but not Receipts, so the
        // match ignores case and keeps the newest-first order.
        creations.searchBox.setText("documentSCANNER");
        idle();
        assertEquals(Arrays.asList(recent, old), creations.creationAdapter.folders);
        // Row 1 of the filtered list is old, so the document screen should carry the name
        // DocumentScanner_1.
        row(creations.creationList, 1).performClick();
        DocumentActivity document = next(creations, DocumentActivity.class);
        assertEquals("DocumentScanner_1", document.titleText.getText().toString());
    }

    @Test
    public void myCreationsShowsTheEmptyViewWhenEveryFolderIsEmpty() throws Exception {
        // Neither an empty folder nor a plain file counts as a creation, so the empty view shows
        // and the content is hidden.
        new File(docs, "Empty").mkdirs();
        new File(docs, "notes.txt").createNewFile();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, creations.emptyLayout.getVisibility());
        assertTrue(((TextView) creations.emptyLayout.getChildAt(0)).getText().length() > 0);
        assertEquals(View.GONE, creations.contentLayout.getVisibility());
    }

    @Test
    public void documentSharesEveryPageAndExportsOnePdfPagePerImageIntoThePdfList() throws Exception {
        // folder() already wrote 1.png at the default width of 60, so the saved list reuses that
        // file rather than writing it again.
        File folder = folder("DocumentScanner_1", 1000);
        // saved in turn: 3.png, then 1.png and 2.png; each page a width of its own
        List<File> saved = Arrays.asList(png(folder, "3.png", 63), new File(folder, "1.png"), png(folder, "2.png", 62));
        // Modification times of 1,000,000, 2,000,000 and 3,000,000 ms fix the save order. Pages
        // are expected oldest first, not sorted by name.
        for (int i = 0; i < saved.size(); i++) {
            saved.get(i).setLastModified((i + 1) * 1000_000L);
        }
        DocumentActivity document = openDocument(folder);
        assertEquals(saved, document.pageFiles);
        assertEquals(3, document.pageList.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) document.pageList.getLayoutManager()).getSpanCount());

        // Sharing sends every page at once, in the same page order.
        document.shareButton.performClick();
        Intent share = shadowOf(document).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList("3.png", "1.png", "2.png"), Arrays.asList(
                streams.get(0).getLastPathSegment(), streams.get(1).getLastPathSegment(), streams.get(2).getLastPathSegment()));

        document.pdfButton.performClick();
        idle();
        // Export runs on workerThread. join waits for the thread to end, and the idle after it
        // runs main-looper messages queued meanwhile, before the toast and the next activity are
        // checked.
        document.workerThread.join();
        idle();
        assertEquals("Pdf Generated", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, document.loadingLayout.getVisibility());
        PdfCreationActivity list = next(document, PdfCreationActivity.class);
        File[] made = pdfs.listFiles();
        assertEquals(1, made.length);
        // The only file in the PDF directory is the new one, named Pdf_ followed by anything and
        // .pdf.
        assertTrue(made[0].getName().matches("Pdf_.*\\.pdf"));
        PdfReader reader = new PdfReader(made[0].getAbsolutePath());
        assertEquals(3, reader.getNumberOfPages());
        int[] widths = new int[3];
        // iText numbers pages from 1. The first image XObject on each page is resolved from its
        // reference and its pixel width read, which ties each page to one source image: 63, 60 and
        // 62 match 3.png, 1.png and 2.png in order.
        for (int page = 1; page <= 3; page++) {
            PdfDictionary images = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            PdfStream image = (PdfStream) PdfReader.getPdfObject(images.get(images.getKeys().iterator().next()));
            widths[page - 1] = image.getAsNumber(PdfName.WIDTH).intValue();
        }
        assertArrayEquals(new int[]{63, 60, 62}, widths);
        reader.close();
        // The list opened after export shows only the new file, by absolute path.
        assertEquals(Arrays.asList(made[0].getAbsolutePath()), list.pdfPaths);
    }

    @Test
    public void pdfFailsOfflineWhenAPageCannotBeRead() throws Exception {
        File folder = folder("DocumentScanner_1", 1000);
        // These bytes are not an image. With invalid data disallowed, Robolectric's BitmapFactory
        // fails to decode this page.
        Files.write(new File(folder, "2.png").toPath(), "not an image".getBytes());
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // No active network, so the offline path is taken.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DocumentActivity document = openDocument(folder);
        document.pdfButton.performClick();
        document.workerThread.join();
        idle();
        assertEquals("Pdf Fail", ShadowToast.getTextOfLatestToast());
        // A failed export starts no activity.
        assertNull(shadowOf(document).getNextStartedActivity());
    }

    @Test
    public void pageViewerShowsSharesAndDeletesTheCurrentPage() throws Exception {
        File folder = folder("DocumentScanner_1", 1000);
        File second = png(folder, "2.png");
        DocumentActivity document = openDocument(folder);
        // Page order comes from the document, so the position of 2.png is looked up rather than
        // assumed.
        int position = document.pageFiles.indexOf(second);
        row(document.pageList, position).performClick();
        ImagePageViewActivity viewer = next(document, ImagePageViewActivity.class);
        assertEquals(position, viewer.pager.getCurrentItem());
        // Pages fill in over time, so this polls up to 200 rounds, idling and sleeping 10 ms each,
        // until every pager child has a drawable.
        for (int i = 0; i < 200 && !allShown(viewer.pager); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(2, viewer.pager.getChildCount());
        assertTrue(allShown(viewer.pager));

        // The handler takes a view argument, which this direct call leaves null.
        viewer.onShare(null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        // The shared stream is the current page's file URI.
        assertEquals(Uri.fromFile(second), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Confirming the dialog deletes the file and closes the viewer.
        viewer.onDelete(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(second.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pdfListShowsSizesOpensSharesAndDeletesRows() throws Exception {
        File small = new File(pdfs, "small.pdf");
        // A real one-page PDF made with iText. Its exact byte size is read back with
        // small.length() for the expected text.
        Document pdf = new Document();
        PdfWriter.getInstance(pdf, new FileOutputStream(small));
        pdf.open();
        pdf.add(new Paragraph("x"));
        pdf.close();
        // With 1024-based units, 1536 bytes is 1.5 KB, 3 << 20 is 3 MB and 2L << 30 is 2 GB. The L
        // keeps the last shift in long arithmetic; as an int, 2 << 30 would overflow to a negative
        // number.
        long[] sizes = {1536, 3L << 20, 2L << 30};
        for (int i = 0; i < sizes.length; i++) {
            // setLength grows each file to its size without writing any contents. The upper-case
            // .PDF names check that the extension match ignores case.
            try (RandomAccessFile f = new RandomAccessFile(new File(pdfs, i + ".PDF"), "rw")) {
                f.setLength(sizes[i]);
            }
        }
        // A non-PDF file is not listed, so four paths are expected.
        new File(pdfs, "notes.txt").createNewFile();
        PdfCreationActivity list = Robolectric.buildActivity(PdfCreationActivity.class).setup().get();
        idle();
        assertEquals(4, list.pdfPaths.size());
        assertEquals(View.GONE, PdfCreationActivity.emptyLayout.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = row(list.pdfList, i);
            shown.add(text(row, R.id.name) + " " + text(row, R.id.size));
        }
        // Sorted because the test does not fix the row order of the list.
        shown.sort(null);
        // Each row shows its size in the unit of its magnitude, formatted through the app's own
        // string resources.
        assertEquals(Arrays.asList("0.PDF " + format(R.string.size_kb, 1.5), "1.PDF " + format(R.string.size_mb, 3.0),
                "2.PDF " + format(R.string.size_gb, 2.0), "small.pdf " + format(R.string.size_bytes, small.length())), shown);

        // Row positions follow pdfPaths, so the small file's row is found by its path.
        int smallRow = list.pdfPaths.indexOf(small.getAbsolutePath());
        row(list.pdfList, smallRow).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Viewing goes through the app's FileProvider, whose authority is the package name plus
        // .fileprovider.
        assertEquals(context.getPackageName() + ".fileprovider", view.getData().getAuthority());

        // The more button opens a popup menu, and choosing Share yields a chooser that wraps a
        // send with a content URI.
        chooseMenuItem(list, row(list.pdfList, smallRow).findViewById(R.id.more), R.id.share);
        Intent sent = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Delete asks for confirmation. After it, the file, its row and its path are all gone.
        chooseMenuItem(list, row(list.pdfList, smallRow).findViewById(R.id.more), R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(small.exists());
        assertEquals(3, list.pdfList.getAdapter().getItemCount());
        assertFalse(list.pdfPaths.contains(small.getAbsolutePath()));
    }

    @Test
    public void pdfListShowsTheEmptyViewWithoutPdfs() throws Exception {
        // A non-PDF file alone leaves the list empty.
        new File(pdfs, "notes.txt").createNewFile();
        PdfCreationActivity list = Robolectric.buildActivity(PdfCreationActivity.class).setup().get();
        idle();
        assertEquals(0, list.pdfPaths.size());
        assertEquals(View.VISIBLE, PdfCreationActivity.emptyLayout.getVisibility());
        assertTrue(((TextView) PdfCreationActivity.emptyLayout.getChildAt(0)).getText().length() > 0);
        // laid out by the window's own passes, with no measure or layout by hand
        assertTrue(PdfCreationActivity.emptyLayout.getChildAt(0).getHeight() > 0);
    }

    /** Opens the folder's document screen as My Creations does. */
    private DocumentActivity openDocument(File folder) {
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        // The folder's index in creations is also its adapter position.
        row(creations.creationList, creations.creations.indexOf(folder)).performClick();
        DocumentActivity document = next(creations, DocumentActivity.class);
        idle();
        return document;
    }

    /**
     * Makes a folder holding a 60-pixel-wide 1.png, then sets its time to modifiedSeconds times
     * 1000 ms. The time is set after the png is written, because adding a file to a directory
     * updates the directory's modification time.
     */
    private File folder(String name, long modifiedSeconds) {
        File dir = new File(docs, name);
        png(dir, "1.png");
        dir.setLastModified(modifiedSeconds * 1000);
        return dir;
    }

    private static File png(File dir, String name) {
        return png(dir, name, 60);
    }

    /** A portrait page, so that each fills most of an A4 page. */
    private static File png(File dir, String name, int width) {
        // Creates the directory first, so the call also works for a new folder.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 80-pixel-high bitmap with widths near 60 is portrait. The width also tags each
            // page, so the PDF test can tell the pages apart.
            Bitmap.createBitmap(width, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write failure fails the test at once.
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Takes the intent the activity started, checks that it targets type, and builds that activity
     * from it, so the new screen gets the same extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // This is null when the position has no bound view holder, and the assert fails here
        // rather than with a later NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static boolean allShown(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page counts as shown only once its ImageView has a drawable.
            if (((ImageView) pager.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        // An empty pager is not counted as shown.
        return pager.getChildCount() > 0;
    }

    /** Taps the item of the popup menu that the more button opens. */
    private static void chooseMenuItem(Activity activity, View more, int itemId) {
        more.performClick();
        idle();
        // A popup menu is its own window, so the last view the window manager holds is the menu
        // just opened.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by id rather than position, so the menu's order does not matter.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /**
     * Depth-first search for the first ListView in a view tree, returning null if none. A view
     * that is not a group skips the loop.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String format(int formatId, double value) {
        // Fills the resource's format string with one double, for example 1.5 into the KB text.
        return String.format(context.getString(formatId), value);
    }

    private static void idle() {
        // Runs every task now due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
