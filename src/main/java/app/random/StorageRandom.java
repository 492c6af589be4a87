/*
 * Supplies a java.util.Random by taking whatever implStorage.get() yields and casting it on every
 * getRandom call.
 */
package app.random;

import java.util.Random;

import v4.LazyThreadLocal;

public final class StorageRandom extends random.PlatformRandom {
    public final LazyThreadLocal implStorage = new LazyThreadLocal(8);

    @Override
    public final Random getRandom() {
        Object random = implStorage.get();
        return (Random) random;
    }
}
