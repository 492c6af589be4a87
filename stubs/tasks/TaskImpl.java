package tasks;

import h5.o;

// Stands in for the GMS Tasks task under the name the app-set code uses; see h5.o.
public class TaskImpl extends o {
    public boolean canceled;
}
