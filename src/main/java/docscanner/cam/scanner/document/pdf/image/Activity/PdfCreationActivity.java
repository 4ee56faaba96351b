/*
 * Shows the PDF files found in a MyPDFs folder under external storage, in a folder named after the
 * app. The path list and adapter are rebuilt on every resume. emptyLayout and pdfCount are static,
 * so they are reachable without an instance.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import app.pdflist.PdfListAdapter;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import docscanner.cam.scanner.document.pdf.image.R;

import app.media.AdManager;

import java.io.File;
import java.util.ArrayList;

public class PdfCreationActivity extends BaseActivity {

    public RecyclerView pdfList;
    public PdfListAdapter pdfAdapter;
    public ArrayList<String> pdfPaths = new ArrayList<String>();

    public static LinearLayout emptyLayout;
    public static int pdfCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_creation);

        AdManager.showBanner(PdfCreationActivity.this, (FrameLayout) findViewById(R.id.adMob_Ad));

        pdfList = (RecyclerView) findViewById(R.id.pdfList);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Path is the external storage root, then the app_name string, then "MyPDFs".
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + "MyPDFs");
        // Cleared first so coming back to the screen does not duplicate entries.
        pdfPaths.clear();
        findPdf(pdfFile, pdfPaths);

        pdfAdapter = new PdfListAdapter(PdfCreationActivity.this, pdfPaths);
        pdfList.setAdapter(pdfAdapter);
    }

    /**
     * Scans only the direct children of mFile, not subfolders, and appends to paths in listFiles
     * order. Names ending in ".pdf" or ".PDF" qualify, so "a.Pdf" is skipped; a missing or empty
     * folder adds nothing.
     */
    public void findPdf(File mFile, ArrayList<String> paths) {
        ArrayList<File> mPaths = new ArrayList<File>();
        File exPaths[] = mFile.listFiles();
        if (exPaths != null && exPaths.length > 0) {
            for (int i = 0; i < exPaths.length; i++) {
                if (exPaths[i].getName().endsWith(".pdf") || exPaths[i].getName().endsWith(".PDF")) {
                    mPaths.add(exPaths[i]);
                    paths.add(String.valueOf(exPaths[i]));
                }
            }
        }
    }

    public void onBack(View v) {
        onBackPressed();
    }

}
