/*
 * Opens the link of one MoreAppItem with an ACTION_VIEW intent, started from the ExitActivity held
 * by the owning JSON callback.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.MoreAppItem;

public class MoreAppClickListener implements View.OnClickListener {
	public final MoreAppItem entry;
	public final MoreAppsJsonCallback owner;
	
	public MoreAppClickListener(final MoreAppsJsonCallback owner, final MoreAppItem entry) {
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public void onClick(View view) {
		// The link string is parsed as given, and whatever app handles its scheme answers.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.link)));
	}
}
