package measurement;

// Stands in for the Analytics flags: paramsExpiry is how long kept params last, in milliseconds.
public final class MeasurementFlags {
    public static final Object paramsExpiry = 1800000L;

    public long getLong(String name, Object flag) {
        return (Long) flag;
    }
}
