package app.board;

import android.view.View;

/**
 * Click handler for one board tab. It keeps the tab name that a click loads.
 */
public final class BoardTabClickListener implements View.OnClickListener {
    public final BoardFragment boardFragment;
    public final String tabName;

    public BoardTabClickListener(BoardFragment boardFragment, String tabName) {
        this.boardFragment = boardFragment;
        this.tabName = tabName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardFragment boardFragment = this.boardFragment;
        // Both tab buttons are cleared before the clicked view is selected, so only the clicked
        // tab stays selected.
        boardFragment.placeButton.setSelected(false);
        boardFragment.panButton.setSelected(false);
        view.setSelected(true);
        boardFragment.loadTab(this.tabName);
    }
}
