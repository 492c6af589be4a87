package config;

import java.util.HashMap;

// Stands in for the transport scheduler's config builder (SchedulerConfig.Builder): the values per priority and the clock.
public class ConfigBuilder {
    public final int kind;
    public Object values = new HashMap();
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
