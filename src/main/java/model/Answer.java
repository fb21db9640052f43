package model;

import me.dorlerio.magic_8_ball.R;

/**
 * One answer of a pack; its type is 1 (yes), 2 (unsure) or 3 (no).
 */
public final class Answer {

	/**
	 * The text colour of each type, type 1 first.
	 */
	public static final int[] COLORS = {R.color.one, R.color.two, R.color.three};

	public final String text;
	public final int type;

	public Answer(String text, int type) {
		this.text = text;
		this.type = type;
	}

}
