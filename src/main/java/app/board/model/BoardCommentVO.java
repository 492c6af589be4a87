/*
 * Carries one comment's fields together with the click handlers that a view binds to reply, like,
 * delete, message and block actions. The handlers hold a reference back to this object and read
 * its number, parent number and nickname only when a view is clicked. equals, hashCode and
 * toString walk the fields in one fixed order: primitives first, then strings, then
 * childCommentList, then the handlers. CommentClickListener keeps Object's identity equals, and
 * every instance builds its own. So two separately built comments never compare equal, even with
 * identical data.
 */
package app.board.model;

import app.board.BlockClickListener;
import app.board.CommentClickListener;
import app.board.DmClickListener;

import androidx.databinding.ObservableArrayList;

/**
 * Value object for one comment. equals and hashCode cover every field, including the listeners and
 * childCommentList.
 */
public final class BoardCommentVO {
    /**
     * CommentClickListener reads this as the reply target and as the number sent in like and
     * delete tasks. BlockClickListener puts it under the "boardNo" key.
     */
    public final int boardCommentNo;
    public final int boardNo;
    /**
     * CommentClickListener turns this into the reply's parent. It uses this value when it is a
     * parent number, and boardCommentNo when it is -1.
     */
    public final int parentCommentNo;
    public final boolean boardCommentDeleted;
    public final int boardCommentLikeCnt;
    public final boolean myComment;
    public final boolean myLike;
    public final String userGenderImage;
    public final String boardCommentImgUrl;
    public final String boardCommentContent;
    public final String boardCommentSdate;
    /**
     * When reCommentClickListener fires, the reply bar shows this, followed by a space and the
     * reply prompt string.
     */
    public final String boardRandomNickname;

    public final String boardCommentContentTextColor;

    // replaced by null in the constructor
    public ObservableArrayList childCommentList = new ObservableArrayList();

    /**
     * These listeners receive this during field initialization, before the constructor body sets
     * the fields. They read comment fields only when clicked, which happens after construction.
     */
    public final CommentClickListener reCommentClickListener = new CommentClickListener(this, 0);
    /**
     * Type 1 sends a CommentActionTask with action mode 0 and hands the result to
     * BoardActionCallback with code 7.
     */
    public final CommentClickListener likeClickListener = new CommentClickListener(this, 1);
    /**
     * Type 2 falls into CommentClickListener's default branch, which sends action mode 1 with
     * callback code 8.
     */
    public final CommentClickListener deleteClickListener = new CommentClickListener(this, 2);

    public final DmClickListener dmClickListener = new DmClickListener(0);
    /**
     * Type 0 makes a long press ask to block this comment with block type "comment".
     */
    public final BlockClickListener blockListener = new BlockClickListener(0, this);

