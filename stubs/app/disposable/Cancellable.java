package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

// Stands in for RxJava's Disposable on the scheduler side: cancel() is dispose().
public interface Cancellable extends Disposable {

    void cancel();

    @Override
    default void dispose() {
        cancel();
    }

    @Override
    default boolean isDisposed() {
        return false;
    }
}
