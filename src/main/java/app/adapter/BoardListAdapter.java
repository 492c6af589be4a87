/*
 * Binds a list of BoardVO rows into a RecyclerView, one data-bound view_list_board row per board.
 * The public items list is read directly on every count and bind, so whoever replaces or edits it
 * must notify the adapter afterwards.
 */
package app.adapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewListBoardBinding;
import app.board.model.BoardVO;
import app.adapter.holder.BoardViewHolder;

import java.util.ArrayList;

import yyy.banmalmode.R;

public final class BoardListAdapter extends RecyclerView.Adapter {

    public ArrayList<BoardVO> items = new ArrayList<>();

    public BoardListAdapter() {
        // With stable ids on, RecyclerView matches rows across updates by boardNo. Two boards
        // sharing a boardNo would therefore be treated as the same row.
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return items.get(position).boardNo;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoardViewHolder boardViewHolder = (BoardViewHolder) holder;
        BoardVO boardVO = items.get(position);
        // The whole BoardVO is handed to the row's binding, which fills the views from it.
        boardViewHolder.binding.setVariable(boardVO);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewListBoardBinding binding = (ViewListBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_board, parent, null);
        return new BoardViewHolder(binding);
    }
}
