package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import executor.ListenerExecutor;

import java.util.function.Consumer;

// Stands in for the GMS Tasks success-listener entry: on a successful task it runs the listener with the result on its executor.
public final class CallbackListener implements Consumer<Task> {
    private final ListenerExecutor executor;
    private final OnSuccessListener listener;

    public CallbackListener(ListenerExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void accept(Task task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
