/*
 * Immutable pan data plus its own click listeners, built once per Pan so that each button acts on
 * the pan it belongs to.
 */
package app.board.model;

import app.board.BlockClickListener;
import app.board.PanClickListener;
import app.board.DmClickListener;

/**
 * One pan (a short post on an area's board), under the names of the JSON keys it is read from.
 */
public final class Pan {
    public final int panNo;
    public final String userGenderImage;
    public final String panContent;
    public final String panContentTextColor;
    public final String panRandomNickname;
    public final boolean myPan;
    public final boolean panDeleted;
    /**
     * Counts and dates stay strings as read from JSON.
     */
    public final String panLikeCnt;
    public final String panSdate;
    public final boolean myLike;
    /**
     * Field initializers run before the constructor body, so these listeners receive this Pan
     * while its fields still hold their defaults. The fields are set by the time any click reaches
     * them.
     */
    public final PanClickListener likeClickListener = new PanClickListener(this, 0);
    public final PanClickListener deleteClickListener = new PanClickListener(this, 1);
    public final PanClickListener reportClickListener = new PanClickListener(this, 2);
    public final BlockClickListener blockClickListener = new BlockClickListener(2, this);
    /**
     * Passes 1, so clicks take DmClickListener's default branch.
     */
    public final DmClickListener dmClickListener = new DmClickListener(1);

    public Pan(int panNo, String userGenderImage, String panContent, String panContentTextColor, String panRandomNickname, boolean myPan, boolean panDeleted, String panLikeCnt, String panSdate, boolean myLike) {
        this.panNo = panNo;
        this.userGenderImage = userGenderImage;
        this.panContent = panContent;
        this.panContentTextColor = panContentTextColor;
        this.panRandomNickname = panRandomNickname;
        this.myPan = myPan;
        this.panDeleted = panDeleted;
        this.panLikeCnt = panLikeCnt;
        this.panSdate = panSdate;
        this.myLike = myLike;
    }
}
