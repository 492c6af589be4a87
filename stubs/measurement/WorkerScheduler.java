package measurement;

// Stands in for the Analytics worker; there is no worker thread to check.
public final class WorkerScheduler {
    public void assertOnWorker() {
    }
}
