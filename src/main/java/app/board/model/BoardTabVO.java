/*
 * Describes one board tab: its label, its number and the click handler a view binds to it. All
 * three feed equals, hashCode and toString.
 */
package app.board.model;

import android.view.View;

/**
 * Tab entry. Equality includes tabClickListener, so two tabs with the same text and number differ
 * whenever their listeners are not equal.
 */
public final class BoardTabVO {
    public final String text;
    public final int boardTabNo;
    /**
     * Any View.OnClickListener, possibly null. Its own equals decides whether two tabs with the
     * same text and number match.
     */
    public final View.OnClickListener tabClickListener;

    public BoardTabVO(String text, int boardTabNo, View.OnClickListener tabClickListener) {
        this.text=text;
        this.boardTabNo=boardTabNo;
        this.tabClickListener=tabClickListener;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoardTabVO)) {
            return false;
        }
        BoardTabVO boardTabVO = (BoardTabVO) obj;
        // The number is checked before the text, so tabs with different numbers return false
        // without a string comparison.
        if (this.boardTabNo != boardTabVO.boardTabNo) {
            return false;
        }
        String text = this.text;
        String otherText = boardTabVO.text;
        if (text != null ? !text.equals(otherText) : otherText != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.tabClickListener;
        View.OnClickListener onClickListener2 = boardTabVO.tabClickListener;

       return onClickListener == null ? onClickListener2 == null : onClickListener.equals(onClickListener2);
    }

    /**
     * Folds the number, then the text, then the listener, matching the order in equals. Equal tabs
     * hash alike as long as the listener's hashCode agrees with its equals.
     */
    public final int hashCode() {
        int tabNo = this.boardTabNo;

        // With boardTabNo 3, null text and a null listener: (3 + 59) * 59 = 3658, + 43 = 3701, *
        // 59 = 218359, + 43 = 218402.
        int result = (tabNo + 59) * 59;
        String text = this.text;
        int hashCode = (text == null ? 43 : text.hashCode()) + result;
        int withText = hashCode * 59;
        View.OnClickListener onClickListener = this.tabClickListener;

       return withText + (onClickListener == null ? 43 : onClickListener.hashCode());
    }

    public final String toString() {
        return "BoardTabVO(text=" + this.text + ", boardTabNo=" + this.boardTabNo + ", tabClickListener=" + this.tabClickListener + ")";
    }
}
