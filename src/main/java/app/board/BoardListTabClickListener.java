/*
 * A click marks the clicked view selected and reloads this listener's tab from the first page,
 * since -1 empties the list first.
 */
package app.board;

import android.view.View;

public final class BoardListTabClickListener implements View.OnClickListener {

    public final BoardListFragment fragment;
    public final int tabNo;

    public BoardListTabClickListener(BoardListFragment fragment, int tabNo) {
        this.fragment = fragment;
        this.tabNo = tabNo;
    }

    @Override
    public final void onClick(View view) {
        BoardListFragment boardFragment = this.fragment;
        // Throws NullPointerException here if no fragment was given.
        boardFragment.getClass();
        view.setSelected(true);

        boardFragment.loadBoards(tabNo,-1);
    }
}
