package m3;

import h3.i_2;

// Stands in for the transport library's work scheduler (WorkScheduler): a() schedules an upload for a context.
public interface d_2 {
    void a(i_2 transportContext, int attempt, boolean force);
}
