/*
 * Scroll listener that, each time the list can no longer scroll down, asks the fragment of its
 * kind for the following page if that fragment says there is one.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;
import app.board.BoardListFragment;
import app.board.BoardSearchFragment;
import app.board.BookmarkBoardFragment;
import app.board.MyCandyFragment;

/**
 * Paging: when a list is scrolled to its end, the next page loads while there is one. Kind 1 the
 * board list, 2 bookmarks, 3 my candy, 4 search results.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public ScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) is false only at the bottom edge, so scrolling anywhere above it
        // loads nothing.
        if (recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 1: {
                BoardListFragment boards = (BoardListFragment) fragment;
                if (boards.hasNextPage) {
                    // The flag is cleared before the load, so further scroll events at the bottom
                    // don't start the same page again until it is set once more.
                    boards.hasNextPage = false;
                    // Board paging goes by the last loaded board number rather than by a page
                    // index.
                    boards.loadBoards(boards.boardTabNo, boards.lastBoardNo);
                }
                break;
            }
            case 2: {
                BookmarkBoardFragment bookmarks = (BookmarkBoardFragment) fragment;
                // On page 2 of 3 this asks for page 3; on page 3 of 3 nothing loads.
                if (bookmarks.page < bookmarks.pageCount) {
                    bookmarks.loadBookmarks(bookmarks.page + 1);
                }
                break;
            }
            case 3: {
                MyCandyFragment candy = (MyCandyFragment) fragment;
                if (candy.page < candy.pageCount) {
                    candy.loadCandy(candy.page + 1);
                }
                break;
            }
            // Kind 4, and any other kind not listed, is read as search results.
            default: {
                BoardSearchFragment search = (BoardSearchFragment) fragment;
                if (search.page < search.pageCount) {
                    search.loadSearchResults(search.page + 1);
                }
                break;
            }
        }
    }
}
