/*
 * Records a tab choice on the write screen's tab text view and then toggles the tab list, so the
 * view itself carries the choice.
 */
package app.board;

import android.view.View;

/**
 * Selects a tab. It stores the tab number in writeBoardTabTextView's tag and the name as its text, then
 * toggles the tab list.
 */
public final class BoardWriteTabClickListener implements View.OnClickListener {
  public final BoardWriteFragment fragment;
  public final int tabNo;
  public final String tabName;

  public BoardWriteTabClickListener(BoardWriteFragment fragment, int tabNo, String tabName) {
    super();
    this.fragment = fragment;
    this.tabNo = tabNo;
    this.tabName = tabName;
  }

  @Override
  public final void onClick(View it) {
    // The number goes in as a boxed Integer, kept beside the visible name in the same view.
    this.fragment.binding.writeBoardTabTextView.setTag(this.tabNo);
    this.fragment.binding.writeBoardTabTextView.setText(this.tabName);
    this.fragment.toggleTabList();
  }

}
