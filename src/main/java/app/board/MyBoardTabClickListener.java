/*
 * Connects a tab button to MyBoardFragment.loadTab. It relies on onCreateView having set
 * placeButton and panButton, since a click reads both.
 */
package app.board;

import android.view.View;

/**
 * Click handler for one board tab. It keeps the tab name that a click loads.
 */
public final class MyBoardTabClickListener implements View.OnClickListener {
    public final MyBoardFragment boardFragment;
    public final String tabName;

    public MyBoardTabClickListener(MyBoardFragment boardFragment, String tabName) {
        this.boardFragment = boardFragment;
        this.tabName = tabName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyBoardFragment boardFragment = this.boardFragment;
        // Both tab buttons are cleared before the clicked view is selected, so only the clicked
        // tab stays selected.
        boardFragment.placeButton.setSelected(false);
        boardFragment.panButton.setSelected(false);
        view.setSelected(true);
        // The reload comes after the selection change, and loadTab empties both lists before
        // asking for this tab.
        boardFragment.loadTab(this.tabName);
    }
}
