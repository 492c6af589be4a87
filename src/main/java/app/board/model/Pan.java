package app.board.model;

import app.board.BlockClickListener;
import app.board.PanClickListener;
import app.board.UpdateMessageClickListener;

/**
 * One pan (a short post on an area's board), under the names its row binding reads: the content and
 * its colour show as the name, hidden marks the user's own pan and levelHidden a deleted one.
 */
public final class Pan {
    public final int panNo;
    public final String iconUrl;
    public final String name;
    public final String color;
    public final String score;
    public final boolean hidden;
    public final boolean levelHidden;
    public final String rank;
    public final String status;
    public final boolean favorite;
    public final PanClickListener panClickListener = new PanClickListener(this, 0);
    public final PanClickListener levelClickListener = new PanClickListener(this, 1);
    public final PanClickListener flagClickListener = new PanClickListener(this, 2);
    public final BlockClickListener blockClickListener = new BlockClickListener(2, this);
    public final UpdateMessageClickListener updateClickListener = new UpdateMessageClickListener(1);

    public Pan(int panNo, String userGenderImage, String panContent, String panContentTextColor, String panRandomNickname, boolean myPan, boolean panDeleted, String panLikeCnt, String panSdate, boolean myLike) {
        this.panNo = panNo;
        this.iconUrl = userGenderImage;
        this.name = panContent;
        this.color = panContentTextColor;
        this.score = panRandomNickname;
        this.hidden = myPan;
        this.levelHidden = panDeleted;
        this.rank = panLikeCnt;
        this.status = panSdate;
        this.favorite = myLike;
    }
}
