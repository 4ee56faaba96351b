/*
 * Exit screen with buttons to leave the app, go back to the main screen or rate the app, plus a
 * horizontal list of more apps. On creation it queues two requests to moreAppsUrl through the
 * shared Volley queue, each with its own success callback and error handler, which fill the list.
 * The back key does nothing, so the screen is left through its buttons.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import app.listeners.MoreAppsRequest;
import app.listeners.ExitToMainClickListener;
import app.listeners.ExitToMainSafeClickListener;
import app.listeners.ExitAppClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.MoreAppsJsonCallback;
import app.listeners.SilentErrorHandler;
import app.listeners.NativeMoreAppsRequest;
import app.listeners.MoreAppsListCallback;
import app.listeners.SilentNativeErrorHandler;

import app.pdflist.LinkListAdapter;

import app.model.MoreAppItem;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.VolleyHelper;

import docscanner.cam.scanner.document.pdf.image.R;

import java.util.ArrayList;

public class ExitActivity extends BaseActivity {

    public ImageView closeButton;

    public String moreAppsUrl = "https://apps.example/moreapp/moreapp.php";
    public LinkListAdapter appAdapter;
    public ArrayList<MoreAppItem> moreApps;
    public RecyclerView appList;
    public ImageView appIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);

        appIcon = findViewById(R.id.app_image);
        ((TextView) findViewById(R.id.title_more_apps)).setOnClickListener(new ExitToMainSafeClickListener(this));
        TextView exitButton = findViewById(R.id.title_exit_txt);
        exitButton.setOnClickListener(new ExitAppClickListener(this));
        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new ExitToMainClickListener(this));
        TextView rateButton = findViewById(R.id.exit_rate);
        rateButton.setOnClickListener(new RateAppClickListener(this));


        appList = findViewById(R.id.more_app_recycler);
        // Horizontal, so the app entries scroll side to side in one row.
        appList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        MoreAppsRequest zoneRequest = new MoreAppsRequest(this, 1, moreAppsUrl, new MoreAppsListCallback(this), new SilentNativeErrorHandler(this));
        // Both requests go to the same URL; each sends its response to a different callback.
        VolleyHelper.RequestQueueProvider.getInstance(this).addToRequestQueue(zoneRequest);
        NativeMoreAppsRequest nativeRequest = new NativeMoreAppsRequest(this, 1, moreAppsUrl, new MoreAppsJsonCallback(this), new SilentErrorHandler(this));
        VolleyHelper.RequestQueueProvider.getInstance(this).addToRequestQueue(nativeRequest);



    }

    /**
     * Left empty, so the system back key doesn't close this screen; leaving is up to the screen's
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
