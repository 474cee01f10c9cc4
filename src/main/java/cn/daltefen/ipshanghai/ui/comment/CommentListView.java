/*
 * Extends the comment view contract with list-adapter duties: item count and type, view holder
 * creation and binding, and change notifications. An implementer can therefore act as both the
 * comment screen and the source of its RecyclerView data, returning a non-null adapter from
 * getAdapter.
 */
package cn.daltefen.ipshanghai.ui.comment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public interface CommentListView extends CommentView {
    int getItemCount();

    int getItemViewType(int position);

    @NonNull
    RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void notifyDataSetChanged();

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyItemRemoved(int position);
}
