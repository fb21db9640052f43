package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUtils {

	/**
	 * Opens the link in the app that handles it; the new task lets an application context start it.
	 */
	public static void openLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

}
