// Stands in for RxJavaPlugins' error sink (onError).
package app.util;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ImageBinder {

    public static void handleError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
