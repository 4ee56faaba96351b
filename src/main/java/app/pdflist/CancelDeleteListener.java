/*
 * Leaves the file untouched and closes the dialog; the owner it keeps takes no part in that.
 */
package app.pdflist;

import android.content.DialogInterface;

/**
 * No in the confirm dialog: only dismisses it.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public final FileMenuListener owner;

    public CancelDeleteListener(FileMenuListener parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
