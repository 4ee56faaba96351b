/*
 * Runs on the UI thread after a crop. It hides the loading overlay and adds a FilterEditFragment
 * for the cached cropped bitmap on top of the crop screen. The callback is cast to
 * MyImageScanPageListener to reach the hosting page's fragment manager and container, so any other
 * callback type fails the cast. The transaction is stored on the page and committed through that
 * same instance.
 */
package app.scanner.edit;

import androidx.fragment.app.FragmentTransaction;

import app.listeners.MyImageScanPageListener;
import app.media.DirectoryManager;

import callbacks.ImagePageListener;

import android.graphics.Bitmap;

public class OpenFilterScreen implements Runnable{
    final CaptureCropTask task;

    public OpenFilterScreen(CaptureCropTask captureCropTask) {
        this.task = captureCropTask;
    }

    @Override
    public void run() {
        this.task.fragment.hideLoading();
        ImagePageListener listener = this.task.fragment.callback;
        Bitmap cachedBitmap = DirectoryManager.cachedBitmap;
        MyImageScanPageListener pageListener = (MyImageScanPageListener) listener;
        pageListener.imagePage.transaction = pageListener.imagePage.getSupportFragmentManager().beginTransaction();
        FragmentTransaction transaction = pageListener.imagePage.transaction;
        // put the transaction on the back stack under the name "back"
        transaction.addToBackStack("back");
        // Because directSave is false and the path is empty, saving from the new screen goes
        // through SaveBitmapTask into the cached directory.
        transaction.add(pageListener.imagePage.container.getId(), new FilterEditFragment(cachedBitmap, false, ""));
        pageListener.imagePage.transaction.commit();
    }
}
