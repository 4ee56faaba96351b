/*
 * Lists the non-empty subfolders of the documents directory, sorted by LastModifiedComparator, and
 * switches between the list and an empty-state layout. onResume rebuilds the list each time the
 * screen comes back, then refreshAdapter binds a new adapter to the same list. The search box's
 * watcher receives the activity.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import app.listeners.SearchTextWatcher;
import app.listeners.MyCreationFolderListener;

import app.pdflist.CreationFolderAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.LastModifiedComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("WrongConstant")
public class MyCreationActivity extends BaseActivity {

    /**
     * Evaluated at construction, so it is the activity itself.
     */
    public Context context = MyCreationActivity.this;
    public ArrayList<File> creations = new ArrayList<File>();

    public EditText searchBox;
    public LinearLayout contentLayout, emptyLayout;
    public RecyclerView creationList;
    public CreationFolderAdapter creationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        AdManager.showBanner(MyCreationActivity.this, (FrameLayout) findViewById(R.id.adMob_Ad));

        creationList = (RecyclerView) findViewById(R.id.creationList);
        creationList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        searchBox = (EditText) findViewById(R.id.searchBox);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);

        // creations is still empty here; onResume, which follows onCreate, fills it and refreshes
        // again.
        refreshAdapter();

        searchBox.addTextChangedListener(new SearchTextWatcher(MyCreationActivity.this));

    }

    @Override
    public void onResume() {
        super.onResume();

        // listFiles returns null if the directory cannot be listed; the list then stays empty and
        // the empty layout is shown.
        File[] subdirs = DirectoryManager.getInstance().getDocumentsDir(context).listFiles();
        creations.clear();
        if (subdirs != null) {
            for (File sub : subdirs) {
                // A folder with no entries, or a plain file, is left out of the list.
                if (sub.isDirectory() && sub.list().length > 0)
                    creations.add(sub);
            }
        }

        Collections.sort(creations, new LastModifiedComparator());

        // Visibility depends only on whether any qualifying folder was found.
        if (creations.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        refreshAdapter();

    }

    /**
     * Creates a new adapter on every call instead of notifying the old one, so adapter state is
     * reset; folder clicks go to MyCreationFolderListener.
     */
    public final void refreshAdapter() {
        creationAdapter = new CreationFolderAdapter(context, creations, new MyCreationFolderListener(MyCreationActivity.this));
        creationList.setAdapter(creationAdapter);
    }

    public void onBack(View v) {
        onBackPressed();
    }

}
