/*
 * Builds the board screen's tab row at creation, then loads one tab at a time. loadTab sends
 * ApiCallTask on the io scheduler and hands the reply, on the main thread, to TabLoadConsumer.
 * loadTask holds the live subscription, so a newer load or the end of the screen can drop it. The
 * tab buttons hold MyBoardTabClickListener instances that call back into loadTab, and updatePan
 * swaps one changed pan in place.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.board.model.BoardTabVO;
import app.board.model.Pan;
import app.listener.BoardClickHandler;
import app.databinding.ButtonBoardTabBinding;
import app.databinding.FragmentMyBoardBinding;
import app.handler.TabLoadConsumer;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;

import yyy.banmalmode.R;

/**
 * Board screen with a "place" tab, a "pan" tab and an out button. Only the current tab's items are
 * loaded, and each tab switch reloads them.
 */
public class MyBoardFragment extends BaseBoardFragment {
    public FragmentMyBoardBinding binding;
    public CallbackObserver loadTask;
    /**
     * Set before the request starts, so it names the tab being loaded even while its reply is
     * pending.
     */
    public String currentTab;
    /**
     * Kept so a tab click can clear both buttons; null until onCreateView runs.
     */
    public Button placeButton;
    public Button panButton;
    public final ObservableArrayList boardItems = new ObservableArrayList();
    public final ObservableArrayList panItems = new ObservableArrayList();

    /**
     * Builds a Pan from one JSON object. Any missing key throws JSONException, so a partial object
     * yields no Pan. The field set is the same as BanmalPanFragment.parsePan, so change both
     * together.
     */
    public static Pan parsePan(JSONObject panJson) throws JSONException {
        return new Pan(panJson.getInt("panNo"), panJson.getString("userGenderImage"), panJson.getString("panContent"), panJson.getString("panContentTextColor"), panJson.getString("panRandomNickname"), panJson.getBoolean("myPan"), panJson.getBoolean("panDeleted"), panJson.getString("panLikeCnt"), panJson.getString("panSdate"), panJson.getBoolean("myLike"));
    }

    public final View createTabButton(String tabName, String title) {
        LayoutInflater inflater = LayoutInflater.from(getFragmentActivity());
        // Inflated with no parent, so the root is not attached; the caller adds it to a layout.
        ButtonBoardTabBinding itemBinding = (ButtonBoardTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_board_tab, null, null);
        // Each tab button carries its own listener holding the tab name it loads.
        itemBinding.setItem(new BoardTabVO(title, -1, new MyBoardTabClickListener(this, tabName)));
        // Returns the root view, which onCreateView casts to LinearLayout.
        return itemBinding.mRoot;
    }

    /**
     * Both lists are cleared before the request so the previous tab's items never mix with the new
     * tab's. loadTask is replaced on every call.
     */
    public final void loadTab(String tabName) {
        this.currentTab = tabName;
        getBoardActivity().showLoading();
        this.boardItems.clear();
        this.panItems.clear();
        // A tab still loading is dropped, so its reply neither fills the lists nor disposes this one.
        if (this.loadTask != null) this.loadTask.dispose();
        // The consumer gets the tab name, so the reply is applied for the tab that asked.
        this.loadTask = new CallbackObserver(new TabLoadConsumer(5, this, tabName));
        // The task runs on the io scheduler and its reply arrives on the main thread.
        new CallableObservable(new ApiCallTask(0, tabName)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.loadTask);
    }

    /**
     * Replaces the pan whose panNo matches in place, keeping its position. For example, a match on
     * the third item sets index 2. With no match the list stays unchanged, but the adapter is
     * still notified.
     */
    public final void updatePan(JSONObject panJson) throws JSONException {
        // panNo is read from the JSON once per compared item. On an empty list it is never read,
        // so a JSON without it throws only when there is something to compare.
        int index = 0;
        Iterator it = this.panItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((Pan) it.next()).panNo == panJson.getInt("panNo")) {
                // The new Pan builds fresh listeners bound to itself at construction.
                this.panItems.set(index, parsePan(panJson));
                break;
            } else {
                index++;
            }
        }
        this.binding.boardRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to viewGroup, then bound to the layout.
        FragmentMyBoardBinding listBinding = (FragmentMyBoardBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_my_board, viewGroup, false), R.layout.fragment_my_board);
        this.binding = listBinding;
        // Layout expressions read this fragment through the view model variable.
        listBinding.setViewModel(this);
        this.binding.boardRecyclerView.setHasFixedSize(true);
        // The tab layout is a LinearLayout whose first child is the Button. That Button is kept so
        // its selection can be toggled.
        ViewGroup placeTab = (LinearLayout) createTabButton("place", getString(R.string.place));
        this.placeButton = (Button) placeTab.getChildAt(0);
        // "place" starts selected to match the loadTab("place") call at the end of this method.
        this.placeButton.setSelected(true);
        this.binding.tabLayout.addView(placeTab);
        ViewGroup panTab = (LinearLayout) createTabButton("pan", getString(R.string.banmalpan));
        this.panButton = (Button) panTab.getChildAt(0);
        this.binding.tabLayout.addView(panTab);
        // The out button uses the same layout as the tabs but goes into tabParentLayout, not
        // tabLayout, so the RelativeLayout rules below place it.
        ButtonBoardTabBinding outBinding = (ButtonBoardTabBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(getFragmentActivity()), R.layout.button_board_tab, null, null);
        outBinding.setItem(new BoardTabVO(getString(R.string.out), -1, new BoardClickHandler(3, this)));
        // WRAP_CONTENT is replaced just below by fixed dimensions. The out button sits at the end,
        // vertically centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.sixteensix);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.control_button_size);
        layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.fifty));
        View view = outBinding.mRoot;
        view.setLayoutParams(layoutParams);
        this.binding.tabParentLayout.addView(view);
        // Runs last, once the tab row and both buttons exist.
        loadTab("place");
        return this.binding.mRoot;
    }

    @Override
    public final void onFragmentDestroy() {
        this.mCalled = true;
        // A tab still loading ends with the screen.
        if (this.loadTask != null) this.loadTask.dispose();
    }
}
