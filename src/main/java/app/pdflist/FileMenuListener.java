/*
 * Handles the popup choices for one PDF row. Delete opens a confirmation dialog whose buttons get
 * CancelDeleteListener and ConfirmDeleteListener. Share sends the file as a FileProvider URI
 * through a chooser. Both deletePdf and share look up the file at owner.adapter.paths at
 * owner.position. loadAd shows a progress dialog and starts an ad request, and keeps both the
 * dialog and the loader in static AdManager fields for AdLoadListener.
 */
package app.pdflist;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import ads.AdLoader;
import ads.AdRequest;

import app.media.AdManager;
import app.media.MediaUtils;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;

public class FileMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final FileMenuClickListener owner;

    public final void loadAd(){

        // Stored in AdManager instead of on this listener, so other classes can reach the dialog
        // while the ad loads.
        AdManager.progressDialog= new ProgressDialog(owner.adapter.context);
        AdManager.progressDialog.setMessage("LoadingAd...");
        AdManager.progressDialog.show();

        AdManager.adLoader = new AdLoader(owner.adapter.context);
        AdManager.adLoader.setAdUnitId(AdManager.adUnitId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdManager.adLoader.delegate.loadAd(adRequest.requestData);
        AdManager.adLoader.setAdListener(new AdLoadListener(this));
    }

    /**
     * Deletes the row's file and drops its row; the adapter then shows the empty view if no row
     * is left.
     */
    public final void deletePdf() {
        // The file is deleted before its path is removed, while owner.position still points at it.
        // Removing first would shift the list and delete the next row's file.
        MediaUtils.deleteAndScan(owner.adapter.paths.get(owner.position));
        owner.adapter.paths.remove(owner.position);
        // Removal shifts every later row down by one, and a full refresh rebinds them so their
        // stored positions match again.
        owner.adapter.notifyDataSetChanged();
    }

    public FileMenuListener(FileMenuClickListener parent) {
        owner = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem manuItem) {

        if(manuItem.getItemId() == R.id.delete){

            AlertDialog.Builder ad=new AlertDialog.Builder(owner.adapter.context);
            ad.setMessage("Are You Sure Want To Delete ?");
            ad.setNegativeButton("No",new CancelDeleteListener(this));

            ad.setPositiveButton("DELETE",new ConfirmDeleteListener(this));

            ad.show();
        }

        else if(manuItem.getItemId() == R.id.share){

            File fileWithinMyDir = new File(owner.adapter.paths.get(owner.position));
            // The authority is the package name plus ".fileprovider" and has to match the app's
            // declared FileProvider. Receivers get a content URI instead of the raw path.
            Uri pdfUri = FileProvider.getUriForFile(owner.adapter.context, owner.adapter.context.getPackageName()+".fileprovider", fileWithinMyDir);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            // Lets the app chosen in the chooser read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, owner.adapter.context.getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_STREAM, pdfUri);

            String val=owner.adapter.context.getResources().getString(R.string.app_name)+" Created By :";

            share.putExtra(Intent.EXTRA_TEXT,val+"\n"+ new StringBuilder("https://play.google.com/store/apps/details?id=").append(owner.adapter.context.getPackageName()).toString());
            owner.adapter.context.startActivity(Intent.createChooser(share, "Share with..."));

        }
        // Returns true for every item, even an unmatched one, so each click is reported as
        // handled.
        return true;
    }
}
