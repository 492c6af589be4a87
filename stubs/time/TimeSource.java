package time;

// Stands in for the transport library's clock (Clock): getTime() reads the time in milliseconds.
public interface TimeSource {
    long getTime();
}
