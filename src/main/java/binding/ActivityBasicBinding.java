package binding;

import android.view.View;
import android.widget.TextView;

/**
 * The views of activity_basic, the ball screen.
 */
public final class ActivityBasicBinding {

	public final View root;
	public final TextView answerView;

	public ActivityBasicBinding(View root, TextView answerView) {
		this.root = root;
		this.answerView = answerView;
	}

}
