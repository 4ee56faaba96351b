/*
 * Shows filter preview bitmaps in a strip and frames the thumbnail at selectedPosition. The
 * adapter reports taps through the callback but never changes selectedPosition itself. The owning
 * screen must set the field and rebind the rows for the frame to move.
 */
package app.pdflist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemCallback;

import docscanner.cam.scanner.document.pdf.image.R;

import java.util.ArrayList;

/**
 * The filter thumbnails of the filter screen, the one at selectedPosition framed; a tap calls the
 * callback with the position and the thumbnail.
 */
public class FilterThumbAdapter extends RecyclerView.Adapter<FilterThumbAdapter.ThumbViewHolder> {

    public Context context;
    public ArrayList<Bitmap> thumbnails;
    public ItemCallback callback;
    /**
     * Defaults to 0, so the first thumbnail is framed until the owner sets another position.
     */
    public int selectedPosition;

    public FilterThumbAdapter(Context context, ArrayList<Bitmap> thumbnails, ItemCallback callback) {
        this.context = context;
        this.thumbnails = thumbnails;
        this.callback = callback;
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        holder.thumb.setImageBitmap(thumbnails.get(position));
        // A resource id of 0 removes the background, so a recycled holder doesn't carry the frame
        // over to a row that is not selected.
        holder.thumb.setBackgroundResource(position == selectedPosition ? R.drawable.bg_selected_btn : 0);
    }

    @Override
    public int getItemCount() {
        // One row per bitmap; an empty list shows nothing.
        return thumbnails.size();
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumb;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.filterThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The callback receives the Bitmap as its item; the listener casts it if it needs the
            // type.
            int position = getAdapterPosition();
            callback.onItemClick(position, thumbnails.get(position));
        }
    }
}
