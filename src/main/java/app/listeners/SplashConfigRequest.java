package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.SplashScreenActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashConfigRequest extends ra.j_2 {
    public final SplashScreenActivity splashActivity;

    public SplashConfigRequest(SplashScreenActivity activity, int method, String url, qa.r_2.b_2 responseListener, qa.r_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.splashActivity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("app_package", splashActivity.getPackageName());
        return params;
    }
}
