/*
 * Supplies the calling thread's ThreadLocalRandom as the platform Random, checked for null.
 */
package app.util.random;

import random.PlatformRandom;
import app.util.ToastUtil;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public final Random getRandom() {
        // Fetched on each call and not stored, since the instance belongs to whichever thread
        // calls.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        ToastUtil.checkNotNullValue(current, "current()");
        return current;
    }
}
