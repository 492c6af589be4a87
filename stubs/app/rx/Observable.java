/*
 * Wraps an RxJava 3 Observable, and each step delegates to it; unlike RxJava, subscribe gives the
 * observer its disposable only after the source's subscribe returns.
 */
package app.rx;

import app.rx.observers.CallbackObserver;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

// Stands in for RxJava's Observable as the app chains it (subscribeOn, observeOn, subscribe): each step is RxJava 3's own.
public class Observable {
    private final io.reactivex.rxjava3.core.Observable<Object> source;

    protected Observable(io.reactivex.rxjava3.core.Observable<Object> source) {
        this.source = source;
    }

    public final Observable subscribeOn(Scheduler scheduler) {
        return new Observable(source.subscribeOn(scheduler));
    }

    public final Observable observeOn(Scheduler scheduler) {
        return new Observable(source.observeOn(scheduler));
    }

    public final void subscribe(CallbackObserver observer) {
        DisposableHelper.setOnce(observer, source.subscribe(observer.consumer));
    }

    public final Disposable subscribe(Consumer<Object> consumer) {
        return source.subscribe(consumer);
    }
}
