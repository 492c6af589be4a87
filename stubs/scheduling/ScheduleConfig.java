package scheduling;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

// Stands in for the transport scheduler's config (SchedulerConfig): a clock and the values per priority.
public class ScheduleConfig {
    public final Clock clock;
    public final Map values;

    public ScheduleConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
