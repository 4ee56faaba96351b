/*
 * Shows a swipeable pager of image files passed in by the launching intent, opening at a given
 * index, with actions to share or delete the current page. onCreate reads the file list and start
 * index, then hands the list to an inner PagerAdapter that builds one ImageView per page and loads
 * it with Glide. onShare reads the pager's current item into position before indexing files, so
 * the shared file matches what is on screen after swiping. The delete confirmation hands its
 * buttons to listener objects that receive this activity.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import app.listeners.ImagePageAdDialogListener;
import app.listeners.DismissDialogListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import com.bumptech.glide.Glide;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.AdManager;
import app.media.MediaUtils;

import java.io.File;
import java.util.ArrayList;

public class ImagePageViewActivity extends BaseActivity {

    /**
     * Field initializers run at construction, so this is the activity itself; it serves both as
     * the adapter's view context and as the context that starts the share intent.
     */
    public Context context = this;
    public ArrayList<File> files = new ArrayList<File>();

    public ViewPager pager;
    public ImagePagerAdapter adapter;
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_page_view);

        AdManager.showBanner(ImagePageViewActivity.this, (FrameLayout) findViewById(R.id.adMob_Ad));
        // Requires a serializable ArrayList<File> under "allfile"; the adapter reads its size
        // directly, so a missing extra leaves files null.
        files = (ArrayList<File>) getIntent().getSerializableExtra("allfile");
        // Start index, defaulting to 0; setCurrentItem below uses it, and onShare later overwrites
        // it with the pager's live position.
        position = getIntent().getIntExtra("pos",0);

        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new ImagePagerAdapter(context, files);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
    }

    public class ImagePagerAdapter extends PagerAdapter {

        public ArrayList<File> pageFiles = new ArrayList<File>();
        public Context context;

        /**
         * Keeps the caller's list reference rather than building its own, so adapter and activity
         * index into the same files.
         */
        public ImagePagerAdapter(Context context, ArrayList<File> pageFiles) {
            this.context = context;
            this.pageFiles = pageFiles;
        }

        @Override
        public int getCount() {
            return pageFiles.size();
        }

        /**
         * Each page is a new ImageView added to the container and returned as its key;
         * isViewFromObject then matches by identity, and destroyItem removes that same view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(context);
            Glide.with(context).load(pageFiles.get(position)).into(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Only builds and shows the confirmation dialog; the delete work runs in the positive-button
     * listener, which is given this activity, and "NO" goes to a dismiss listener.
     */
    public void onDelete(View v){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are You Sure Want To Delete This Item ?");

        ImagePageAdDialogListener deleteListener = new ImagePageAdDialogListener(this);
        builder.setPositiveButton("DELETE", deleteListener);

        DismissDialogListener dismissListener = new DismissDialogListener(this);
        builder.setNegativeButton("NO", dismissListener);

        builder.create().show();

    }

    public void onShare(View v){

        // Refreshed because the user may have swiped since onCreate; for example, opened at 2 and
        // swiped right twice, position becomes 4.
        position = pager.getCurrentItem();

        Context shareContext = this.context;
        // Sets MediaUtils' static context and preferences before sharing.
        MediaUtils.appContext = shareContext;
        MediaUtils.prefs = shareContext.getSharedPreferences(shareContext.getPackageName(), Context.MODE_PRIVATE);
        MediaUtils.prefs.edit();

        // Allows sharing plain file:// URIs
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        String absolutePath = files.get(position).getAbsolutePath();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Takes the text after the last dot, e.g. "/d/page.JPG" gives "JPG"; with no dot,
        // lastIndexOf returns -1 and the whole path is used.
        String extension = absolutePath.substring(absolutePath.lastIndexOf(".") + 1, absolutePath.length());
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

        // The extension is compared case-insensitively. PDF and unlisted types attach the text and
        // file stream and fall through to the shared setType and send below; png and jpg take
        // their own path and return early.
        if (extension.equalsIgnoreCase("pdf")) {
            intent.putExtra(Intent.EXTRA_TEXT,
                    "This Is An Amazing Document Scanner, You Can Get It From Here : \nhttps://play.google.com/store/apps/details?id="
                    + shareContext.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(absolutePath)));
        } else {
            if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg")) {
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(absolutePath)));
                intent.putExtra(Intent.EXTRA_TEXT,
                        "This Is An Amazing Document Scanner, You Can Get It From Here : \nhttps://play.google.com/store/apps/details?id="
                        + shareContext.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Image shares go through a chooser titled "Share Image" and return here, so the
                // try/catch below covers only the other cases.
                shareContext.startActivity(Intent.createChooser(intent, "Share Image"));
                return;
            }
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(absolutePath)));
            intent.putExtra(Intent.EXTRA_TEXT,
                    "This Is An Amazing Document Scanner, You Can Get It From Here : \nhttps://play.google.com/store/apps/details?id="
                    + shareContext.getPackageName());
        }

        // getMimeTypeFromExtension gives null for an extension it does not know.
        intent.setType(mimeType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app accepts the intent, a toast is shown instead of letting
        // ActivityNotFoundException escape.
        try {
            shareContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MediaUtils.showToast(shareContext, "No handler for this type of file.");
        }

    }

    public void onBack(View v){
        onBackPressed();
    }

}
