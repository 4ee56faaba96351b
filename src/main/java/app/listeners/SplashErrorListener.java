package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

public class SplashErrorListener implements qa.r_2.a_2 {
    public SplashErrorListener(SplashScreenActivity activity) {

    }

    /**
     * Errors are dropped: nothing is logged and the splash does not move on from here.
     */
    @Override
    public void a(qa.v_2 requestError) {
    }
}
