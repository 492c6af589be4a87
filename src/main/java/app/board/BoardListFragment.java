/*
 * Shows one tab of the board list. loadBoards runs BoardListCallable on the io scheduler and hands
 * the reply, on the main thread, to BoardListHandler, while the items sit in boardItems, which
 * onCreateView registers with the binding. modifyBoard swaps one changed post in place, and
 * onFragmentDestroy closes the socket when one was set.
 */
package app.board;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import app.rx.Observable;
import app.board.model.BoardVO;
import app.databinding.FragmentBoardBindingImpl;
import app.databinding.FragmentBoardBinding;
import app.widget.ScrollListener;
import app.message.MessageSender;
import app.rx.observers.CallbackObserver;
import static app.scheduler.AndroidSchedulers.mainThread;
import app.rx.operators.CallableObservable;
import app.adapter.BoardListAdapter;
import app.rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import yyy.banmalmode.R;

public class BoardListFragment extends BaseBoardFragment{

    public BoardListAdapter adapter;
    public CallbackObserver request;
    public MessageSender socket;
    public FragmentBoardBinding binding;
    public final String logTag = "BoardFragment =====================";
    public final ObservableArrayList boardItems = new ObservableArrayList();

    public int boardTabNo = 1;
    public int lastBoardNo = -1;
    public boolean hasNextPage = false;

    /**
     * Every key is required: a missing one throws JSONException and no BoardVO is made. Only
     * boardNo and boardImg are typed; counts such as boardHit stay strings.
     */
    public static BoardVO parseBoard(JSONObject json) throws JSONException  {
        return new BoardVO(json.getInt("boardNo"), json.getString("userGenderImage"), json.getString("boardRandomNickname"), json.getString("boardTabNo"), json.getString("boardTitle"), json.getString("boardSdate"), json.getString("boardHit"), json.getString("commentCnt"), json.getBoolean("boardImg"), json.getString("boardContentTextColor"));
    }

    /**
     * A lastBoardNo of -1 starts from an empty list; any other value keeps the current items.
     */
    public final void loadBoards(int tabNo, int lastBoardNo) {
        this.getBoardActivity().showLoading();
        if(-1 == lastBoardNo) this.boardItems.clear();
        // An earlier list request still loading is dropped, so its reply neither fills the list nor disposes this one.
        if(null != this.request) this.request.dispose();
        BoardListCallable callable = new BoardListCallable(tabNo,lastBoardNo);
        // The callable runs on the io scheduler and its reply arrives on the main thread.
        Observable schedulerObservable = new CallableObservable(callable).subscribeOn(Schedulers.io).observeOn(mainThread());
        BoardListHandler boardListHandler = new BoardListHandler(this,tabNo,0);
        CallbackObserver callbackObserver = new CallbackObserver(boardListHandler);
        schedulerObservable.subscribe(callbackObserver);
        this.request = callbackObserver;
    }

    /**
     * Replaces the first item whose boardNo matches the JSON's, at the same index, so a match on
     * the first item sets index 0. With no match, or with an empty list, nothing changes.
     */
    public final void modifyBoard(JSONObject json) throws JSONException {
        Log.d(this.logTag, "modifyData : " + json.toString());
        Iterator iterator = this.boardItems.iterator();
        int index = 0;

        while (iterator.hasNext()) {

            if(((BoardVO) iterator.next()).boardNo == json.getInt("boardNo")) {

                this.boardItems.set(index, parseBoard(json));

                break;
            }

            index++;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container){

        this.binding = (FragmentBoardBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_board, container, false), R.layout.fragment_board);
        this.binding.setVariable(this);

        this.adapter = new BoardListAdapter();

        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(this.adapter);

        // The list is registered and stored, the dirty flag is set under the binding's lock, and
        // only then is a rebind requested, so the rebind sees the new items.
        FragmentBoardBindingImpl listBinding = (FragmentBoardBindingImpl) this.binding;
        listBinding.updateRegistration(0, this.boardItems);
        listBinding.items = this.boardItems;
        synchronized (listBinding) {
            listBinding.dirtyFlags = listBinding.dirtyFlags | 1L;
        }
        listBinding.notifyPropertyChanged(8);
        listBinding.requestRebind();
        this.binding.recyclerView.addOnScrollListener(new ScrollListener(1, this));

        // Tab 1 with lastBoardNo -1, so the first load begins from an empty list.
        this.loadBoards(this.boardTabNo, this.lastBoardNo);
        return this.binding.mRoot;
    }

    @Override
    public final void onFragmentDestroy() {
        this.mCalled = true;

        if(null != this.socket) {
            this.socket.close("bye", 1000);
        }
    }
}
