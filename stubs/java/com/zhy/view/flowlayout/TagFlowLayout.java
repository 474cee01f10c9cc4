// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyang's FlowLayout library, served by no registry
// here): a FlowLayout filled from a TagAdapter. A tap toggles that tag's selection (the adapter's
// onSelected/unSelected are told), then reaches the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> onTagTapped(v, position));
            addView(view);
            if (adapter.getPreselected().contains(i)) {
                selected.add(i);
                view.setSelected(true);
                adapter.onSelected(i, view);
            }
        }
    }

    private void onTagTapped(View view, int position) {
        // Any number of tags can be selected in this stub; the library's TagFlowLayout caps
        // selection with its max_select attribute (setMaxSelectCount), which is not read here.
        if (selected.remove(position)) {
            view.setSelected(false);
            adapter.unSelected(position, view);
        } else {
            selected.add(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }
}
