/*
 * Shows MoreAppItem entries in a RecyclerView, each with a thumbnail that Glide loads from
 * imageUrl and a title. Tapping a row opens its link through LinkClickListener. The adapter keeps
 * a reference to the list passed in, not a copy, so later changes to that list appear only after
 * the adapter is notified.
 */
package app.pdflist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MoreAppItem;

import docscanner.cam.scanner.document.pdf.image.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LinkListAdapter extends RecyclerView.Adapter<LinkListAdapter.LinkViewHolder> {

    public ArrayList<MoreAppItem> items;
    public Context context;

    public LinkListAdapter(ArrayList<MoreAppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches rows itself.
        View root=inflater.inflate(R.layout.content_more_app_item, parent, false);
        return new LinkViewHolder(root);
    }

    public void onBindViewHolder(LinkViewHolder holder, int position) {

        MoreAppItem moreAppItem = items.get(position);
        // Glide is tied to the adapter's context, and each load goes into this row's thumbnail
        // view.
        Glide.with(context).load(moreAppItem.imageUrl).into(holder.thumbnail);
        holder.title.setText(moreAppItem.title);
        // A new listener is set on every bind, so a recycled row opens the link of the item it now
        // shows.
        holder.itemView.setOnClickListener(new LinkClickListener(this, moreAppItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;


        public LinkViewHolder(View itemView) {

            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
        }
    }
}
