/*
 * Handles the reply of a list load for one of two fragments, chosen by type. Type 0 casts to
 * BoardListFragment, stores its paging state, rebuilds the tab buttons and appends board items;
 * any other type casts to BanmalPanFragment and appends pan items. On success each path closes the
 * fragment's current socket and opens a new one whose path ends in this handler's tabNo. Each path
 * then releases the request that fetched the list, so the fragment passed in must match the type
 * or the cast throws ClassCastException.
 */
package app.board;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.board.model.BoardTabVO;
import app.board.model.BoardVO;
import app.board.model.Pan;
import app.disposal.DisposableHelper;
import app.net.ApiClient;
import app.rx.functions.ResultCallback;
import app.databinding.ButtonBoardTabBinding;
import app.rx.observers.CallbackObserver;
import app.socket.SocketListener;
import app.common.CommonUtils;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;
import yyy.banmalmode.R;

public final class BoardListHandler implements ResultCallback {

    /**
     * Held as the base type; accept casts it to BoardListFragment for type 0 and to
     * BanmalPanFragment for every other type.
     */
    public final BaseBoardFragment fragment;

    /**
     * Used only in the socket path, not when parsing the reply.
     */
    public final int tabNo;
    public final int type;

    public BoardListHandler(BaseBoardFragment fragment, int tabNo, int type) {
        this.type = type;
        this.fragment = fragment;
        this.tabNo = tabNo;
    }

    @Override
    public final void accept(Object response) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, JSONException {
        int tabNo = this.tabNo;
        BaseBoardFragment fragment = this.fragment;
        switch (type) {
            case 0 : {
                BoardListFragment boardFragment = (BoardListFragment) fragment;
                JSONObject reply = (JSONObject) response;
                boardFragment.getClass();
                String result = reply.getString("result");
                int resultCode = reply.getInt("resultCode");

                if ("SUCCESS".equals(result)) {
                    if (1 == resultCode) {
                        JSONObject data = reply.getJSONObject("data");

                        // The server's boardTabNo is stored before the tabs are built because the
                        // selection below compares against it.
                        boardFragment.boardTabNo = data.getInt("boardTabNo");
                        boardFragment.lastBoardNo = data.getInt("lastBoardNo");
                        boardFragment.hasNextPage = data.getBoolean("nextPage");
                        JSONArray tabList = data.getJSONArray("boardTabList");
                        // Old tab buttons are removed first so a repeated load replaces them
                        // instead of adding duplicates.
                        boardFragment.binding.tabLayout.removeAllViews();
                        for (int i=0; i<tabList.length(); i++) {
                            JSONObject tab = tabList.getJSONObject(i);
                            int boardTabNo = tab.getInt("boardTabNo");
                            String boardTabName = tab.getString("boardTabName");
                            LayoutInflater layoutInflater = LayoutInflater.from(boardFragment.getFragmentActivity());
                            ButtonBoardTabBinding buttonBoardTabBinding = (ButtonBoardTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.button_board_tab,null,null);
                            // Each tab gets its own BoardListTabClickListener bound to that tab's
                            // number.
                            BoardTabVO boardTabVO = new BoardTabVO(boardTabName,boardTabNo, new BoardListTabClickListener(boardFragment, boardTabNo));
                            buttonBoardTabBinding.setItem(boardTabVO);

                            LinearLayout tabView = (LinearLayout) buttonBoardTabBinding.mRoot;
                            Button child = (Button) tabView.getChildAt(0);
                            // A tab is selected exactly when its number equals the stored
                            // boardTabNo; with tabs 1, 2, 3 and boardTabNo 3 only the third button
                            // is selected.
                            child.setSelected(boardFragment.boardTabNo == tabList.getJSONObject(i).getInt("boardTabNo"));
                            boardFragment.binding.tabLayout.addView(tabView);
                        }

                        // boardItems is never cleared here, so items from earlier loads stay and
                        // new ones are appended after them.
                        JSONArray boardList = data.getJSONArray("boardList");
                        for (int i=0; i<boardList.length(); i++) {
                            BoardVO boardVO = BoardListFragment.parseBoard(boardList.getJSONObject(i));
                            boardFragment.boardItems.add(boardVO);

                            // After each add, if the list cannot scroll further up it is already
                            // at the top, and scrolling to 0 keeps it pinned there.
                            if(!boardFragment.binding.recyclerView.canScrollVertically(-1)) {
                                boardFragment.binding.recyclerView.scrollToPosition(0);
                            }
                        }

                        // The previous socket is closed before the field is overwritten, so the
                        // fragment keeps only one open socket.
                        if(null != boardFragment.socket) {
                            boardFragment.socket.close("bye", 1000);
                        }
                        String apiUrl = Application.apiUrl;
                        boardFragment.socket = ApiClient.openWebSocket(apiUrl.replaceFirst("http", "ws") + "/board_list/" + tabNo, new SocketListener(boardFragment));
                    }
                } else {
                    // SUCCESS with a code other than 1 takes neither branch: no items, no socket
                    // and no error shown.
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, boardFragment.getFragmentActivity());
                }
                // hideLoading and disposal run on both the success and failure paths, once parsing
                // has succeeded.
                boardFragment.getBoardActivity().hideLoading();
                CallbackObserver callbackObserver = boardFragment.request;
                callbackObserver.getClass();
                DisposableHelper.dispose(callbackObserver);
                return;
            }
            default : {
                BanmalPanFragment panFragment = (BanmalPanFragment) fragment;
                JSONObject reply = (JSONObject) response;

                panFragment.getClass();
                String result = reply.getString("result");
                int resultCode = reply.getInt("resultCode");

                if ("SUCCESS".equals(result)) {
                    if (1 == resultCode) {
                        JSONArray pans = reply.getJSONArray("data");
                        // Items arrive newest first, so add them from the end
                        for (int i = pans.length() - 1; i >= 0; i--) {
                            // Each add is followed by a scroll to the last index; a reply of three
                            // items adds indices 2, 1, 0 in that order and ends showing the one
                            // from index 0.
                            Pan panItem = BanmalPanFragment.parsePan(pans.getJSONObject(i));
                            ObservableArrayList panItems = panFragment.panItems;
                            panItems.add(panItem);
                            panFragment.binding.panRecyclerView.scrollToPosition(panItems.size() - 1);
                        }
                    }

                    // This reconnect sits outside the resultCode check, so it runs for any SUCCESS
                    // reply, even when nothing was appended.
                    if(null != panFragment.socket) {
                        panFragment.socket.close("bye", 1000);
                    }
                    String apiUrl = Application.apiUrl;
                    panFragment.socket = ApiClient.openWebSocket(apiUrl.replaceFirst("http", "ws") + "/pan/" + tabNo, new SocketListener(panFragment));
                }
                else {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, panFragment.getFragmentActivity());
                }
                // The pan path disposes listTask directly instead of through DisposableHelper.
                panFragment.listTask.dispose();
                return;
            }
        }
    }

}
