package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.board.model.Pan;
import app.databinding.FragmentBanmalpanBindingImpl;
import app.databinding.FragmentBanmalpanBinding;
import app.message.MessageSender;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;
import app.scheduler.JsonRequestTask;
import app.adapter.PanListAdapter;

import yyy.banmalmode.R;

/**
 * Pan board for one area. PanBoardCallback mode 3 loads the area list first and then loads the
 * first area's posts.
 */
public class BanmalPanFragment extends BaseBoardFragment {
    public FragmentBanmalpanBinding binding;
    public PanListAdapter adapter;
    public MessageSender socket;
    public Disposable listTask;
    public Disposable writeTask;
    public int locationNo;
    public CallbackObserver loadTask;
    public final ObservableArrayList panItems = new ObservableArrayList();

    /**
     * Same fields as MyBoardFragment.parsePan. A missing key throws JSONException.
     */
    public static Pan parsePan(JSONObject panJson) throws JSONException {
        return new Pan(panJson.getInt("panNo"), panJson.getString("userGenderImage"), panJson.getString("panContent"), panJson.getString("panContentTextColor"), panJson.getString("panRandomNickname"), panJson.getBoolean("myPan"), panJson.getBoolean("panDeleted"), panJson.getString("panLikeCnt"), panJson.getString("panSdate"), panJson.getBoolean("myLike"));
    }

    /**
     * The reply goes to PanBoardCallback mode 2, which disposes writeTask.
     */
    public final void writePan() {
        this.writeTask = new CallableObservable(new ApiCallTask(1, this)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new PanBoardCallback(this, 2));
    }

    /**
     * Posts are cleared before the request so a new area's list starts empty. Callers set
     * locationNo themselves.
     */
    public final void loadPanList(int locationNo) {
        this.panItems.clear();
        // An earlier area's request still loading is dropped, so its reply neither fills the list nor disposes this one.
        if (this.listTask != null) this.listTask.dispose();
        this.listTask = new CallableObservable(new ApiRequestTask(locationNo, 6)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new BoardListHandler(this, locationNo, 1));
    }

    public final void submitPanText() {
        // Empty input sends nothing. Text made only of whitespace still passes this check.
        if (!"".equals(this.binding.panEditText.getText().toString())) {
            // The mode 1 reply decides whether writePan follows.
            this.loadTask = new CallbackObserver(new PanBoardCallback(this, 1));
            new CallableObservable(new JsonRequestTask(3)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.loadTask);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (FragmentBanmalpanBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_banmalpan, viewGroup, false), R.layout.fragment_banmalpan);
        this.binding.setViewModel(this);
        // Same list-attach pattern as the other list fragments, with the dirty flag set under the
        // binding's lock.
        FragmentBanmalpanBindingImpl panBinding = (FragmentBanmalpanBindingImpl) this.binding;
        panBinding.updateRegistration(0, this.panItems);
        panBinding.items = this.panItems;
        synchronized (panBinding) {
            panBinding.dirtyFlags |= 1L;
        }
        panBinding.notifyPropertyChanged(8);
        panBinding.requestRebind();
        this.adapter = new PanListAdapter();
        this.binding.panRecyclerView.setHasFixedSize(true);
        this.binding.panRecyclerView.setAdapter(this.adapter);
        // The area request starts last, after the adapter is set, because mode 3 fills the spinner
        // and loads the list.
        this.loadTask = new CallbackObserver(new PanBoardCallback(this, 3));
        new CallableObservable(new JsonRequestTask(4)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.loadTask);
        return this.binding.mRoot;
    }

    @Override
    public final void onFragmentDestroy() {
        this.mCalled = true;
        // "bye" is sent only when a socket is open.
        if (this.socket != null) {
            this.socket.close("bye", 1000);
        }
        // Requests still pending end with the screen.
        if (this.listTask != null) this.listTask.dispose();
        if (this.writeTask != null) this.writeTask.dispose();
        if (this.loadTask != null) this.loadTask.dispose();
    }
}
