/*
 * Holds one board post as immutable fields, plus two listeners that views can attach to the post.
 * Both listeners are built in field initializers with this instance as their target, so they exist
 * before the constructor body runs. equals and hashCode cover every field in the same order,
 * including both listeners. toString lists them all. Code holding a BoardVO can read boardNo, the
 * post's display strings and the image flag, and reach the tap and long-press handlers directly.
 */
package app.board.model;

import app.board.BlockClickListener;
import app.listener.BoardClickHandler;

public final class BoardVO {
    public final int boardNo;
    public final String userGenderImage;
    public final String boardRandomNickname;
    public final String boardTabNo;
    public final String boardTitle;
    public final String boardSdate;
    public final String boardHit;
    public final String commentCnt;
    public final boolean boardImg;
    public final String boardContentTextColor;
    /**
     * This handler gets type 4 and the post itself, so it is distinct for each BoardVO.
     */
    public final BoardClickHandler boardClick = new BoardClickHandler(4, this);
    /**
     * Type 1 makes a long press ask to block this post, sending its boardNo with block type
     * "place".
     */
    public final BlockClickListener blockListener = new BlockClickListener(1, this);

    /**
     * Values are stored as given, with no checks. Any string may be null, and equals and hashCode
     * treat null as a normal value.
     */
    public BoardVO(int boardNo, String userGenderImage, String boardRandomNickname, String boardTabNo, String boardTitle, String boardSdate, String boardHit, String commentCnt, boolean boardImg, String boardContentTextColor) {
        this.boardNo = boardNo;
        this.userGenderImage = userGenderImage;
        this.boardRandomNickname = boardRandomNickname;
        this.boardTabNo = boardTabNo;
        this.boardTitle = boardTitle;
        this.boardSdate = boardSdate;
        this.boardHit = boardHit;
        this.commentCnt = commentCnt;
        this.boardImg = boardImg;
        this.boardContentTextColor = boardContentTextColor;
    }

    /**
     * Fields are compared one by one and the method stops at the first difference. Strings use
     * null-aware equals, so two nulls match.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoardVO)) {
            return false;
        }
        BoardVO boardVO = (BoardVO) obj;
        if (this.boardNo != boardVO.boardNo) {
            return false;
        }
        if (this.boardImg != boardVO.boardImg) {
            return false;
        }
        String genderImage = this.userGenderImage;
        String otherGenderImage = boardVO.userGenderImage;
        if (genderImage != null ? !genderImage.equals(otherGenderImage) : otherGenderImage != null) {
            return false;
        }
        String nickname = this.boardRandomNickname;
        String otherNickname = boardVO.boardRandomNickname;
        if (nickname != null ? !nickname.equals(otherNickname) : otherNickname != null) {
            return false;
        }
        String tabNo = this.boardTabNo;
        String otherTabNo = boardVO.boardTabNo;
        if (tabNo != null ? !tabNo.equals(otherTabNo) : otherTabNo != null) {
            return false;
        }
        String title = this.boardTitle;
        String otherTitle = boardVO.boardTitle;
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        String sdate = this.boardSdate;
        String otherSdate = boardVO.boardSdate;
        if (sdate != null ? !sdate.equals(otherSdate) : otherSdate != null) {
            return false;
        }
        String textColor = this.boardContentTextColor;
        String otherTextColor = boardVO.boardContentTextColor;
        if (textColor != null ? !textColor.equals(otherTextColor) : otherTextColor != null) {
            return false;
        }
        String hit = this.boardHit;
        String otherHit = boardVO.boardHit;
        if (hit != null ? !hit.equals(otherHit) : otherHit != null) {
            return false;
        }
        String count = this.commentCnt;
        String otherCount = boardVO.commentCnt;
        if (count != null ? !count.equals(otherCount) : otherCount != null) {
            return false;
        }
        BoardClickHandler boardClickHandler = this.boardClick;
        BoardClickHandler boardClickHandler2 = boardVO.boardClick;
        if (boardClickHandler != null ? !boardClickHandler.equals(boardClickHandler2) : boardClickHandler2 != null) {
            return false;
        }
        BlockClickListener blockClickListener = this.blockListener;
        BlockClickListener blockClickListener2 = boardVO.blockListener;
        // BlockClickListener keeps Object's identity equality, and every BoardVO builds its own
        // listener. So this check passes only when both sides hold the very same listener object.
        return blockClickListener == null ? blockClickListener2 == null : blockClickListener.equals(blockClickListener2);
    }

    public final int hashCode() {
        // The hash starts from the post number and image flag, using 59 as the multiplier and 79
        // or 97 for the boolean. With boardNo 3 and boardImg true: (3+59)*59 = 3658, plus 79 is
        // 3737, times 59 is 220483. Int overflow wraps silently.
        int result = (((this.boardNo + 59) * 59) + (this.boardImg ? 79 : 97)) * 59;
        String genderImage = this.userGenderImage;
        // 43 stands in for any null field. Here it is replaced by the listener's own hash, because
        // blockListener is set in its initializer.
        int blockHash = 43;
        int withGenderImage = result + (genderImage == null ? 43 : genderImage.hashCode());
        String nickname = this.boardRandomNickname;
        int hashCode = ((withGenderImage * 59) + (nickname == null ? 43 : nickname.hashCode())) * 59;
        String tabNo = this.boardTabNo;
        int hashCode2 = (hashCode + (tabNo == null ? 43 : tabNo.hashCode())) * 59;
        String title = this.boardTitle;
        int hashCode3 = (hashCode2 + (title == null ? 43 : title.hashCode())) * 59;
        String sdate = this.boardSdate;
        int hashCode4 = (hashCode3 + (sdate == null ? 43 : sdate.hashCode())) * 59;
        String textColor = this.boardContentTextColor;
        int hashCode5 = (hashCode4 + (textColor == null ? 43 : textColor.hashCode())) * 59;
        String hit = this.boardHit;
        int hashCode6 = (hashCode5 + (hit == null ? 43 : hit.hashCode())) * 59;
        String count = this.commentCnt;
        // The comment count is the last string folded in before the two listener hashes.
        int hashCode7 = hashCode6 + (count == null ? 43 : count.hashCode());
        int withCount = hashCode7 * 59;
        BoardClickHandler boardClickHandler = this.boardClick;
        int hashCode8 = (withCount + (boardClickHandler == null ? 43 : boardClickHandler.hashCode())) * 59;
        BlockClickListener blockClickListener = this.blockListener;
        if (blockClickListener != null) {
            blockHash = blockClickListener.hashCode();
        }
        return hashCode8 + blockHash;
    }

    /**
     * The listing order differs from the field declarations: the text color appears before the hit
     * and comment counts.
     */
    public final String toString() {
        return "BoardVO(boardNo=" + this.boardNo + ", userGenderImage=" + this.userGenderImage + ", boardRandomNickname=" + this.boardRandomNickname + ", boardTabNo=" + this.boardTabNo + ", boardTitle=" + this.boardTitle + ", boardSdate=" + this.boardSdate + ", boardContentTextColor=" + this.boardContentTextColor + ", boardHit=" + this.boardHit + ", commentCnt=" + this.commentCnt + ", boardImg=" + this.boardImg + ", boardClick=" + this.boardClick + ", blockListener=" + this.blockListener + ")";
    }
}
