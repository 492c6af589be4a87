package app.rx.functions;

import io.reactivex.rxjava3.functions.Consumer;

// Stands in for RxJava's Consumer under the app's name: accept(result) gets each result.
public interface ResultCallback extends Consumer<Object> {
}
