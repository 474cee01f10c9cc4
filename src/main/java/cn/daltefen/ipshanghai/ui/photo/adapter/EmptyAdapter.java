/*
 * Wraps a RecyclerAdapter and shows a single placeholder row whenever there is no wrapped adapter
 * or it has no rows. Count, view type, holder creation and binding all pass to the wrapped
 * adapter, except in the empty case, where EMPTY_VIEW_TYPE and a holder inflated from emptyResId
 * (or a default layout) are used instead. Observers the RecyclerView registers here are also
 * registered on the wrapped adapter through a PlaceholderObserver, kept in a map so setAdapter can
 * move them and unregister can drop them. Placeholder clicks go to a listener set by
 * setEmptyOnClickListener, on the whole row or only the empty view.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import cn.com.evderio.ningbo.R;

public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * onCreateViewHolder checks this value before delegating, so the wrapped adapter must never
     * return it as one of its own view types, or its rows would get placeholder holders.
     */
    public static final int EMPTY_VIEW_TYPE = -1024;

    /**
     * Layout for the placeholder; 0 selects the default layout in createEmptyViewHolder.
     */
    private final int emptyResId;
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Set by setEmptyOnClickListener; true puts the listener on the whole placeholder row, false
     * only on its emptyView.
     */
    private boolean clickAll;

    /**
     * Null until setAdapter is called; while null the adapter reports one placeholder row.
     */
    public RecyclerAdapter<?> wrappedAdapter;
    private View.OnClickListener emptyOnClickListener;
    // Each list's observer, as the wrapped adapter holds it.
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> forwarders = new HashMap<>();

    /**
     * Passes the wrapped adapter's notifications on with the same positions, except an insert into
     * an empty adapter or a remove that empties it: the placeholder row goes or comes with those,
     * so the list hears a full change instead.
     */
    private class PlaceholderObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.AdapterDataObserver observer;

        PlaceholderObserver(RecyclerView.AdapterDataObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged() {
            observer.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            observer.onItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The count already includes the new rows, so equality means the adapter was empty
            // before. For example, with 0 rows and an insert of 3, the count is 3 and 3 == 3. The
            // list was showing one placeholder at position 0, so a plain insert of 3 would leave
            // it expecting 4 rows.
            if (wrappedAdapter.getItemCount() == itemCount) {
                observer.onChanged();
            } else {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Reaching 0 means the placeholder row comes back. Removing the last 2 rows as a plain
            // remove would tell the list it holds 0 rows while getItemCount reports 1.
            if (wrappedAdapter.getItemCount() == 0) {
                observer.onChanged();
            } else {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            observer.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public View emptyView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        public void findViews(View bindSource)  {
            // The placeholder layout must contain a view with this id, because bindEmptyViewHolder
            // sets text and listeners on emptyView.
            emptyView = bindSource.findViewById(R.id.E0);
        }
    }

    public EmptyAdapter(Context context) {
        this(context, 0);
    }

    public EmptyAdapter(Context context, int emptyResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.emptyResId = emptyResId;
    }

    /**
     * With 5 wrapped rows this returns 5. A placeholder never appears alongside real rows, so no
     * position offset is needed anywhere.
     */
    @Override
    public int getItemCount() {
        //空的时候，返回1
        return wrappedAdapter == null || wrappedAdapter.getItemCount() == 0 ? 1 : wrappedAdapter.getItemCount();
    }

    /**
     * When empty, only position 0 exists, and it maps to EMPTY_VIEW_TYPE. Otherwise positions and
     * types pass through unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        //空的时候，返回EMPTY_VIEW_TYPE
        return wrappedAdapter == null || wrappedAdapter.getItemCount() == 0 ? EmptyAdapter.EMPTY_VIEW_TYPE : wrappedAdapter.getItemViewType(position);
    }

    /**
     * Subclasses can override this to supply another holder. The view is inflated without
     * attaching it, so RecyclerView adds it itself.
     */
    protected EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(emptyResId == 0 ? R.layout.u3 : emptyResId, parent, false));
    }

    public RecyclerAdapter getAdapter() {
        return wrappedAdapter;
    }

    /**
     * Unlike getItemCount, this reads the wrapped adapter without a null check, so call it only
     * after setAdapter with a non-null adapter.
     */
    public boolean isEmpty() {
        return wrappedAdapter.getItemCount() == 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Attach and detach are passed on, so the wrapped adapter sees the same RecyclerView
        // lifecycle it would if used directly.
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder type rather than position, since the empty holder only
        // exists at position 0 while the wrapped adapter is empty.
        if (holder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder)holder);
        } else {
            // For a RecyclerAdapter this goes through its final onBindViewHolder, so load-more
            // checks still run for wrapped rows.
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            return createEmptyViewHolder(parent);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    protected void bindEmptyViewHolder(EmptyViewHolder holder) {
        // The layout's text is parsed as HTML markup on bind, so the placeholder message can carry
        // formatting.
        if (holder.emptyView instanceof TextView) {
            CharSequence charSequence = ((TextView) holder.emptyView).getText();
            ((TextView) holder.emptyView).setText(Html.fromHtml(charSequence.toString()));
        }
        // The row-or-view choice is made at bind time, so changing all only takes effect on the
        // next bind. A new listener applies at once, because both handlers read the field on each
        // click.
        if (clickAll) {
            holder.itemView.setOnClickListener(this::onItemViewClicked);
        } else {
            holder.emptyView.setOnClickListener(this::onEmptyViewClicked);
        }
    }

    private void onItemViewClicked(View v) {
        if (emptyOnClickListener != null) {
            emptyOnClickListener.onClick(v);
        }
    }

    private void onEmptyViewClicked(View v) {
        if (emptyOnClickListener != null) {
            emptyOnClickListener.onClick(v);
        }
    }

    public void setEmptyOnClickListener(boolean all, View.OnClickListener emptyOnClickListener) {
        this.clickAll = all;
        this.emptyOnClickListener = emptyOnClickListener;
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        // The lists' observers move from the old wrapped adapter to the new one.
        for (RecyclerView.AdapterDataObserver forwarder : forwarders.values()) {
            // Both checks matter: before the first setAdapter there is nothing to unregister, and
            // a null adapter leaves the forwarders parked in the map.
            if (wrappedAdapter != null) {
                wrappedAdapter.unregisterAdapterDataObserver(forwarder);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(forwarder);
            }
        }
        this.wrappedAdapter = adapter;

        // A null adapter refreshes too: its rows give way to the placeholder.
        notifyDataSetChanged();
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Forwarding the observer lets the wrapped adapter's own notify calls reach the
        // RecyclerView, through a PlaceholderObserver.
        super.registerAdapterDataObserver(observer);

        // Kept even with no wrapped adapter yet, so that setAdapter can hand it on.
        RecyclerView.AdapterDataObserver forwarder = new PlaceholderObserver(observer);
        // The map is keyed by the list's own observer, so unregisterAdapterDataObserver can find
        // the matching forwarder.
        forwarders.put(observer, forwarder);
        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(forwarder);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);

        // This is null if the observer was never registered here; then only the super call has any
        // effect.
        RecyclerView.AdapterDataObserver forwarder = forwarders.remove(observer);
        if (wrappedAdapter != null && forwarder != null) {
            wrappedAdapter.unregisterAdapterDataObserver(forwarder);
        }
    }

}
