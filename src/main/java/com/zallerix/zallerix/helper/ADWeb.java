/*
 * Opens a web address outside the app. openURLChromeCustomTab builds a Custom Tab with the app's
 * orange toolbar colors and sharing turned off. If launching it throws, it falls back to openURL,
 * which sends a plain view intent and only prints any exception instead of passing it on.
 */
package com.zallerix.zallerix.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.zallerix.zallerix.R;

public class ADWeb {
	
	public static void openURL(Context context, String url){
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// NEW_TASK lets a non-Activity Context start the viewer activity without Android
			// rejecting the call.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void openURLChromeCustomTab(Context context, Context activityContext, String url){
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorOrange));
		builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorOrangeLight));
		builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
		CustomTabsIntent customTabsIntent = builder.build();
		// The launch uses activityContext, while the colors and the fallback use context, so
		// callers pass both.
		try{
			customTabsIntent.launchUrl(activityContext, Uri.parse(url));
		}catch(Exception e){
			ADWeb.openURL(context, url);
		}
	}
}
