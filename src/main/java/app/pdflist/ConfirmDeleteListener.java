/*
 * Chooses between the ad path and an immediate delete, based only on whether the device is online
 * at the moment of the tap.
 */
package app.pdflist;

import android.content.DialogInterface;

import app.media.AdManager;

/**
 * DELETE in the confirm dialog: with an ad due the file goes once the ad is done (AdLoadListener),
 * otherwise at once.
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final FileMenuListener owner;

    public ConfirmDeleteListener(FileMenuListener parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context is reached through the owning menu listener's adapter.
        if (AdManager.canShowAd(owner.owner.adapter.context)) {
            owner.loadAd();
        } else {
            owner.deletePdf();
        }
    }
}
