package f7;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stands in for Firebase Messaging's bind request: b is the source completed when it is done.
public final class b0_2 {
    public final TaskCompletionSource b = new TaskCompletionSource();
}
