/*
 * Base type for random bit sources. It holds one shared DEFAULT instance and the platform's
 * default source, which DefaultRandom forwards to.
 */
package app.random;

import app.platform.Platform;

public abstract class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final RandomSource source = Platform.INSTANCE.defaultRandom();

    public abstract int nextBits();
}
