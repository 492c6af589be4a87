/*
 * Turns a long press on a comment, a board post or a pan into a block confirmation alert on the
 * hosting BaseActivity. The constructor fixes a type code and a target object. onLongClick casts
 * the target to match the code, picks the block kind and number, and packs both as JSON. That JSON
 * is the data attached to the "TAG_ALERT_BLOCK" alert.
 */
package app.board;

import android.view.View;

import app.board.model.BoardCommentVO;
import app.board.model.BoardVO;
import app.board.model.Pan;
import app.ui.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.R;

public final class BlockClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public BlockClickListener(int type, Object target) {
        this.type=type;
        this.target=target;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseActivity baseActivity;
        String message;
        String agreeText;
        int boardNo;
        String blockType;
        // The type decides the cast: 0 needs a BoardCommentVO, 1 a BoardVO, and any other value a
        // Pan. A mismatched target throws ClassCastException. The view's context must be a
        // BaseActivity.
        switch (type) {
            case 0:
                BoardCommentVO commentVO = (BoardCommentVO) target;
                baseActivity = (BaseActivity) view.getContext();
                message = view.getContext().getString(R.string.block_alert_ment);
                agreeText = view.getContext().getString(R.string.agree);
                boardNo = commentVO.boardCommentNo;
                blockType = "comment";
                break;
            case 1:
                BoardVO boardVO = (BoardVO) target;
                baseActivity = (BaseActivity) view.getContext();
                message = view.getContext().getString(R.string.block_alert_ment);
                agreeText = view.getContext().getString(R.string.agree);
                boardNo = boardVO.boardNo;
                blockType = "place";
                break;
            default:
                Pan pan = (Pan) target;
                baseActivity = (BaseActivity) view.getContext();
                message = view.getContext().getString(R.string.block_alert_ment);
                agreeText = view.getContext().getString(R.string.agree);
                boardNo = pan.panNo;
                blockType = "pan";
                break;
        }
        // For a comment numbered 12, the alert data is {"type":"comment","boardNo":12}. The
        // "boardNo" key carries the comment or pan number in those cases.
        try {
            JSONObject json = new JSONObject();
            json.put("type", blockType);
            json.put("boardNo", boardNo);
            baseActivity.showAlertWithData("TAG_ALERT_BLOCK", message, agreeText, json.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
