package app.errors;

// Stands in for the reactive library's exception helper: an error or unchecked exception as it is, anything else wrapped.
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
