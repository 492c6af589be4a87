package app.disposal;

import app.disposable.Cancellable;

// Stands in for RxJava's EmptyDisposable: already disposed, cancel() does nothing.
public enum NoOpCancellable implements Cancellable {
    INSTANCE;

    @Override
    public void cancel() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
