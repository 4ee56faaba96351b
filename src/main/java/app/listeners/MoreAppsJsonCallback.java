/*
 * Parses the more-apps JSON response into ExitActivity.moreApps, then shows one randomly picked
 * entry's image on appIcon, which opens that entry's link on click. The list is replaced before
 * parsing starts, so a malformed response leaves it empty or only partly filled, with appIcon
 * unchanged.
 */
package app.listeners;

import app.model.MoreAppItem;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

import docscanner.cam.scanner.document.pdf.image.Activity.ExitActivity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsJsonCallback implements Response.Listener<String> {
	
	public final ExitActivity activity;
	
	public MoreAppsJsonCallback(final ExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		activity.moreApps = new ArrayList<>();
		try {
			JSONObject jsObj = new JSONObject(result);
			// Expects an object with a "moreapp" array whose items each hold appname, appimage and
			// applink strings; a missing key throws and ends the loop.
			JSONArray jsArray = jsObj.getJSONArray("moreapp");
			
			JSONObject jsObj2;
			for (int i = 0; i < jsArray.length(); i++) {
				jsObj2 = jsArray.getJSONObject(i);
				String appname = jsObj2.getString("appname");
				String appimg = jsObj2.getString("appimage");
				String applink = jsObj2.getString("applink");
				activity.moreApps.add(new MoreAppItem(appname, appimg, applink));
			}
			
			// show one random app's image and open its link on click
			if (activity.moreApps.size() != 0) {
				// nextInt(size) yields 0 to size-1, for example 0, 1 or 2 for three entries; the
				// size check keeps nextInt from receiving 0.
				MoreAppItem moreAppItem = activity.moreApps.get(new Random().nextInt(activity.moreApps.size()));
				Glide.with(activity).load(moreAppItem.imageUrl).into(activity.appIcon);
				activity.appIcon.setOnClickListener(new MoreAppClickListener(this, moreAppItem));
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
