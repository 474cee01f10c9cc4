/*
 * Base for adapters filled through setItems and addItems that page in more data as the user
 * scrolls. Its final onBindViewHolder first checks whether the bound position is near enough to
 * the end to ask the LoadMoreCallback for more, then hands the row to bindItemViewHolder. The
 * callback is optional; with none set, binding never triggers loading.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String tag = "";
    public String tagTwo = "";
    protected Context context;
    protected LayoutInflater inflater;

    private LoadMoreCallback loadMoreCallback;

    public RecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 追加条目
     *
     * @param items 待添加的条目
     */
    public abstract void addItems(T items);

    protected void loadMoreIfNeeded(int position) {
        if (!shouldLoadMore(position)) {
            return;
        }
        loadMoreCallback.onLoadMore(position);
    }

    /**
     * This is true only with a callback set, hasMore true, and the position within threshold of
     * the end. For example, 20 rows with a threshold of 5 trigger for positions 15 to 19. Each
     * bind in that window calls onLoadMore again, so the callback must cope with repeated requests
     * until new rows arrive.
     */
    protected boolean shouldLoadMore(int position) {
        return loadMoreCallback != null
                && loadMoreCallback.hasMore()
                && position >= getItemCount() - loadMoreCallback.getThreshold();
    }

    /**
     * 绑定view
     *
     * @param viewHolder view拥有者
     * @param position 位置
     */
    public abstract void bindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position);

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * 设置条目
     *
     * @param items 待设置的条目
     */
    public abstract void setItems(T items);

    /**
     * This is final so subclasses cannot bypass the load-more check; they do their binding in
     * bindItemViewHolder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        loadMoreIfNeeded(position);
        bindItemViewHolder(viewHolder, position);
    }
}
