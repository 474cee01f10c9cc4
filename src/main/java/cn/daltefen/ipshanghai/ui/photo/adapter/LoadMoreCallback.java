package cn.daltefen.ipshanghai.ui.photo.adapter;

/**
 * Asked by a {@link RecyclerAdapter} while rows near its end are bound: whether more can be
 * loaded, how near the end to ask, and to load from a position.
 */
public interface LoadMoreCallback {
    void onLoadMore(int position);

    boolean hasMore();

    int getThreshold();
}
