/*
 * Interstitial callbacks for the main screen's card-mode route. A loaded ad is shown after the
 * progress dialog is dismissed. Both later outcomes reset the static DirectoryManager.cachedFile
 * before starting CaptureActivity with "iscardmode" true.
 */
package app.listeners;

import android.content.Intent;

import app.media.AdManager;
import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

/**
 * Opens the capture screen in card mode once onAdClosed() or onAdFailedToLoad() is reached.
 */
public class MainCardModeListener extends ads.AdCallback {
    public final MainActivity mainActivity;

    public MainCardModeListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (AdManager.adLoader.isLoaded()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.show();
        }
    }

    @Override
    public void onAdClosed() {
        // MyCreationFolderListener sets cachedFile when a saved folder is tapped; it is reset to
        // null here before each capture launch.
        DirectoryManager.cachedFile = null;
        Intent intent = new Intent(mainActivity, CaptureActivity.class);
        intent.putExtra("iscardmode", true);
        mainActivity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The failure path dismisses the progress dialog itself, because onAdLoaded() would
        // otherwise have been the one to close it.
        AdManager.progressDialog.dismiss();
        DirectoryManager.cachedFile = null;
        Intent intent = new Intent(mainActivity, CaptureActivity.class);
        intent.putExtra("iscardmode", true);
        mainActivity.startActivity(intent);
    }
}
