package androidx.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;

public final class c0_2 {

	/**
	 * True when the activity shows the night UI mode.
	 */
	public static boolean k(Activity activity) {
		int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return night == Configuration.UI_MODE_NIGHT_YES;
	}

}
