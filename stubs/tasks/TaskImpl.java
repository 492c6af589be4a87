package tasks;

import com.google.android.gms.tasks.Task;

// Stands in for the GMS Tasks task under the name the app-set code uses; see com.google.android.gms.tasks.Task.
public class TaskImpl extends Task {
    public boolean canceled;
}
