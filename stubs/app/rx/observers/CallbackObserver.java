package app.rx.observers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for RxJava's LambdaObserver (subscribe(onNext)): the consumer, and once subscribed the subscription that dispose() cancels.
public final class CallbackObserver extends AtomicReference<Disposable> implements Disposable {
    public final Consumer<Object> consumer;

    public CallbackObserver(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        Disposable upstream = get();
        return upstream != null && upstream.isDisposed();
    }
}
