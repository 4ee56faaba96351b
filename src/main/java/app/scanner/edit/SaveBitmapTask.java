/*
 * Saves the captured preview into the cached directory on a worker thread, under the first free
 * numbered name, then reports the result through CropResultTask on the UI thread. Numbering starts
 * at the directory's entry count plus one and rises until the name is free: with 3 entries and
 * 4.png taken, the file becomes 5.png.
 */
package app.scanner.edit;

import android.graphics.Bitmap;

import java.io.File;

import app.media.DirectoryManager;
import app.media.MediaUtils;

public class SaveBitmapTask implements Runnable {
	final FilterEditFragment owner;

	public SaveBitmapTask(FilterEditFragment editFragment) {
		this.owner = editFragment;
	}

	@Override
	public void run() {
		Bitmap fragBitmap = MediaUtils.captureView(this.owner.previewView);
		// list returns null when the directory cannot be read, and that case counts as zero
		// entries.
		String[] list = DirectoryManager.cachedFile.list();
		int length;
		if (list == null) {
			length = 0;
		} else {
			length = list.length;
		}
		length++;
		String str = String.valueOf(length) + ".png";
		File file = new File(DirectoryManager.cachedFile, str);
		// find the first numbered file name that is not taken yet
		while (true) {
			int length2 = length + 1;
			if (!file.exists()) {
				break;
			}
			str = String.valueOf(length2) + ".png";
			file = new File(DirectoryManager.cachedFile, str);
			length = length2;
		}
		// When the capture is null, fileName keeps its previous value, and CropResultTask reports
		// from that value.
		if (fragBitmap != null) {
			this.owner.fileName = MediaUtils.saveBitmap(DirectoryManager.cachedFile, str, fragBitmap);
		}
		this.owner.getActivity().runOnUiThread(new CropResultTask(this));
	}
}
