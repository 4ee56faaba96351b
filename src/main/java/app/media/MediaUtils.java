/*
 * Static helpers for the scanner's files and images. They show toasts, scale and capture bitmaps,
 * resolve the app's external storage folder, format timestamps into file names, copy files and
 * save PNGs. They also delete files or trees and notify the media scanner. Failures in copying,
 * saving, capturing and scanning are absorbed and reported as null or ignored. deleteAndScan
 * depends on appContext, which must be assigned before it is called.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

@SuppressLint("WrongConstant")
public class MediaUtils {
    /**
     * Context passed to MediaScannerConnection in deleteAndScan.
     */
    public static Context appContext;
    public static SharedPreferences prefs;

    public static void showToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight while keeping its aspect ratio, using integer
     * math. For example, 4000x3000 into 1000x500 gives scaledHeight 750. That exceeds 500, so the
     * width becomes 1000*500/750 = 666 and the height 500.
     */
    public static Bitmap scaleBitmap(Bitmap b, int maxWidth, int maxHeight) {
        int w = b.getWidth();
        int h = b.getHeight();
        if (w >= h) {
            int scaledHeight = (maxWidth * h) / w;
            if (scaledHeight > maxHeight) {
                w = (maxWidth * maxHeight) / scaledHeight;
                h = maxHeight;
            } else {
                w = maxWidth;
                h = scaledHeight;
            }
        } else {
            int scaledWidth = (maxHeight * w) / h;
            if (scaledWidth > maxWidth) {
                h = (maxHeight * maxWidth) / scaledWidth;
                w = maxWidth;
            } else {
                w = scaledWidth;
                h = maxHeight;
            }
        }
        return Bitmap.createScaledBitmap(b, w, h, true);
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is disabled. Any exception, such
     * as one from a missing cache, yields null.
     */
    public static Bitmap captureView(View v) {
        try {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The folder is named by the app_name string resource at the root of external storage and is
     * created if absent.
     */
    public static File getAppStorageDir(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * str is a SimpleDateFormat pattern, applied to the epoch-millisecond time in the default
     * locale.
     */
    public static String formatDate(long time, String str) {
        return new SimpleDateFormat(str).format(Long.valueOf(time));
    }

    /**
     * Reads the _data column of the first row the content resolver returns for the uri. The cursor
     * is closed in finally even when the column lookup throws.
     */
    public static String getPathFromUri(Context c, Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = c.getContentResolver().query(uri, projection, null, null, null);
        try {
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    /**
     * Streams source into dest in 1024-byte chunks until read reports no more data. It returns
     * dest's absolute path on success and null on any exception.
     */
    public static String copyFile(File source, File dest) {
        FileInputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File dest2 = new File(dest.getAbsolutePath());
            String path = dest2.getAbsolutePath();
            inputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(dest2);
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    return path;
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Streams may be unopened when opening failed; closing twice is harmless.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Creates the folder if needed and writes the bitmap as PNG, which ignores the quality value.
     * It returns the file's absolute path, or null after closing the stream on failure.
     */
    public static String saveBitmap(File f, String filename, Bitmap b) {
        FileOutputStream fileOutputStream = null;
        try {
            if (!f.exists()) {
                f.mkdirs();
            }
            File out = new File(f, filename);
            fileOutputStream = new FileOutputStream(out);
            b.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            closeQuietly(fileOutputStream);
            return null;
        }
    }

    /**
     * Closes a stream that a failed write may have left open; null and close errors are ignored.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The pattern yields day_month_year_hour_minute_second, with hh on a 12-hour clock, between
     * base and suffix.
     */
    public static String timestampedNameWithSuffix(String base, String suffix) {
        return base + formatDate(System.currentTimeMillis(), "dd_MM_yyyy_hh_mm_ss") + suffix;
    }

    /**
     * Depth-first: children are removed before their parent, so a directory is already empty when
     * its own delete runs.
     */
    public static void deleteRecursive(File path) {
        if (path.isDirectory()) {
            for (File child : path.listFiles()) {
                deleteRecursive(child);
            }
        }
        deleteAndScan(path.getAbsolutePath());
    }

    /**
     * Both branches ask the media scanner to rescan the path, so its index is refreshed whether or
     * not the file existed. Scanner exceptions are swallowed.
     */
    public static void deleteAndScan(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
            try {
                MediaScannerConnection.scanFile(appContext, new String[]{path}, null, null);
            } catch (Exception ex) {
            }
            return;
        }
        try {
            MediaScannerConnection.scanFile(appContext, new String[]{path}, null, null);
        } catch (Exception ex) {
        }
    }

    /**
     * Same timestamp pattern as timestampedNameWithSuffix, but nothing is appended after it.
     */
    public static String timestampedName(String base) {
        return base + formatDate(System.currentTimeMillis(), "dd_MM_yyyy_hh_mm_ss");
    }
}
