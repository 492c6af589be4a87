/*
 * Builds the binding object for a view whose layout was inflated with data binding. A layout
 * resource id is first turned into a small index through the static layoutIds table. getDataBinder
 * then switches on that index, checks that the root view's tag names the same layout, and
 * constructs the matching binding class with that view. Layouts missing from the table give null,
 * and collectDependencies supplies the base adapters mapper from the data binding library. The
 * overload that takes an array of views only checks for a tag and never builds a binding.
 */
package yyy.banmalmode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.common.CommonUtils;

import app.databinding.ViewImgAddBindingImpl;
import app.databinding.FragmentBanmalpanBindingImpl;
import app.databinding.FragmentBoardBindingImpl;
import app.databinding.ViewListMyCandyBindingImpl;
import app.databinding.FragmentBoardViewBindingImpl;
import app.databinding.FragmentMyCandyBindingImpl;
import app.databinding.ViewListBoardCommentBindingImpl;
import app.databinding.ViewBoardViewImgBindingImpl;
import app.databinding.ButtonBoardTabBindingImpl;
import app.databinding.FragmentJoinBindingImpl;
import app.databinding.FragmentAlertBirthdayBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.FragmentMyBoardBindingImpl;
import app.databinding.FragmentAlertTermBindingImpl;
import app.databinding.FragmentAlertBindingImpl;
import app.databinding.FragmentAlertLocationBindingImpl;
import app.databinding.ViewListPanBindingImpl;
import app.databinding.ViewListBoardBindingImpl;
import app.databinding.FragmentBoardSearchBindingImpl;
import app.databinding.FragmentBoardBookmarkBindingImpl;
import app.databinding.FragmentSelectImageBindingImpl;
import app.databinding.ViewListBoardWriteTabBindingImpl;
import app.databinding.ButtonLocationBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.ViewImgGetBindingImpl;
import app.databinding.ViewLoadingBindingImpl;
import app.databinding.FragmentBoardWriteBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state; every lookup goes through the static layoutIds table, so any instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 28 that selects a case in getDataBinder.
     * SparseIntArray.get returns 0 for an id that is not present, and getDataBinder treats 0 as a layout this
     * mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    static {
        // Each index here must match a case label in getDataBinder, and the capacity of 28 equals the number
        // of entries. If an index is added here without a matching case, getDataBinder returns null for that
        // layout.
        layoutIds.put(R.layout.activity_login, 1);
        // SparseIntArray keeps its keys sorted by resource id whatever order they are put in, so
        // the alphabetical order of these lines has no effect on lookup.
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
        // A new list is built on each call, holding one mapper from the base adapters library; the
        // capacity of 1 matches that single entry.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: for R.layout.fragment_board the table gives 11, so case 11 runs; a root view tagged
     * layout/fragment_board_0 yields a FragmentBoardBindingImpl built on that view, while any
     * other non-null tag throws IllegalArgumentException naming fragment_board and the tag that
     * was received.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // The test is greater than zero because an id missing from the table reads back as 0, so
        // the tag is only looked at for layouts this mapper knows and an unknown layout never
        // throws here.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a tag string, so the
            // call fails with a RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string, the layout name with a layout/
            // prefix and an _0 suffix, calling equals on the string so a tag of another type or
            // text simply fails the match and reaches the throw.
            switch (localizedLayoutId) {
                // Every case has the same shape: on a match it constructs the binding with the
                // root view and returns, otherwise it throws, so no case ever falls through into
                // the next.
                case 1:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(view);
                    }
                    // The message joins a fixed prefix naming the layout with the tag that was
                    // actually found, so a failure shows both what was expected and what arrived.
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_login is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_main is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for activity_splash is invalid. Received: ", tag));
                case 4:
                    if ("layout/button_board_tab_0".equals(tag)) {
                        return new ButtonBoardTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for button_board_tab is invalid. Received: ", tag));
                case 5:
                    if ("layout/button_location_0".equals(tag)) {
                        return new ButtonLocationBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for button_location is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_alert_0".equals(tag)) {
                        return new FragmentAlertBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert is invalid. Received: ", tag));
                // Cases 6 to 9 are the four alert fragment layouts, and each tag string must match
                // its own layout name exactly, so a tag meant for fragment_alert does not satisfy
                // the birthday, location or term cases.
                case 7:
                    if ("layout/fragment_alert_birthday_0".equals(tag)) {
                        return new FragmentAlertBirthdayBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_birthday is invalid. Received: ", tag));
                case 8:
                    if ("layout/fragment_alert_location_0".equals(tag)) {
                        return new FragmentAlertLocationBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_location is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_alert_term_0".equals(tag)) {
                        return new FragmentAlertTermBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_alert_term is invalid. Received: ", tag));
                case 10:
                    // The tag string, the layout name in the exception text and the binding class
                    // must all change together if fragment_banmalpan is renamed, since nothing
                    // here derives one from another.
                    if ("layout/fragment_banmalpan_0".equals(tag)) {
                        return new FragmentBanmalpanBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_banmalpan is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_board_0".equals(tag)) {
                        return new FragmentBoardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board is invalid. Received: ", tag));
                case 12:
                    if ("layout/fragment_board_bookmark_0".equals(tag)) {
                        return new FragmentBoardBookmarkBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_bookmark is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_board_search_0".equals(tag)) {
                        return new FragmentBoardSearchBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_search is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_board_view_0".equals(tag)) {
                        return new FragmentBoardViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_view is invalid. Received: ", tag));
                // fragment_board_write is stored as 15 in the table; if the table entry and this
                // label ever disagree, a fragment_board_write view would reach another case and
                // fail its tag check with an exception.
                case 15:
                    if ("layout/fragment_board_write_0".equals(tag)) {
                        return new FragmentBoardWriteBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_board_write is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_join_0".equals(tag)) {
                        return new FragmentJoinBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_join is invalid. Received: ", tag));
                case 17:
                    if ("layout/fragment_my_board_0".equals(tag)) {
                        return new FragmentMyBoardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_my_board is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_my_candy_0".equals(tag)) {
                        return new FragmentMyCandyBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_my_candy is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_select_image_0".equals(tag)) {
                        return new FragmentSelectImageBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for fragment_select_image is invalid. Received: ", tag));
                case 20:
                    if ("layout/view_board_view_img_0".equals(tag)) {
                        return new ViewBoardViewImgBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_board_view_img is invalid. Received: ", tag));
                case 21:
                    if ("layout/view_img_add_0".equals(tag)) {
                        return new ViewImgAddBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_img_add is invalid. Received: ", tag));
                case 22:
                    if ("layout/view_img_get_0".equals(tag)) {
                        return new ViewImgGetBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_img_get is invalid. Received: ", tag));
                // The list item layouts from case 23 on are checked the same way as the screens; a
                // view built from one of them must carry its own _0 tag or the call throws.
                case 23:
                    if ("layout/view_list_board_0".equals(tag)) {
                        return new ViewListBoardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board is invalid. Received: ", tag));
                case 24:
                    if ("layout/view_list_board_comment_0".equals(tag)) {
                        return new ViewListBoardCommentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board_comment is invalid. Received: ", tag));
                case 25:
                    if ("layout/view_list_board_write_tab_0".equals(tag)) {
                        return new ViewListBoardWriteTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_board_write_tab is invalid. Received: ", tag));
                case 26:
                    if ("layout/view_list_my_candy_0".equals(tag)) {
                        return new ViewListMyCandyBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_my_candy is invalid. Received: ", tag));
                case 27:
                    if ("layout/view_list_pan_0".equals(tag)) {
                        return new ViewListPanBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_list_pan is invalid. Received: ", tag));
                // view_loading holds the last table index, 28; because every case returns or
                // throws, the order of the case labels has no effect on the result.
                case 28:
                    if ("layout/view_loading_0".equals(tag)) {
                        return new ViewLoadingBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concat("The tag for view_loading is invalid. Received: ", tag));
                // The default branch only matters for an index that has no case label; it breaks
                // out of the switch so the call ends at the null return below.
                default:
                    break;
            }
        }
        // Reached for layouts absent from layoutIds and for an index without a case; no binding is
        // built for either.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // With an empty array the check is skipped; otherwise only the first view's tag is
        // checked, and only when the layout is in the table.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every path that does not throw ends here with null, so this overload never supplies a
        // binding, even for a known layout with a tagged first view.
        return null;
    }
}
