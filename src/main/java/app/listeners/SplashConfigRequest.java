/*
 * Volley string request made from the splash screen that sends the app's package name as the
 * "app_package" parameter.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashConfigRequest extends StringRequest {
    public final SplashScreenActivity splashActivity;

    public SplashConfigRequest(SplashScreenActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.splashActivity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_package", splashActivity.getPackageName());
        return params;
    }
}
