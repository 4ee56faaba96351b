/*
 * Handles MainActivity's navigation drawer items: sharing the app with text and the splash logo,
 * opening its store page or the policy page, and going to the PDF or creation screens. The last
 * two go through an interstitial ad when AdManager allows. Most branches only fill intent, and the
 * single startActivity at the end launches it. Ad branches leave intent null so that
 * MainActivity's loaders take over, and the no-ad creations branch starts its own activity. An
 * unknown item id leaves intent null and does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.media.DirectoryManager;

import docscanner.cam.scanner.document.pdf.image.R;
import docscanner.cam.scanner.document.pdf.image.Activity.MainActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.MyCreationActivity;
import docscanner.cam.scanner.document.pdf.image.Activity.PdfCreationActivity;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;
	
	public NavigationItemListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Intent intent = null;
		if (item.getItemId() == R.id.nav_share) {
			Intent share = new Intent(Intent.ACTION_SEND);
			// The logo is decoded from resources and inserted into the media store, which gives a
			// content URI that the receiving app can read.
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.splash_logo);
			share.putExtra(Intent.EXTRA_TEXT,
				new StringBuilder()
				.append("This Is An Amazing Document Scanner, You Can Get It From Here : \nhttps://play.google.com/store/apps/details?id=")
				.append(activity.getPackageName())
				.toString());
			String logoUri = MediaStore.Images.Media.insertImage(
				activity.getContentResolver(),
				bitmap,
				"title",
				"description");
			// insertImage gives null when the media store refuses the image; the text goes alone then.
			if (logoUri != null) {
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(logoUri));
			}
			
			// The image type is set even when no stream was attached, and createChooser lets the
			// user pick the target app.
			share.setType("image/*");
			intent = Intent.createChooser(share, "Share App");
			
		} else if (item.getItemId() == R.id.nav_rate) {
			// The store address is built from the running package name, so it always points at
			// this installed app.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				new StringBuilder()
				.append("https://play.google.com/store/apps/details?id=")
				.append(activity.getPackageName())
				.toString()));
		} else if (item.getItemId() == R.id.nav_policy) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.txt"));
		} else if (item.getItemId() == R.id.nav_gallery) {
			if (app.media.AdManager.canShowAd(activity)) {
				activity.loadInterstitialAdForGallery();
			} else {
				intent = new Intent(activity, PdfCreationActivity.class);
			}
		}
		else if (item.getItemId() == R.id.nav_camscanner) {
			if (app.media.AdManager.canShowAd(activity)) {
				// This item leads to MyCreationActivity, yet its ad path uses
				// loadInterstitialAdForCamera, as MainMyCreationClickListener does.
				activity.loadInterstitialAdForCamera();
			} else {
				DirectoryManager.cachedFile = null;
				activity.startActivity(new Intent(activity, MyCreationActivity.class));
			}
		}
		if (intent != null) {
			activity.startActivity(intent);
		}
		// Returning false tells NavigationView not to mark the tapped item as selected.
		return false;
	}
	
}
