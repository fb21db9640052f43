/*
 * Holds three fixed integer arrays of attribute identifiers, grouped as theme, shape and motion
 * sets, with each array's entries in ascending numeric order.
 */
package app.attrs;

public abstract class StyleableAttrs {

	public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130968619, 2130968832};
	public static final int[] shapeAttrs = {2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804};
	public static final int[] motionAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968796, 2130968805, 2130968806, 2130968807, 2130969121};

}
