package util;

import android.app.Activity;
import android.content.res.Configuration;

public final class NightMode {

	/**
	 * True when the activity shows the night UI mode.
	 */
	public static boolean isOn(Activity activity) {
		int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return night == Configuration.UI_MODE_NIGHT_YES;
	}

}