    /**
     * Arguments come in a different order from the field declarations, so call sites must follow
     * this signature.
     */
    public BoardCommentVO(int boardCommentNo, String userGenderImage, String boardRandomNickname, int boardNo, int parentCommentNo, String boardCommentImgUrl, String boardCommentContent, boolean boardCommentDeleted, String boardCommentSdate, boolean myComment, String boardCommentContentTextColor, int boardCommentLikeCnt, boolean myLike) {
        // Plain copies in parameter order. No argument is checked, so null strings are stored as
        // given and handled by the null-safe branches in equals and hashCode.
        this.boardCommentNo=boardCommentNo;
        this.userGenderImage=userGenderImage;
        this.boardRandomNickname=boardRandomNickname;
        this.boardNo=boardNo;
        this.parentCommentNo=parentCommentNo;
        this.boardCommentImgUrl=boardCommentImgUrl;
        this.boardCommentContent=boardCommentContent;
        this.boardCommentDeleted=boardCommentDeleted;
        this.boardCommentSdate=boardCommentSdate;
        this.myComment=myComment;
        this.boardCommentContentTextColor=boardCommentContentTextColor;
        this.boardCommentLikeCnt=boardCommentLikeCnt;
        // childCommentList is null after construction. equals and hashCode treat null as an
        // ordinary value.
        this.childCommentList=null;
        this.myLike=myLike;
    }
    /**
     * Returns true for the same instance. The instanceof test returns false for null and for any
     * other class.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoardCommentVO)) {
            return false;
        }
        BoardCommentVO boardCommentVO = (BoardCommentVO) obj;
        // The seven primitive fields are compared first, so any numeric or flag difference returns
        // before a string is touched.
        if (this.boardCommentNo != boardCommentVO.boardCommentNo) {
            return false;
        }
        if (this.boardNo != boardCommentVO.boardNo) {
            return false;
        }
        if (this.parentCommentNo != boardCommentVO.parentCommentNo) {
            return false;
        }
        if (this.boardCommentDeleted != boardCommentVO.boardCommentDeleted) {
            return false;
        }
        if (this.boardCommentLikeCnt != boardCommentVO.boardCommentLikeCnt) {
            return false;
        }
        if (this.myComment != boardCommentVO.myComment) {
            return false;
        }
        if (this.myLike != boardCommentVO.myLike) {
            return false;
        }
        String nickname = this.boardRandomNickname;
        String otherNickname = boardCommentVO.boardRandomNickname;
        // Null-safe comparison, used for every reference field below. Two nulls match, and null
        // never matches a non-null value.
        if (nickname != null ? !nickname.equals(otherNickname) : otherNickname != null) {
            return false;
        }
        String genderImage = this.userGenderImage;
        String otherGenderImage = boardCommentVO.userGenderImage;
        if (genderImage != null ? !genderImage.equals(otherGenderImage) : otherGenderImage != null) {
            return false;
        }
        String imgUrl = this.boardCommentImgUrl;
        String otherImgUrl = boardCommentVO.boardCommentImgUrl;
        if (imgUrl != null ? !imgUrl.equals(otherImgUrl) : otherImgUrl != null) {
            return false;
        }
        String content = this.boardCommentContent;
        String otherContent = boardCommentVO.boardCommentContent;
        if (content != null ? !content.equals(otherContent) : otherContent != null) {
            return false;
        }
        String sdate = this.boardCommentSdate;
        String otherSdate = boardCommentVO.boardCommentSdate;
        if (sdate != null ? !sdate.equals(otherSdate) : otherSdate != null) {
            return false;
        }
        String textColor = this.boardCommentContentTextColor;
        String otherTextColor = boardCommentVO.boardCommentContentTextColor;
        if (textColor != null ? !textColor.equals(otherTextColor) : otherTextColor != null) {
            return false;
        }
        // childCommentList is public and not final. A list assigned or filled after construction
        // takes part in equality from then on.
        ObservableArrayList list = this.childCommentList;
        ObservableArrayList list2 = boardCommentVO.childCommentList;
        if (list != null ? !list.equals(list2) : list2 != null) {
            return false;
        }
        // Each side holds its own listener instance, so from here on equal data alone is not
        // enough for equality.
        CommentClickListener listener = this.reCommentClickListener;
        CommentClickListener listener2 = boardCommentVO.reCommentClickListener;
        if (listener != null ? !listener.equals(listener2) : listener2 != null) {
            return false;
        }
        CommentClickListener listener3 = this.likeClickListener;
        CommentClickListener listener4 = boardCommentVO.likeClickListener;
        if (listener3 != null ? !listener3.equals(listener4) : listener4 != null) {
            return false;
        }
        CommentClickListener listener5 = this.deleteClickListener;
        CommentClickListener listener6 = boardCommentVO.deleteClickListener;
        if (listener5 != null ? !listener5.equals(listener6) : listener6 != null) {
            return false;
        }
        DmClickListener messageClickListener = this.dmClickListener;
        DmClickListener messageClickListener2 = boardCommentVO.dmClickListener;
        if (messageClickListener != null ? !messageClickListener.equals(messageClickListener2) : messageClickListener2 != null) {
            return false;
        }
        BlockClickListener blockClickListener = this.blockListener;
        BlockClickListener blockClickListener2 = boardCommentVO.blockListener;
        // The final handler comparison is returned directly instead of being tested and followed
        // by return true.
        return blockClickListener == null ? blockClickListener2 == null : blockClickListener.equals(blockClickListener2);
    }

    /**
     * hashCode uses the same field order as equals, so every field equals compares is also folded
     * into the hash.
     */
    public final int hashCode() {
        // Fields fold in with multiplier 59. A true flag adds 79, a false flag adds 97 and a null
        // reference adds 43. For boardCommentNo 1 and boardNo 2 the start is ((1 + 59) * 59 + 2) *
        // 59 = 208978. Overflow wraps silently.
        int result = (((((((((((((this.boardCommentNo + 59) * 59) + this.boardNo) * 59) + this.parentCommentNo) * 59) + (this.boardCommentDeleted ? 79 : 97)) * 59) + this.boardCommentLikeCnt) * 59) + (this.myComment ? 79 : 97)) * 59) + (!this.myLike ? 97 : 79)) * 59;
        String nickname = this.boardRandomNickname;
        // Starts at the null placeholder and is replaced below. blockListener's initializer means
        // the placeholder never survives.
        int blockHash = 43;
        // result already carries its trailing multiply by 59, so adding the nickname hash here is
        // the next fold step.
        int withNickname = result + (nickname == null ? 43 : nickname.hashCode());
        String genderImage = this.userGenderImage;
        int hashCode = ((withNickname * 59) + (genderImage == null ? 43 : genderImage.hashCode())) * 59;
        String imgUrl = this.boardCommentImgUrl;
        int hashCode2 = (hashCode + (imgUrl == null ? 43 : imgUrl.hashCode())) * 59;
        String content = this.boardCommentContent;
        int hashCode3 = (hashCode2 + (content == null ? 43 : content.hashCode())) * 59;
        String sdate = this.boardCommentSdate;
        int hashCode4 = (hashCode3 + (sdate == null ? 43 : sdate.hashCode())) * 59;
        String textColor = this.boardCommentContentTextColor;
        // The text color hash is computed alone and added to hashCode4 on the next line. Addition
        // commutes, so this gives the same value as folding it in directly.
        int hashCode5 = textColor == null ? 43 : textColor.hashCode();
        ObservableArrayList list = this.childCommentList;
        // Assigning or changing the list after the comment is stored in a HashSet or used as a
        // HashMap key changes this value and strands the entry.
        int hashCode6 = ((((hashCode5 + hashCode4) * 59) + (list == null ? 43 : list.hashCode())) * 59) + (this.reCommentClickListener == null ? 43 : this.reCommentClickListener.hashCode());
        int withReComment = 59 * hashCode6;
        CommentClickListener listener = this.likeClickListener;
        int hashCode7 = (withReComment + (listener == null ? 43 : listener.hashCode())) * 59;
        CommentClickListener listener2 = this.deleteClickListener;
        int hashCode8 = hashCode7 + (listener2 == null ? 43 : listener2.hashCode());
        int withDelete = hashCode8 * 59;
        DmClickListener messageClickListener = this.dmClickListener;
        int hashCode9 = (withDelete + (messageClickListener == null ? 43 : messageClickListener.hashCode())) * 59;
        BlockClickListener blockClickListener = this.blockListener;
        if (blockClickListener != null) {
            blockHash = blockClickListener.hashCode();
        }
        // The listener hashes are identity hashes, so equal-looking data can hash differently.
        // This stays consistent with equals, which also compares the listeners by identity.
        return hashCode9 + blockHash;
    }

    public final String toString() {
        // The handler fields print with Object's toString where their class does not override it,
        // as CommentClickListener does not. childCommentList prints as null after construction.
        return "BoardCommentVO(boardCommentNo=" + this.boardCommentNo + ", boardRandomNickname=" + this.boardRandomNickname + ", userGenderImage=" + this.userGenderImage + ", boardNo=" + this.boardNo + ", parentCommentNo=" + this.parentCommentNo + ", boardCommentImgUrl=" + this.boardCommentImgUrl + ", boardCommentContent=" + this.boardCommentContent + ", boardCommentDeleted=" + this.boardCommentDeleted + ", boardCommentSdate=" + this.boardCommentSdate + ", boardCommentLikeCnt=" + this.boardCommentLikeCnt + ", myComment=" + this.myComment + ", myLike=" + this.myLike + ", boardCommentContentTextColor=" + this.boardCommentContentTextColor + ", childCommentList=" + this.childCommentList + ", reCommentClickListener=" + this.reCommentClickListener + ", likeClickListener=" + this.likeClickListener + ", deleteClickListener=" + this.deleteClickListener + ", dmClickListener=" + this.dmClickListener + ", blockListener=" + this.blockListener + ")";
    }
}
