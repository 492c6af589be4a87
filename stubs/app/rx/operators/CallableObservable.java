package app.rx.operators;

import app.rx.Observable;

import java.util.concurrent.Callable;

// Stands in for RxJava's ObservableFromCallable: the callable's one result, through RxJava 3's Observable.fromCallable.
public final class CallableObservable extends Observable {

    public CallableObservable(Callable<?> callable) {
        super(io.reactivex.rxjava3.core.Observable.fromCallable(callable));
    }
}
