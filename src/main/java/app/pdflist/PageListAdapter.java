/*
 * Lists the page image files of one document and loads each into its cell with Glide. Taps go to
 * the ItemCallback with the File. The page list is the one passed in, so the caller must notify
 * the adapter after changing it.
 */
package app.pdflist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemCallback;

import com.bumptech.glide.Glide;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The pages of a document folder, each cell showing its page image; a tap calls the callback with
 * the position and the file.
 */
public class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageViewHolder> {

    public RecyclerView recyclerView;
    public Context context;
    /**
     * The caller's own list; its order is the order of the pages on screen.
     */
    public ArrayList<File> pages;
    public ItemCallback callback;

    public PageListAdapter(RecyclerView recyclerView, Context context, ArrayList<File> pages, ItemCallback callback) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.pages = pages;
        this.callback = callback;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Glide decodes the file off the main thread and, because the target is the same
        // ImageView, drops any earlier load for a recycled cell so an old page does not appear in
        // it.
        Glide.with(context).load(pages.get(position)).into(holder.page);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView page;

        public PageViewHolder(View itemView) {
            super(itemView);
            page = itemView.findViewById(R.id.page);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item passed on is the page's File, looked up at the current adapter position.
            int position = getAdapterPosition();
            callback.onItemClick(position, pages.get(position));
        }
    }
}
