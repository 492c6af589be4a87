package time;

// Stands in for the transport library's clock (also called app.time.Clock and p3.b_2): a() reads the time in milliseconds.
public interface TimeSource {
    long a();
}
