/*
 * Binds BoardCommentVO rows into a RecyclerView using data-bound view_list_board_comment rows,
 * with boardCommentNo as the stable id. Each created row also gets a nested RecyclerView that
 * carries its own, separate CommentListAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewListBoardCommentBinding;
import app.board.model.BoardCommentVO;
import app.adapter.holder.CommentViewHolder;

import java.util.ArrayList;

import yyy.banmalmode.R;

public final class CommentListAdapter extends RecyclerView.Adapter {

    public ArrayList<BoardCommentVO> items = new ArrayList<>();

    public CommentListAdapter() {
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids come from boardCommentNo, so each comment in items needs a distinct number
        // for RecyclerView to track it.
        return items.get(position).boardCommentNo;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        BoardCommentVO commentVO = items.get(position);
        commentViewHolder.binding.setVariable(commentVO);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewListBoardCommentBinding binding = (ViewListBoardCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_board_comment, parent, null);
        // The nested adapter starts with an empty items list. It shows nothing until its items are
        // filled through binding.recyclerView's adapter and it is notified.
        binding.recyclerView.setAdapter(new CommentListAdapter());
        return new CommentViewHolder(binding);
    }
}
