/*
 * Empty base class that puts CommonUtils between IterableUtils and its parent.
 */
package app.util;

import utils.CommonUtils;

public abstract class IterableUtilsBase extends CommonUtils {
}
