package random;

import java.util.Random;

/**
 * The random source the app draws answers with.
 */
public final class DefaultRandom {

	public static final Random INSTANCE = new Random();

}
