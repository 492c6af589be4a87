/*
 * Immutable value built by its caller, click listener included, so choosing the tab runs whatever
 * listener was supplied and this class adds no behaviour of its own.
 */
package app.board.model;

import android.view.View;

/** A board tab offered on the write screen: its name, its description and what choosing it does. */
public final class BoardTab {
    public final int boardTabNo;
    public final String boardTabName;
    public final String boardTabDis;
    public final View.OnClickListener clickListener;

    public BoardTab(int boardTabNo, String boardTabName, String boardTabDis, View.OnClickListener clickListener) {
        this.boardTabNo = boardTabNo;
        this.boardTabName = boardTabName;
        this.boardTabDis = boardTabDis;
        this.clickListener = clickListener;
    }
}
