/*
 * Shows the pages of the current document folder, taken from DirectoryManager.cachedFile, in a
 * two-column grid. The list is reloaded from disk on every resume, so pages added through onAdd
 * and CaptureActivity appear on return. PDF export runs PdfExportTask on a thread kept in
 * workerThread, and back navigation interrupts it. The share and PDF buttons hand off to their
 * listeners. loadInterstitialAd shows a progress dialog and sends its ad result to
 * DocumentPdfDialogListener.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import ads.AdLoader;
import ads.AdRequest;

import app.listeners.DocumentItemClickListener;
import app.listeners.DocumentNoopClickListener;
import app.listeners.DocumentPdfClickListener;
import app.listeners.DocumentPdfDialogListener;
import app.listeners.DocumentShareClickListener;
import app.listeners.PdfExportTask;

import app.pdflist.PageListAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.media.AdManager;
import app.media.DirectoryManager;
import app.media.GridSpacingItemDecoration;
import app.media.LastModifiedComparator;

import docscanner.cam.scanner.document.pdf.image.R;

import callbacks.PdfExportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DocumentActivity extends BaseActivity {


    public TextView titleText;
    public PageListAdapter pageAdapter;
    public ArrayList<File> pageFiles = new ArrayList<>();
    public RecyclerView pageList;
    public ImageView shareButton;
    public ImageView pdfButton;
    /**
     * Read once in onCreate, so a later change to cachedFile does not move this screen to another
     * folder.
     */
    public File folderDir;
    public LinearLayout loadingLayout;
    public Context context = DocumentActivity.this;
    public String  folderTitle;
    /**
     * The most recent export thread; null until generatePdf is first called.
     */
    public Thread workerThread;


    public void loadInterstitialAd() {
        AdManager.progressDialog = new ProgressDialog(DocumentActivity.this);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();


        AdManager.adLoader = new AdLoader(DocumentActivity.this);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new DocumentPdfDialogListener(this));

    }

    @Override
    public void onBackPressed() {
        // interrupt only sets the export thread's interrupt flag and doesn't wait for it to end.
        if (workerThread != null){workerThread.interrupt();}
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document);
        AdManager.showBanner(context, findViewById(R.id.MainBanner));
        folderDir = DirectoryManager.cachedFile;
        pageList = (RecyclerView) findViewById(R.id.imageList);
        loadingLayout = findViewById(R.id.loading_layout);
        shareButton = (ImageView) findViewById(R.id.docs_export);
        pdfButton = (ImageView) findViewById(R.id.add_doc);
        titleText = (TextView) findViewById(R.id.folder_heading);
        pageList.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing is 10 px scaled to screen width with integer division: 10 on a 1080 px wide
        // screen, and 10*720/1080 = 6 on a 720 px one.
        pageList.addItemDecoration(new GridSpacingItemDecoration(2, (10 * context.getResources()
                .getDisplayMetrics().widthPixels) / 1080, true));
        // click listeners
        shareButton.setOnClickListener(new DocumentShareClickListener(this));
        pdfButton.setOnClickListener(new DocumentPdfClickListener(this));
        // Giving the overlay a click listener makes it clickable, so taps land on it rather than
        // on the grid underneath.
        loadingLayout.setOnClickListener(new DocumentNoopClickListener(this));
        folderTitle = getIntent().getStringExtra("folderTitle");
        titleText.setText(folderTitle);
        pageAdapter =
                new PageListAdapter(pageList, context, pageFiles, new DocumentItemClickListener(this));
        pageList.setAdapter(pageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // listFiles returns null when folderDir is not a readable directory; the list is then left
        // empty.
        File[] finalPageList = folderDir.listFiles();
        pageFiles.clear();
        if (finalPageList != null) {
            pageFiles.addAll(new ArrayList(Arrays.asList(finalPageList)));
            // In the order the pages were saved, oldest first.
            Collections.sort(pageFiles, Collections.reverseOrder(new LastModifiedComparator()));
            pageAdapter.notifyDataSetChanged();
        }
    }

    public void onAdd(View view) {
        startActivity(new Intent(this, CaptureActivity.class));
    }

    public void onBack(View view) {
        onBackPressed();
    }





    /**
     * Each call replaces workerThread, so back navigation interrupts only the latest export.
     */
    public void generatePdf(ArrayList<File> pdfImagelist, String title, PdfExportCallback callback) {
        loadingLayout.setVisibility(View.VISIBLE);
        workerThread = new Thread(new PdfExportTask(this, title, pdfImagelist, callback));
        workerThread.start();
    }



}
