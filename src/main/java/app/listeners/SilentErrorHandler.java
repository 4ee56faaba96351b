/*
 * Volley error listener whose handler does nothing, so a failed request brings no message and no
 * retry; the activity argument is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

// Ignores request errors
public class SilentErrorHandler implements Response.ErrorListener {
	public SilentErrorHandler(final ExitActivity activity){ }
	
	@Override
	public void onErrorResponse(VolleyError error) { }
}
