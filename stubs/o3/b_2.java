package o3;

// Stands in for the transport library's critical section (SynchronizationGuard.CriticalSection): a() runs it.
public interface b_2 {
    Object a();
}
