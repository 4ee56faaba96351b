/*
 * Parses the more-apps JSON response into ExitActivity.moreApps and shows the whole list in
 * appList through a new LinkListAdapter.
 */
package app.listeners;

import app.model.MoreAppItem;
import app.pdflist.LinkListAdapter;

import com.android.volley.Response;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsListCallback implements Response.Listener<String> {
	
	public final ExitActivity activity;
	
	public MoreAppsListCallback(final ExitActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(String result) {
		// The list is replaced before parsing; on a JSONException no new adapter is set, and
		// appList keeps whatever it showed before.
		activity.moreApps = new ArrayList<MoreAppItem>();
		try {
			JSONObject jsObj = new JSONObject(result);
			JSONArray jsArray = jsObj.getJSONArray("moreapp");
			JSONObject jsObj2;
			for (int i = 0; i < jsArray.length(); i++) {
				jsObj2 = jsArray.getJSONObject(i);
				String appname = jsObj2.getString("appname");
				String appimg = jsObj2.getString("appimage");
				String applink = jsObj2.getString("applink");
				activity.moreApps.add(new MoreAppItem(appname, appimg, applink));
			}
			
			// Reached only when every item parses; an empty "moreapp" array still sets an adapter,
			// with no rows.
			activity.appAdapter = new LinkListAdapter(activity.moreApps, activity);
			activity.appList.setAdapter(activity.appAdapter);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
