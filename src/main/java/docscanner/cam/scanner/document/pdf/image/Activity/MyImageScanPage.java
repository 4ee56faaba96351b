/*
 * Hosts the crop step for one image: reads the path from the intent and adds a CropFragment built
 * with it and a listener bound to this activity. Back clears the camera temp directory; on
 * destroy, the shared cached output folder is removed if it holds nothing.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import androidx.fragment.app.FragmentTransaction;

import app.listeners.MyImageScanPageListener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import app.scanner.edit.CropFragment;

import base.BaseActivity;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.DirectoryManager;
import app.media.MediaUtils;

public class MyImageScanPage extends BaseActivity {

	public Context context = this;
	public FragmentTransaction transaction;
	public FrameLayout container;
	public String path;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The crop and filter fragments take their input in their constructors, so none can be
		// re-made from saved state; the screen starts again from its intent instead.
		super.onCreate(null);

		setContentView(R.layout.activity_crop);

		// Set by MainActivity as an absolute path; null if the extra is missing.
		path = getIntent().getStringExtra("path");
		Log.e("OOOOOOOOOOOOOOOOO","onCreate: "+path);
		container = (FrameLayout)findViewById(R.id.container);

		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(container.getId(), new CropFragment(path, new MyImageScanPageListener(MyImageScanPage.this)));
		transaction.commit();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// list() is null when the folder does not exist, so only an existing, empty folder is
		// deleted. cachedFile must already be set, since it is dereferenced directly.
		if (DirectoryManager.cachedFile.list() != null && DirectoryManager.cachedFile.list().length <= 0) {
			MediaUtils.deleteRecursive(DirectoryManager.cachedFile);
		}
	}

	@Override
	public void onBackPressed() {
		backPressedDispatcher.onBackPressed();
		// Runs after the dispatcher has handled back.
		MediaUtils.deleteRecursive(DirectoryManager.getInstance().getCameraTmpDir(context));
	}

}
