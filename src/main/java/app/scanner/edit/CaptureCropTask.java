/*
 * Runs on a worker thread started by cropImage. It crops the crop view's image into the shared
 * cached bitmap, then opens the filter screen on the UI thread.
 */
package app.scanner.edit;

import app.media.DirectoryManager;

public class CaptureCropTask implements Runnable{
    final CropFragment fragment;

    public CaptureCropTask(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void run() {
        DirectoryManager.cachedBitmap = this.fragment.cropView.crop();
        this.fragment.getActivity().runOnUiThread(new OpenFilterScreen(this));
    }
}
