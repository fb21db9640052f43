/*
 * Holds the About screen's root scroll view, its progress bar and the text views for developer
 * info, developer news and version, each set once in the constructor.
 */
package binding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of activity_about that AboutActivity writes to.
 */
public final class ActivityAboutBinding {

	public final ScrollView root;
	public final ProgressBar progressBar;
	public final TextView tvDevInfo;
	public final TextView tvDevNews;
	public final TextView tvVersion;

	public ActivityAboutBinding(ScrollView root, ProgressBar progressBar, TextView tvDevInfo, TextView tvDevNews, TextView tvVersion) {
		this.root = root;
		this.progressBar = progressBar;
		this.tvDevInfo = tvDevInfo;
		this.tvDevNews = tvDevNews;
		this.tvVersion = tvVersion;
	}

}
