package measurement;

import android.os.Bundle;

// Stands in for the Analytics event listener.
public interface MeasurementListener {
    void onEvent(String name, Bundle params);
}
