package measurement;

import java.time.Clock;

// Stands in for the Analytics singleton: its clock, stored preferences, flags and worker.
public final class MeasurementHost {
    private static final MeasurementHost INSTANCE = new MeasurementHost();

    public final Clock clock = Clock.systemUTC();
    public final StoredPreferences preferences = new StoredPreferences();
    public final MeasurementFlags config = new MeasurementFlags();
    public final WorkerScheduler scheduler = new WorkerScheduler();

    public static MeasurementHost current() {
        return INSTANCE;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkScheduler(WorkerScheduler scheduler) {
        checkComponent(scheduler);
    }

    public boolean isRestricted() {
        return false;
    }
}
