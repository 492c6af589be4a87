package scheduling;

// Stands in for the transport scheduler's job flags (SchedulerConfig.Flag).
public enum JobFlag {
    DEVICE_IDLE
}
