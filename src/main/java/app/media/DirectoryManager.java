/*
 * Builds named working folders under the app's storage directory from MediaUtils and creates them
 * on demand. Callers reach them through the lazily created shared instance, so every caller
 * resolves the same paths.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class DirectoryManager {

    public static DirectoryManager instance;
    public static int counter = 1;
    public static File cachedFile;
    public static Bitmap cachedBitmap;

    /**
     * Synchronized so concurrent first calls cannot create two instances; later calls return the
     * same object.
     */
    public static synchronized DirectoryManager getInstance() {
        if (instance == null) {
            instance = new DirectoryManager();
        }
        return instance;
    }

    /**
     * The path is returned whether or not mkdirs succeeded. mkdirs does nothing when the folder
     * already exists, so repeated calls are cheap. The other three getters follow the same
     * pattern.
     */
    public File getDocumentsDir(Context context) {
        File dir = new File(MediaUtils.getAppStorageDir(context), "MyDocuments");
        dir.mkdirs();
        return dir;
    }

    public File getPdfsDir(Context context) {
        File dir = new File(MediaUtils.getAppStorageDir(context), "MyPDFs");
        dir.mkdirs();
        return dir;
    }

    public File getCameraIdCardTmpDir(Context context) {
        File dir = new File(MediaUtils.getAppStorageDir(context), "TmpCameraIDCard");
        dir.mkdirs();
        return dir;
    }

    public File getCameraTmpDir(Context context) {
        File dir = new File(MediaUtils.getAppStorageDir(context), "TmpCamera");
        dir.mkdirs();
        return dir;
    }
}
