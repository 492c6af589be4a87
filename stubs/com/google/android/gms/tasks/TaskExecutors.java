package com.google.android.gms.tasks;

import executor.ListenerExecutor;

// Stands in for GMS TaskExecutors: a is the main-thread executor.
public final class TaskExecutors {
    public static final ListenerExecutor a = new ListenerExecutor();
}
