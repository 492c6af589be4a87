package h5;

import tasks.TaskSource;

// Stands in for the GMS Tasks completion source (TaskCompletionSource) under its other name; see tasks.TaskSource.
public class i_2 extends TaskSource {
}
