/*
 * Shares every page image of the open document in one ACTION_SEND_MULTIPLE intent, with a
 * promotional text and a subject attached. Before building the intent it sets the static
 * MediaUtils.appContext and MediaUtils.prefs, which is state other code can read. The preferences
 * file is named after the package and opened in private mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import app.media.MediaUtils;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class DocumentShareClickListener implements View.OnClickListener {
    public final DocumentActivity documentActivity;

    public DocumentShareClickListener(DocumentActivity activity) {
        this.documentActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = documentActivity.context;
        ArrayList<File> pageFiles = documentActivity.pageFiles;

        MediaUtils.appContext = context;
        MediaUtils.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        MediaUtils.prefs.edit();
        // Relaxed VM policy so that file:// URIs can be shared
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra("android.intent.extra.TEXT", "This Is An Amazing Document Scanner, You Can Get It From Here : \n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        intent.setType("image/*");
        ArrayList imageUris = new ArrayList();
        Iterator it = pageFiles.iterator();
        while (it.hasNext()) {
            imageUris.add(Uri.fromFile((File) it.next()));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // The intent is started without a chooser. If no installed app can take it, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(intent);
    }
}
