package yyy.banmalmode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.common.CommonUtils;

import app.databinding.AddImageItemBindingImpl;
import app.databinding.AreaSelectBindingImpl;
import app.databinding.BoardFragmentBinding;
import app.databinding.BoardInfoBinding;
import app.databinding.BoardViewBinding;
import app.databinding.CandyBinding;
import app.databinding.CommentItemBinding;
import app.databinding.ImageUrlBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.JoinBindingImpl;
import app.databinding.JoinBirthdayPopupBinding;
import app.databinding.LoginBinding2;
import app.databinding.MainBinding;
import app.databinding.MyBoardBinding;
import app.databinding.PdfViewBindingImpl;
import app.databinding.PopupDialogBinding;
import app.databinding.PopupLocationBinding;
import app.databinding.PostItemBinding;
import app.databinding.PostItemBinding2;
import app.databinding.PostListBinding;
import app.databinding.PostListFragmentBinding;
import app.databinding.ProfileBinding;
import app.databinding.SectionHeaderItemBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.ToggleItemBindingImpl;
import app.databinding.ViewLoadingBindingImpl;
import app.databinding.WriteBoardBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 28 that selects a case in b.
     * SparseIntArray.get returns 0 for an id that is not present, and b treats 0 as a layout this
     * mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    static {
        // Each index here must match a case label in b, and the capacity of 28 equals the number
        // of entries. If an index is added here without a matching case, b returns null for that
        // layout.
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_splash, 3);
        layoutIds.put(R.layout.button_board_tab, 4);
        layoutIds.put(R.layout.button_location, 5);
        layoutIds.put(R.layout.fragment_alert, 6);
        layoutIds.put(R.layout.fragment_alert_birthday, 7);
        layoutIds.put(R.layout.fragment_alert_location, 8);
        layoutIds.put(R.layout.fragment_alert_term, 9);
        layoutIds.put(R.layout.fragment_banmalpan, 10);
        layoutIds.put(R.layout.fragment_board, 11);
        layoutIds.put(R.layout.fragment_board_bookmark, 12);
        layoutIds.put(R.layout.fragment_board_search, 13);
        layoutIds.put(R.layout.fragment_board_view, 14);
        layoutIds.put(R.layout.fragment_board_write, 15);
        layoutIds.put(R.layout.fragment_join, 16);
        layoutIds.put(R.layout.fragment_my_board, 17);
        layoutIds.put(R.layout.fragment_my_candy, 18);
        layoutIds.put(R.layout.fragment_select_image, 19);
        layoutIds.put(R.layout.view_board_view_img, 20);
        layoutIds.put(R.layout.view_img_add, 21);
        layoutIds.put(R.layout.view_img_get, 22);
        layoutIds.put(R.layout.view_list_board, 23);
        layoutIds.put(R.layout.view_list_board_comment, 24);
        layoutIds.put(R.layout.view_list_board_write_tab, 25);
        layoutIds.put(R.layout.view_list_my_candy, 26);
        layoutIds.put(R.layout.view_list_pan, 27);
        layoutIds.put(R.layout.view_loading, 28);
    }

    @Override
    public final List collectDependencies() {
        // The list always holds exactly one other mapper, from the library's baseAdapters package,
        // so the capacity of 1 fits it.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Ids that were never put in layoutIds come back as 0, skip the tag check, and end at
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Every layout this mapper knows must carry a tag on its root view. A null tag throws
            // before any binding is built.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<layout name>_0" and builds the one binding
            // class fixed for that index. Any other tag throws IllegalArgumentException naming the
            // layout and the tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding2(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_login is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_main is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_splash is invalid. Received: ", tag));
                case 4:
                    if ("layout/button_board_tab_0".equals(tag)) {
                        return new ItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for button_board_tab is invalid. Received: ", tag));
                case 5:
                    if ("layout/button_location_0".equals(tag)) {
                        return new SingleButtonBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for button_location is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_alert_0".equals(tag)) {
                        return new PopupDialogBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert is invalid. Received: ", tag));
                case 7:
                    if ("layout/fragment_alert_birthday_0".equals(tag)) {
                        return new JoinBirthdayPopupBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_birthday is invalid. Received: ", tag));
                case 8:
                    if ("layout/fragment_alert_location_0".equals(tag)) {
                        return new PopupLocationBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_location is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_alert_term_0".equals(tag)) {
                        return new PdfViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_term is invalid. Received: ", tag));
                case 10:
                    if ("layout/fragment_banmalpan_0".equals(tag)) {
                        return new AreaSelectBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_banmalpan is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_board_0".equals(tag)) {
                        return new BoardFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board is invalid. Received: ", tag));
                case 12:
                    if ("layout/fragment_board_bookmark_0".equals(tag)) {
                        return new PostListFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_bookmark is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_board_search_0".equals(tag)) {
                        return new PostListBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_search is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_board_view_0".equals(tag)) {
                        return new BoardViewBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_view is invalid. Received: ", tag));
                case 15:
                    if ("layout/fragment_board_write_0".equals(tag)) {
                        return new WriteBoardBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_write is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_join_0".equals(tag)) {
                        return new JoinBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_join is invalid. Received: ", tag));
                case 17:
                    if ("layout/fragment_my_board_0".equals(tag)) {
                        return new MyBoardBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_my_board is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_my_candy_0".equals(tag)) {
                        return new CandyBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_my_candy is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_select_image_0".equals(tag)) {
                        return new ProfileBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_select_image is invalid. Received: ", tag));
                case 20:
                    if ("layout/view_board_view_img_0".equals(tag)) {
                        return new ImageUrlBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_board_view_img is invalid. Received: ", tag));
                case 21:
                    if ("layout/view_img_add_0".equals(tag)) {
                        return new AddImageItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_img_add is invalid. Received: ", tag));
                case 22:
                    if ("layout/view_img_get_0".equals(tag)) {
                        return new ToggleItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_img_get is invalid. Received: ", tag));
                case 23:
                    if ("layout/view_list_board_0".equals(tag)) {
                        return new PostItemBinding2(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board is invalid. Received: ", tag));
                case 24:
                    if ("layout/view_list_board_comment_0".equals(tag)) {
                        return new CommentItemBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board_comment is invalid. Received: ", tag));
                case 25:
                    if ("layout/view_list_board_write_tab_0".equals(tag)) {
                        return new SectionHeaderItemBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board_write_tab is invalid. Received: ", tag));
                case 26:
                    if ("layout/view_list_my_candy_0".equals(tag)) {
                        return new BoardInfoBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_my_candy is invalid. Received: ", tag));
                case 27:
                    if ("layout/view_list_pan_0".equals(tag)) {
                        return new PostItemBinding(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_pan is invalid. Received: ", tag));
                case 28:
                    if ("layout/view_loading_0".equals(tag)) {
                        return new ViewLoadingBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_loading is invalid. Received: ", tag));
                // Never reached for indices 1 to 28, because every one of them returns or throws
                // above.
                default:
                    break;
            }
        }
        // A null result means this mapper builds no binding for the given layout id.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // For an array of views, only the tag check runs. A known layout whose first view has no
        // tag throws; every other input returns null, including an empty array, which is never
        // indexed.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
