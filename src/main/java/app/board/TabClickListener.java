package app.board;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public final BoardFragment2 fragment;
    public final int tabNo;

    public TabClickListener(BoardFragment2 boardFragment2, int i) {
        this.fragment = boardFragment2;
        this.tabNo = i;
    }

    @Override
    public final void onClick(View view) {
        int defaultTab = BoardFragment2.defaultTab;
        BoardFragment2 boardFragment = this.fragment;
        boardFragment.getClass();
        view.setSelected(true);

        boardFragment.loadBoards(tabNo,-1);
    }
}
