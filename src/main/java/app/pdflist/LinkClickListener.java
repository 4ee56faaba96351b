/*
 * Opens a MoreAppItem's link with an ACTION_VIEW intent started from the adapter's context, so the
 * system picks the app that handles the URL.
 */
package app.pdflist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.MoreAppItem;

public class LinkClickListener implements View.OnClickListener {

    public final LinkListAdapter adapter;
    public final MoreAppItem item;

    public LinkClickListener(LinkListAdapter parent, MoreAppItem item) {
        adapter = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
        adapter.context.startActivity(intent);
    }
}
