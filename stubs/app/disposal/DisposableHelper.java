package app.disposal;

import io.reactivex.rxjava3.disposables.Disposable;

// Stands in for RxJava's DisposableHelper.dispose as the app calls it on an observer.
public final class DisposableHelper {

    public static void dispose(Disposable disposable) {
        disposable.dispose();
    }
}
