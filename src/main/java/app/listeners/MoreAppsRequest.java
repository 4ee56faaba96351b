/*
 * Volley string request that adds one fixed form parameter under "data"; the activity argument is
 * not stored.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoreAppsRequest extends StringRequest {
	public MoreAppsRequest(final ExitActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
	
	@Override
	public Map<String, String> getParams() {
		// Volley sends these params as the form body of POST or PUT requests; LinkedHashMap keeps
		// their insertion order.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("data", "photodialerzone");
		return params;
	}
}
