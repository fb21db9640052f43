package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public final class CollectionHelpers {

	/**
	 * An element picked uniformly at random; the collection must not be empty.
	 */
	public static Object randomElement(Collection collection, Random random) {
		return new ArrayList<>(collection).get(random.nextInt(collection.size()));
	}

}
