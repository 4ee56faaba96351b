package app.listeners;

import android.content.Intent;

import app.media.AdManager;
import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;

/**
 * Opens the capture screen in card mode once I() or b() is reached.
 */
public class MainCardModeListener extends Xa.c_2 {
    public final MainActivity mainActivity;

    public MainCardModeListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void L() {
        if (AdManager.interstitialHelper.a()) {
            AdManager.loadingDialog.dismiss();
            AdManager.interstitialHelper.a.c();
        }
    }

    @Override
    public void I() {
        DirectoryManager.cachedFile = null;
        Intent intent = new Intent(mainActivity, CaptureActivity.class);
        intent.putExtra("iscardmode", true);
        mainActivity.startActivity(intent);
    }

    @Override
    public void b(int errorCode) {
        AdManager.loadingDialog.dismiss();
        DirectoryManager.cachedFile = null;
        Intent intent = new Intent(mainActivity, CaptureActivity.class);
        intent.putExtra("iscardmode", true);
        mainActivity.startActivity(intent);
    }
}
