package collections;

import java.util.Collections;
import java.util.List;

/**
 * The one shared empty list.
 */
public final class EmptyLists {

	public static final List EMPTY = Collections.emptyList();

}
