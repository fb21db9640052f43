package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array, in its order.
 */
public final class ArrayCollection extends AbstractCollection {

	public final Object[] values;

	public ArrayCollection(Object[] values) {
		this.values = values;
	}

	@Override
	public Iterator iterator() {
		return Arrays.asList(this.values).iterator();
	}

	@Override
	public int size() {
		return this.values.length;
	}

}
