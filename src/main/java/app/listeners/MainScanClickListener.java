/*
 * Scan button on the main screen. When an ad is allowed it calls loadInterstitialAdForPdf();
 * otherwise it clears DirectoryManager.cachedFile and opens CaptureActivity with "iscardmode"
 * false.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.media.AdManager;
import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

public class MainScanClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainScanClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.canShowAd(mainActivity)) {
            mainActivity.loadInterstitialAdForPdf();
        } else {
            // This is the same reset MainCardModeListener performs before it launches capture.
            DirectoryManager.cachedFile = null;
            Intent intent = new Intent(mainActivity, CaptureActivity.class);
            intent.putExtra("iscardmode", false);
            mainActivity.startActivity(intent);
        }
    }
}
