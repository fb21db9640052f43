package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.TraceCompat;

public final class AppUtils {

	public static boolean isTracingEnabled() {
		return TraceCompat.isEnabled();
	}

	/**
	 * Opens the link in the app that handles it; the new task lets an application context start it.
	 */
	public static void openLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

}
