/*
 * Handles taps on a pan's buttons by looking up two fragments by tag and acting on whichever are
 * attached. Types 0 and 1 each start a background ApiRequestTask for the pan number on every
 * present fragment, with results delivered on the main thread. The BanmalPanFragment gets a
 * PanBoardCallback, and the MyBoardFragment gets a ResponseConsumer after a loading indicator is
 * shown. Any other type opens the pan report alert, and only when the BanmalPanFragment is
 * present.
 */
package app.board;

import android.view.View;

import app.board.model.Pan;
import app.ui.BaseActivity;

import yyy.banmalmode.R;

public final class PanClickListener implements View.OnClickListener {
    public final int type;
    public final Pan pan;

    public PanClickListener(Pan pan, int type) {
        this.type=type;
        this.pan=pan;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BanmalPanFragment panFragment = (BanmalPanFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BANMALPAN");
                int panNo = pan.panNo;
                // Each fragment is checked separately, so one tap can start zero, one or two
                // requests.
                if (panFragment != null) {
                    // For type 0 the pan fragment's request uses task code 7 and callback code 4.
                    ApiRequestTask task = new ApiRequestTask(panNo, 7);
                    var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    PanBoardCallback callback = new PanBoardCallback(panFragment, 4);
                    var observer = new app.rx.observers.CallbackObserver(callback);
                    request.subscribe(observer);
                    // The observer is kept in the fragment's loadTask field, overwriting any
                    // earlier reference.
                    panFragment.loadTask = observer;
                }
                MyBoardFragment boardFragment = (MyBoardFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_MY_BOARD");
                if (boardFragment != null) {
                    // Only this branch shows loading before the request starts. The
                    // ResponseConsumer handles the response on the main thread.
                    boardFragment.getBoardActivity().showLoading();
                    ApiRequestTask task = new ApiRequestTask(panNo, 2);
                    var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    ResponseConsumer callback = new ResponseConsumer(boardFragment, 1);
                    var observer = new app.rx.observers.CallbackObserver(callback);
                    request.subscribe(observer);
                    boardFragment.loadTask = observer;
                }
                break;
            }
            // Type 1 follows the same path as type 0 with different codes: 8 and 5 for the pan
            // fragment, 3 and 2 for the board fragment.
            case 1: {
                BanmalPanFragment panFragment = (BanmalPanFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BANMALPAN");
                int panNo = pan.panNo;
                if (panFragment != null) {
                    ApiRequestTask task = new ApiRequestTask(panNo, 8);
                    var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    PanBoardCallback callback = new PanBoardCallback(panFragment, 5);
                    var observer = new app.rx.observers.CallbackObserver(callback);
                    request.subscribe(observer);
                    panFragment.loadTask = observer;
                }
                MyBoardFragment boardFragment = (MyBoardFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_MY_BOARD");
                if (boardFragment != null) {
                    boardFragment.getBoardActivity().showLoading();
                    ApiRequestTask task = new ApiRequestTask(panNo, 3);
                    var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    ResponseConsumer callback = new ResponseConsumer(boardFragment, 2);
                    var observer = new app.rx.observers.CallbackObserver(callback);
                    request.subscribe(observer);
                    boardFragment.loadTask = observer;
                }
                break;
            }
            default: {
                BanmalPanFragment panFragment = (BanmalPanFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BANMALPAN");
                if (panFragment != null) {
                    // The alert data is the pan number as a decimal string, for example "42" for
                    // pan 42, not JSON as in the block alert.
                    panFragment.getBoardActivity().showAlertWithData("TAG_ALERT_PAN_REPORT", panFragment.getString(R.string.more_report_alert_ment), panFragment.getString(R.string.agree),
                            "" + pan.panNo);
                }
                break;
            }
        }
    }
}
