package app.listeners;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class NativeMoreAppsRequest extends ra.j_2 {
	public NativeMoreAppsRequest(final ExitActivity activity, int method, String url, qa.r_2.b_2 listener, qa.r_2.a_2 errorListener) {
		super(method, url, listener, errorListener);
	}
	
	@Override
	public Map<String, String> d() {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("data", "photodialerzone_native");
		return params;
	}
}
