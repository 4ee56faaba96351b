/*
 * Opens the popup menu for one PDF row, anchored to that row's more button. Menu item clicks go to
 * a FileMenuListener, which reads the adapter, holder and position stored here.
 */
package app.pdflist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import docscanner.cam.scanner.document.pdf.image.R;

public class FileMenuClickListener implements View.OnClickListener {

    public final PdfListAdapter adapter;
    /**
     * Row index captured at bind time, used to index the adapter's path list.
     */
    public final int position;
    public final PdfListAdapter.PdfViewHolder holder;

    public FileMenuClickListener(PdfListAdapter parent, PdfListAdapter.PdfViewHolder holder, int position) {
        adapter = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menuPopup = new PopupMenu(adapter.context, holder.moreButton);

        menuPopup.getMenuInflater().inflate(R.menu.pdf_item_menu, menuPopup.getMenu());
        menuPopup.setOnMenuItemClickListener(new FileMenuListener(this));
        menuPopup.show();
    }
}
