/*
 * Volley error handler for the splash config request. It ignores every error, so a failed request
 * starts no further step from here.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

public class SplashErrorListener implements Response.ErrorListener {
    public SplashErrorListener(SplashScreenActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
    }
}
