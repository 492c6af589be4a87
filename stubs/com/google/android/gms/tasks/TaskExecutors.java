package com.google.android.gms.tasks;

import executor.ListenerExecutor;

// Stands in for GMS TaskExecutors: MAIN_THREAD is the main-thread executor.
public final class TaskExecutors {
    public static final ListenerExecutor MAIN_THREAD = new ListenerExecutor();
}
