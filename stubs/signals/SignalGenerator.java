package signals;

// Stands in for the ads SDK's signal generator: the event sink and request context its failure log reads.
public class SignalGenerator {
    public Object eventSink;
    public Object requestContext;
}
