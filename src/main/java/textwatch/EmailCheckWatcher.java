/*
 * On each edit of the watched text, marks the join fragment's e-mail as unchecked and starts a
 * check of the new text off the main thread, with the answer handled back on the main thread.
 */
package textwatch;

import app.board.JoinFragment;
import app.board.MultiTaskCallable;
import app.board.ResultHandler;
import app.rx.Observable;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;

/**
 * The join form's e-mail watcher: every edit clears the accepted e-mail and asks the server again
 * (MultiTaskCallable kind 0, answered by ResultHandler kind 0).
 */
public final class EmailCheckWatcher implements TextChangeCallback {
    public final int kind;
    public JoinFragment fragment;

    public EmailCheckWatcher(int kind, Object target) {
        this.kind = kind;
        this.fragment = (JoinFragment) target;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        JoinFragment joinFragment = this.fragment;
        joinFragment.emailChecked = false;
        // The callable runs on the io scheduler, and its result is observed on the Android main
        // thread, where the ResultHandler can touch the fragment's views.
        Observable source = new CallableObservable(new MultiTaskCallable(0, joinFragment, text.toString())).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new ResultHandler(joinFragment, 0));
        source.subscribe(observer);
        // Stored on the fragment, replacing the observer that any earlier edit left there.
        joinFragment.requestObserver = observer;
    }
}
