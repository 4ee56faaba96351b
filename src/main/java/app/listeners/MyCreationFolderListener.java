/*
 * Opens a saved folder from the creations list. It stores the tapped folder in the static
 * DirectoryManager.cachedFile, which the capture launches reset to null, and starts
 * DocumentActivity with the folder name as "folderTitle".
 */
package app.listeners;

import android.content.Intent;

import callbacks.ItemCallback;
import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;

import java.io.File;

public class MyCreationFolderListener implements ItemCallback {
    public final MyCreationActivity myCreationActivity;

    public MyCreationFolderListener(MyCreationActivity activity) {
        this.myCreationActivity = activity;
    }

    @Override
    public void onItemClick(int position, Object item) {
        // The item must be a File, or the cast throws ClassCastException; the position argument is
        // not read.
        File folder = (File) item;
        DirectoryManager.cachedFile = folder;
        Intent intent = new Intent(myCreationActivity.context, DocumentActivity.class);
        intent.putExtra("folderTitle", folder.getName());
        myCreationActivity.startActivity(intent);
    }
}
