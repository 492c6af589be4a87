package k6;

import executor.ListenerExecutor;

// Stands in for GMS TaskExecutors: a is the main-thread executor.
public final class c_2 {
    public static final ListenerExecutor a = new ListenerExecutor();
}
