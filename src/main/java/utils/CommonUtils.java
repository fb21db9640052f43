package utils;

import android.content.Context;
import android.view.View;

import me.dorlerio.magic_8_ball.R;

import util.AppUtils;

public class CommonUtils {

	/**
	 * The view with this id inside the root, or null.
	 */
	public static View findChildViewById(View rootView, int id) {
		return rootView.findViewById(id);
	}

	/**
	 * Opens this app's store page.
	 */
	public static void rateApp(Context context) {
		openInAndroidBrowser(context, context.getString(R.string.play_store_prefix) + context.getPackageName());
	}

	public static void openInAndroidBrowser(Context context, String url) {
		AppUtils.openLink(context, url);
	}

}
