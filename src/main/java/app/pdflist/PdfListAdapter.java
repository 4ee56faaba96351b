/*
 * Lists PDF file paths in a RecyclerView, showing each file's name and size. Each row's more
 * button opens the delete/share popup, and a tap on the row goes to PdfItemClickListener. The
 * paths list is shared with the menu listeners, which remove entries and then call
 * notifyDataSetChanged. getItemCount also toggles the static emptyLayout on PdfCreationActivity,
 * so that view has to exist before the list first asks for its count. notifyMediaScanner asks the
 * media scanner to rescan the app-named folder on external storage.
 */
package app.pdflist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;
import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;
import java.util.ArrayList;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfViewHolder> {

    public Context context;
    public ArrayList<String> paths;

    public PdfListAdapter(Context context, ArrayList<String> listData) {
        this.context = context;
        paths = listData;
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View root=inflater.inflate(R.layout.content_pdf_list_item, parent, false);
        return new PdfViewHolder(root);
    }

    public void onBindViewHolder(PdfViewHolder holder, int position) {

        holder.name.setText(new File(paths.get(position)).getName());
        // File.length() gives 0 for a missing file, so a file deleted elsewhere shows as zero
        // bytes.
        holder.size.setText(getFormattedFileSize(new File(paths.get(position)).length()));
        // The captured position stays correct after a delete only because the menu code calls
        // notifyDataSetChanged, which rebinds rows with fresh positions.
        holder.moreButton.setOnClickListener(new FileMenuClickListener(this, holder, position));
        holder.itemView.setOnClickListener(new PdfItemClickListener(this, position));
    }

    /**
     * Picks the largest unit that keeps the value at or above 1: 1536 bytes passes 1.5 to the KB
     * string, 3145728 bytes passes 3.0 to the MB string.
     */
    private String getFormattedFileSize(long size) {
        Context context = this.context;
        // Without a context there are no format strings, so the size is left blank.
        if (context == null) {
            return "";
        } else if (size < 1024L) {
            // Cast to double so the bytes string gets a floating value like the other units, e.g.
            // 512 bytes passes 512.0.
            return String.format(context.getString(R.string.size_bytes), (double) size);
        } else if (size < Math.pow(1024, 2)) {
            return String.format(context.getString(R.string.size_kb), size / 1024.0);
        } else if (size < Math.pow(1024, 3)) {
            return String.format(context.getString(R.string.size_mb), size / Math.pow(1024, 2));
        } else {
            // Everything at or above 1073741824 bytes uses GB, e.g. 5368709120 bytes passes 5.0.
            return String.format(context.getString(R.string.size_gb), size / Math.pow(1024, 3));
        }
    }

    // Also shows the empty-state layout when there are no files.
    @Override
    public int getItemCount() {
        if(paths.isEmpty()){
            PdfCreationActivity.emptyLayout.setVisibility(LinearLayout.VISIBLE);
        }
        else {
            PdfCreationActivity.emptyLayout.setVisibility(LinearLayout.GONE);
        }
        return paths.size();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView name, size;
        public ImageView moreButton;

        public PdfViewHolder(View itemView) {

            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            size = (TextView) itemView.findViewById(R.id.size);
            moreButton = (ImageView) itemView.findViewById(R.id.more);
        }
    }

    public void notifyMediaScanner(Context context) {
        // The folder is the external storage root plus the app_name string, e.g. "<root>/<app
        // name>".
        File storageDir = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(storageDir));
        context.sendBroadcast(intent);
    }
}
