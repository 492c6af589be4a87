package app.update;

// Stands in for Play's in-app update options (AppUpdateOptions.defaultOptions(IMMEDIATE)).
public final class UpdateOptions {
    public static UpdateOptions defaults() {
        return new UpdateOptions();
    }
}
