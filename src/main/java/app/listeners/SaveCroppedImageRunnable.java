package app.listeners;

import android.graphics.Bitmap;

import app.media.DirectoryManager;
import app.media.MediaUtils;

import docscanner.cam.scanner.document.pdf.image.Activity.IdCardActivity;

import java.io.File;

// Renders the card view to a bitmap and saves it under the next free numbered PNG name
public class SaveCroppedImageRunnable implements Runnable {
	public final IdCardActivity activity;
	
	public SaveCroppedImageRunnable(IdCardActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = MediaUtils.captureView(this.activity.cardContainer);
		
		int countfile;
		String fileName = null;
		String[] files = DirectoryManager.cachedFile.list();
		
		if (files == null) { //directory missing or unreadable
			countfile = 0;
		} else {
			countfile = files.length;
		}
		// Starts one past the entry count: with 3 files the first candidate is "4.png", or "1.png"
		// if listing failed.
		countfile = countfile + 1;
		
		File file = null;
		//get the image path
		fileName = countfile + ".png";
		file = new File(DirectoryManager.cachedFile, fileName);
		
		// Counts upward until a name is free, because the numbering can have gaps or extra files.
		while (file.exists()) {
			countfile = countfile + 1;
			fileName = countfile + ".png";
			file = new File(DirectoryManager.cachedFile, fileName);
		}
		//start saving bitmap file
		if (bitmap != null) {
			activity.tempPath = MediaUtils.saveBitmap(DirectoryManager.cachedFile, fileName, bitmap);
		}
		// Posted to the UI thread because the follow-up shows toasts and changes views.
		activity.runOnUiThread(new CropDoneRunnable(this));
	}
}
