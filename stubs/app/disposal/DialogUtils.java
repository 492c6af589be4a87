package app.disposal;

import io.reactivex.rxjava3.disposables.Disposable;

// Stands in for RxJava's DisposableHelper.dispose as the app calls it on an observer, in both called forms.
public final class DialogUtils {

    public static void dispose(Disposable disposable) {
        disposable.dispose();
    }

    public static void cancel(Disposable disposable) {
        dispose(disposable);
    }
}
