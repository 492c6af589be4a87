/*
 * Receives each JSON reply for BanmalPanFragment and, by mode, shows a message, starts a write,
 * clears the input or fills the area spinner. Every mode then disposes the subscription it
 * answered: writeTask for the write reply and loadTask for the rest. Modes 1 and 3 start further
 * requests through the fragment.
 */
package app.board;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.board.model.PanAreaVO;
import app.common.CommonUtils;
import app.disposal.DisposableHelper;
import app.rx.observers.CallbackObserver;
import app.util.ToastUtil;
import app.adapter.AreaSpinnerAdapter;
import app.adapter.SpinnerSelectListener;

import yyy.banmalmode.R;

/**
 * Handles JSON responses for BanmalPanFragment, with mode picking the request kind. Every mode
 * reads "result" and "resultCode". Any result other than "SUCCESS" shows the code and skips the
 * success handling, but the subscription is still disposed.
 */
public final class PanBoardCallback implements app.rx.functions.ResultCallback {
    /**
     * Fixed at construction; one instance serves one kind of reply.
     */
    public final int mode;
    public final BanmalPanFragment owner;

    public PanBoardCallback(BanmalPanFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // app.rx.functions.ResultCallback
    public final void accept(Object value) throws JSONException {
        int mode = this.mode;
        BanmalPanFragment owner = this.owner;
        switch (mode) {
            // Mode 0: on success with code 1, the "data" string is shown as a toast.
            case 0: {
                JSONObject response = (JSONObject) value;
                // getString and getInt throw JSONException when a key is missing, which leaves
                // accept before the dispose at the end of the case.
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                // The comparison is exact and case-sensitive, so "success" counts as a failure.
                if (!"SUCCESS".equals(result)) {
                    // The label and code go to the shared error display, with the fragment's
                    // activity as its context.
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                } else if (1 == resultCode) {
                    ToastUtil.showToast(owner.getFragmentActivity(), response.getString("data"));
                }
                // getClass() throws NullPointerException right away when loadTask is null, before
                // dispose is reached.
                CallbackObserver loadTask = owner.loadTask;
                loadTask.getClass();
                // The disposal runs whatever the result, so the subscription ends once its one
                // reply is handled.
                DisposableHelper.dispose(loadTask);
                return;
            }
            // Mode 1: code 1 means writing may proceed and starts writePan. Any other code
            // shows "data" in an alert tagged TAG_ALERT_PAN_WRITE.
            case 1: {
                JSONObject response = (JSONObject) value;
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                } else if (1 == resultCode) {
                    // The write starts before loadTask is disposed. The two use separate
                    // subscriptions, so disposing loadTask leaves the write running.
                    owner.writePan();
                } else {
                    String message = response.getString("data");
                    // The alert's button reads the agree string, and the message is whatever
                    // "data" holds.
                    owner.getBoardActivity().showAlert("TAG_ALERT_PAN_WRITE", message, owner.getString(R.string.agree), false, true);
                }
                CallbackObserver loadTask = owner.loadTask;
                loadTask.getClass();
                DisposableHelper.dispose(loadTask);
                return;
            }
            // Mode 2 answers writePan. Code 1 hides the keyboard and empties the input, and
            // other codes toast "data". It disposes writeTask rather than loadTask because
            // writePan stores its subscription there.
            case 2: {
                JSONObject response = (JSONObject) value;
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                } else if (1 == resultCode) {
                    owner.getBoardActivity().hideKeyboard();
                    owner.binding.panEditText.setText("");
                } else {
                    ToastUtil.showToast(owner.getFragmentActivity(), response.getString("data"));
                }
                owner.writeTask.dispose();
                return;
            }
            // Mode 3 fills the area spinner. The first location becomes the current board, and its
            // list is loaded at once.
            case 3: {
                JSONObject response = (JSONObject) value;
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                } else if (1 == resultCode) {
                    // getJSONArray throws JSONException when "data" is missing or not an array,
                    // before the spinner is touched.
                    JSONArray locations = response.getJSONArray("data");
                    ArrayList areaList = new ArrayList();
                    // An empty array loads no board and leaves the button text unchanged, but an
                    // empty adapter is still set.
                    for (int index = 0; index < locations.length(); index++) {
                        JSONObject location = locations.getJSONObject(index);
                        if (index == 0) {
                            // The field is set before loadPanList is called with it, so the stored
                            // area and the loaded board agree.
                            owner.locationNo = location.getInt("locationNo");
                            owner.binding.areaButton.setText(location.getString("locationName"));
                            owner.loadPanList(owner.locationNo);
                        }
                        // Every location, the first included, becomes a PanAreaVO in array order.
                        // For locations 1 named A and 2 named B, board 1 loads, the button reads
                        // A, and the spinner gets two entries with area 1 at index 0.
                        int locationNo = location.getInt("locationNo");
                        String locationName = location.getString("locationName");
                        areaList.add(new PanAreaVO(locationName, locationNo));
                    }
                    owner.binding.areaSpinner.setAdapter(new AreaSpinnerAdapter(owner.getFragmentActivity(), areaList));
                    // Index 0 matches the board already loaded for the first location. The
                    // selection is applied without animation.
                    owner.binding.areaSpinner.setSelection(0, false);
                    // The listener gets the same areaList, so a selected position maps to the
                    // entry built above.
                    owner.binding.areaSpinner.setOnItemSelectedListener(new SpinnerSelectListener(owner, areaList));
                }
                CallbackObserver loadTask = owner.loadTask;
                loadTask.getClass();
                DisposableHelper.dispose(loadTask);
                return;
            }
            // Mode 4 and every other mode only report a failure and dispose loadTask.
            case 4: {
                JSONObject response = (JSONObject) value;
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                }
                CallbackObserver loadTask = owner.loadTask;
                loadTask.getClass();
                DisposableHelper.dispose(loadTask);
                return;
            }
            default: {
                JSONObject response = (JSONObject) value;
                String result = response.getString("result");
                int resultCode = response.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, owner.getFragmentActivity());
                }
                CallbackObserver loadTask = owner.loadTask;
                loadTask.getClass();
                DisposableHelper.dispose(loadTask);
                return;
            }
        }
    }
}
