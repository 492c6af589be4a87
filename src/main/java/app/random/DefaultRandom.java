/*
 * Produces random bits by delegating every nextBits call to RandomSource.source.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomSource implements Serializable {

    @Override // app.random.RandomSource
    public final int nextBits() {
        return RandomSource.source.nextBits();
    }
}
