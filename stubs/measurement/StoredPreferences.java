package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Stands in for the Analytics stored preferences: the last screen params and when they were kept.
public final class StoredPreferences {
    public final AtomicLong lastParamsTime = new AtomicLong();
    public final AtomicReference<String> lastParams = new AtomicReference<>();
}
