/*
 * Toggles the capture screen between ID-card mode and document mode. The current mode lives in the
 * static DirectoryManager.counter, which other code can read.
 */
package app.listeners;

import android.view.View;

import app.media.DirectoryManager;
import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.R;

public class CaptureModeClickListener implements View.OnClickListener {
    public final CaptureActivity captureActivity;

    public CaptureModeClickListener(CaptureActivity activity) {
        this.captureActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 2, including the first tap, switches to card mode. For example,
        // counter 1 becomes 2, both side icons are shown and startIdCardMode() runs, while counter
        // 2 goes back to 1 through resetToDocumentMode().
        if (DirectoryManager.counter != 2) {
            DirectoryManager.counter = 2;
            captureActivity.modeButton.setImageResource(R.drawable.document_icon);
            captureActivity.leftIcon.setVisibility(View.VISIBLE);
            captureActivity.rightIcon.setVisibility(View.VISIBLE);
            captureActivity.startIdCardMode();
        } else {
            DirectoryManager.counter = 1;
            captureActivity.modeButton.setImageResource(R.drawable.idcard_icon);
            captureActivity.resetToDocumentMode();
        }
    }
}
