/*
 * Rebuilds the creation list on every edit of the search field. The activity's full folder list
 * stays untouched, and each pass copies its matches into a new adapter that replaces the visible
 * one, so clearing the text brings every folder back.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.pdflist.CreationFolderAdapter;

import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Narrows My Creations, as the user types, to the folders whose name holds the typed text (case
 * ignored).
 */
public class SearchTextWatcher implements TextWatcher {
    public final MyCreationActivity myCreationActivity;

    public SearchTextWatcher(MyCreationActivity activity) {
        this.myCreationActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both the query and each folder name are lower-cased; an empty query matches every
        // folder, because contains("") is true.
        String query = s.toString().toLowerCase();
        ArrayList<File> matches = new ArrayList<File>();
        for (File folder : myCreationActivity.creations) {
            if (folder.getName().toLowerCase().contains(query)) {
                matches.add(folder);
            }
        }
        // Only the activity's creationAdapter is replaced; creations keeps every folder for the
        // next keystroke.
        myCreationActivity.creationAdapter = new CreationFolderAdapter(myCreationActivity.context, matches, new MyCreationFolderListener(myCreationActivity));
        myCreationActivity.creationList.setAdapter(myCreationActivity.creationAdapter);
    }
}
