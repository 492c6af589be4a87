package app.board;

import androidx.fragment.app.r_2;

import app.ui.BaseActivity;

public class BaseBoardFragment extends r_2 {

    public final BaseActivity getBoardActivity() {
        return (BaseActivity) j();

    }

}
