/*
 * Binds a list of folders to rows that show only each folder's name. A tap is passed to the
 * ItemCallback together with the folder, so the screen that owns the adapter decides what opening
 * a folder means. The list object is used as given, and its size sets the row count.
 */
package app.pdflist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemCallback;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per creation folder, showing its name; a tap calls the callback with the position and
 * the folder.
 */
public class CreationFolderAdapter extends RecyclerView.Adapter<CreationFolderAdapter.FolderViewHolder> {

    public Context context;
    /**
     * The list passed in, not a copy; SearchTextWatcher gives each new adapter its own filtered
     * list.
     */
    public ArrayList<File> folders;
    public ItemCallback callback;

    public CreationFolderAdapter(Context context, ArrayList<File> folders, ItemCallback callback) {
        this.context = context;
        this.folders = folders;
        this.callback = callback;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself; passing true would
        // add it twice.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        holder.name.setText(folders.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;

        public FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.folderName);
            // Each holder listens to its whole row, so a tap anywhere on the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not at bind time, so it still matches the list
            // after rows move.
            int position = getAdapterPosition();
            callback.onItemClick(position, folders.get(position));
        }
    }
}
