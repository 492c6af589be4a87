package tasks;

import executor.ListenerExecutor;

import h5.o;

import java.util.function.Consumer;

// Stands in for the GMS Tasks success-listener entry: on a successful task it runs the listener with the result on its executor.
public final class CallbackListener implements Consumer<o> {
    private final ListenerExecutor executor;
    private final SuccessListener listener;

    public CallbackListener(ListenerExecutor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void accept(o task) {
        if (task.isSuccessful()) {
            Object result = task.getValue();
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
