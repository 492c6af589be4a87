package v1;

import app.board.JoinFragment;
import app.board.MultiTaskCallable;
import app.board.ResultHandler;
import app.rx.Observable;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;
import textwatch.TextChangeCallback;

/**
 * The join form's e-mail watcher: every edit clears the accepted e-mail and asks the server again
 * (MultiTaskCallable kind 0, answered by ResultHandler kind 0).
 */
public final class f_2 implements TextChangeCallback {
    public final int kind;
    public JoinFragment w;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.w = (JoinFragment) target;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        JoinFragment joinFragment = this.w;
        joinFragment.pending = false;
        Observable source = new CallableObservable(new MultiTaskCallable(0, joinFragment, text.toString())).subscribeOn(Schedulers.io).observeOn(app.scheduler.Schedulers.getScheduler());
        CallbackObserver observer = new CallbackObserver(new ResultHandler(joinFragment, 0));
        source.subscribe(observer);
        joinFragment.viewModel = observer;
    }
}
