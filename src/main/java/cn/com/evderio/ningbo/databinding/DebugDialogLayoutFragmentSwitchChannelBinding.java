/*
 * Wraps the inflated switch-channel dialog layout so callers reach its cancel text and recycler
 * list through typed fields instead of repeated lookups. Both inflate overloads create the view
 * tree and pass its root to bind. bind finds each child by id and throws if any is absent, so a
 * returned binding always holds non-null views. The binding keeps no other state.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * 切换渠道
 */
public final class DebugDialogLayoutFragmentSwitchChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup has succeeded.
     */
    private DebugDialogLayoutFragmentSwitchChannelBinding(@NonNull LinearLayout rootView,
                                                          @NonNull TextView cancel, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugDialogLayoutFragmentSwitchChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugDialogLayoutFragmentSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout's own root; with true
        // the inflater would return parent instead. Passing parent still lets the inflater build
        // matching layout params, and attachment is then done by hand below.
        View root = inflater.inflate(R.layout.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugDialogLayoutFragmentSwitchChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first missing
        // view. For example, a present cancel but an absent recycler leaves R.id.w6 in id for the
        // message.
        missingId:
        {
            id = R.id.a4;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.w6;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; binding a root of any other
            // type throws ClassCastException here.
            return new DebugDialogLayoutFragmentSwitchChannelBinding((LinearLayout) rootView, cancel,
                    recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
