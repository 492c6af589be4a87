package app.platform;

import app.random.RandomSource;
import app.random.StorageRandom;

// Stands in for Kotlin's platform implementations: the default random source is a per-thread java.util.Random.
public final class Platform {
    public static final Platform INSTANCE = new Platform();

    public RandomSource defaultRandom() {
        return new StorageRandom();
    }
}
