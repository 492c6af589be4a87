/*
 * Handles the reply to a request for the user's own list. On success it appends every entry of
 * "data" to the fragment's board or pan list, chosen by tab, and shows that list through a new
 * adapter. Otherwise it shows the result code. In both cases the loading view is then hidden and
 * the fragment's loadTask is disposed.
 */
package app.handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.board.BoardListFragment;
import app.board.MyBoardFragment;
import app.common.CommonUtils;
import app.adapter.BoardListAdapter;
import app.adapter.PanListAdapter;

/**
 * Kind 5: the board/my_list reply of the user's own posts ("place") or pans ("pan"), shown in the
 * my-posts list under that tab.
 */
public final class TabLoadConsumer implements app.rx.functions.ResultCallback {
    public final int kind;
    public final MyBoardFragment fragment;
    public final String tabName;

    public TabLoadConsumer(int kind, MyBoardFragment fragment, String tabName) {
        this.kind = kind;
        this.fragment = fragment;
        this.tabName = tabName;
    }

    @Override
    public final void accept(Object object) throws JSONException {
        JSONObject response = (JSONObject) object;
        // getInt and getString throw JSONException when the key is missing, so a reply without
        // them stops here, before the loading view is hidden.
        int resultCode = response.getInt("resultCode");
        // Both checks must pass: a "SUCCESS" reply with resultCode 2 still goes to the error
        // branch.
        if ("SUCCESS".equals(response.getString("result")) && 1 == resultCode) {
            JSONArray list = response.getJSONArray("data");
            // Only the tab "place" gets boards; any other tab name, "pan" included, is read as
            // pans.
            if ("place".equals(tabName)) {
                for (int i = 0; i < list.length(); i++) {
                    // Entries are appended and never cleared here, so a second reply adds to what
                    // the list already holds.
                    fragment.boardItems.add(BoardListFragment.parseBoard(list.getJSONObject(i)));
                }
                BoardListAdapter adapter = new BoardListAdapter();
                // The adapter gets the fragment's own list, not a copy, so later additions to
                // boardItems reach this adapter.
                adapter.items = fragment.boardItems;
                fragment.binding.boardRecyclerView.setAdapter(adapter);
            } else {
                for (int i = 0; i < list.length(); i++) {
                    fragment.panItems.add(MyBoardFragment.parsePan(list.getJSONObject(i)));
                }
                PanListAdapter adapter = new PanListAdapter();
                adapter.items = fragment.panItems;
                fragment.binding.boardRecyclerView.setAdapter(adapter);
            }
        } else {
            CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
        }
        fragment.getBoardActivity().hideLoading();
        // Disposing after the reply ends that request's task. This also runs after the error
        // branch.
        fragment.loadTask.dispose();
    }
}
