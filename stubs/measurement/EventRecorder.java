package measurement;

import android.os.Bundle;
import android.util.Log;

// Stands in for the Analytics event recorder: logging an event writes it to the log; host is its MeasurementHost.
public class EventRecorder {
    public Object host = MeasurementHost.current();

    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        Log.d("Measurement", origin + " " + name + " " + params);
    }
}
