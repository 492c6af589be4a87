package androidx.activity;

// Stands in for androidx.activity's merged task class as the arch task executor sees it: a Runnable posted to the main thread.
public abstract class e implements Runnable {
}
