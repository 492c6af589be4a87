package random;

import java.util.Random;

import app.random.RandomSource;

// Stands in for Kotlin's random over a java.util.Random (AbstractPlatformRandom).
public abstract class PlatformRandom extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextBits() {
        // Takes no bit count and returns all 32 bits of nextInt, unlike Kotlin's
        // nextBits(bitCount), which keeps only the upper bitCount bits.
        return getRandom().nextInt();
    }
}
