/*
 * ImagePageListener tied to a MyImageScanPage; it only keeps a reference to the page and declares
 * no methods.
 */
package app.listeners;

import callbacks.ImagePageListener;
import docscanner.cam.scanner.document.pdf.image.Activity.MyImageScanPage;

public class MyImageScanPageListener implements ImagePageListener {
    public final MyImageScanPage imagePage;

    public MyImageScanPageListener(MyImageScanPage activity) {
        this.imagePage = activity;
    }
}
