/*
 * Flash button on the capture screen. Each tap moves the CameraView flash one step through three
 * modes and sets the button icon to the drawable for the new mode.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.cameraview.controls.Flash;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.R;

public class FlashToggleListener implements View.OnClickListener {
    public final CaptureActivity captureActivity;

    public FlashToggleListener(CaptureActivity activity) {
        this.captureActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cycles the flash mode ON -> AUTO -> OFF -> ON and updates the icon
        ImageView flashIcon;
        int iconRes;
        if (captureActivity.cameraView.getFlash() == Flash.ON) {
            captureActivity.cameraView.setFlash(Flash.AUTO);
            flashIcon = captureActivity.flashButton;
            iconRes = R.drawable.auto;
        } else if (captureActivity.cameraView.getFlash() == Flash.AUTO) {
            captureActivity.cameraView.setFlash(Flash.OFF);
            flashIcon = captureActivity.flashButton;
            iconRes = R.drawable.flash;
        } else {
            // Any other mode, such as TORCH, returns here and leaves both the flash and the icon
            // unchanged.
            if (captureActivity.cameraView.getFlash() != Flash.OFF) {
                return;
            }
            captureActivity.cameraView.setFlash(Flash.ON);
            flashIcon = captureActivity.flashButton;
            iconRes = R.drawable.flash_on;
        }
        // The icon is set once per tap, after setFlash(). For example, going from AUTO to OFF
        // shows the flash drawable.
        flashIcon.setImageResource(iconRes);
    }
}
