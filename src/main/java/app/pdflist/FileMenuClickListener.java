package app.pdflist;

import android.view.View;

import docscanner.cam.scanner.document.pdf.image.R;

import j.ea_2;

/**
 * Opens the popup menu for one row, anchored on that row's more button.
 */
public class FileMenuClickListener implements View.OnClickListener {

    public final PdfListAdapter adapter;
    public final int position;
    public final PdfListAdapter.PdfViewHolder holder;

    public FileMenuClickListener(PdfListAdapter parent, PdfListAdapter.PdfViewHolder holder, int position) {
        adapter = parent;
        this.holder = holder;
        // Position is fixed at bind time, and the share action later looks up the path with it.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ea_2 menuPopup = new ea_2(adapter.context, holder.moreButton);

        h.f_2 inflater = new h.f_2(menuPopup.a);
        inflater.inflate(R.menu.pdf_item_menu, menuPopup.b);
        menuPopup.d = new FileMenuListener(this);
        menuPopup.c_4.d();
    }
}
