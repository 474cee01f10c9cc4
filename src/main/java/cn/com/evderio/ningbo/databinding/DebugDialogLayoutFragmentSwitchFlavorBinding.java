/*
 * Binds the switch-environment dialog layout, exposing a cancel view and four option text views to
 * the code that shows the dialog. inflate builds the layout from its resource and hands the root
 * to bind. bind resolves five children in a fixed order and builds the binding only when all five
 * exist; otherwise it throws, naming the first absent id. Fields are final and set once, so a
 * binding stays tied to the single view tree it was built from.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * 切换环境
 */
public final class DebugDialogLayoutFragmentSwitchFlavorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView dev;

    @NonNull
    public final TextView pre;

    @NonNull
    public final TextView prod;

    @NonNull
    public final TextView test;

    private DebugDialogLayoutFragmentSwitchFlavorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull TextView dev, @NonNull TextView pre,
            @NonNull TextView prod, @NonNull TextView test) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dev = dev;
        this.pre = pre;
        this.prod = prod;
        this.test = test;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root gets no parent-derived layout params and is
     * left detached for the caller to place.
     */
    @NonNull
    public static DebugDialogLayoutFragmentSwitchFlavorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugDialogLayoutFragmentSwitchFlavorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugDialogLayoutFragmentSwitchFlavorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel, dev, pre, prod, test in that order. If dev and pre exist but prod
        // does not, id is R.id.k4 at the break, the message names that resource, and test is never
        // looked up.
        missingId:
        {
            id = R.id.a4;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.c4;
            TextView dev = ViewBindings.findChildViewById(rootView, id);
            if (dev == null) {
                break missingId;
            }

            id = R.id.j4;
            TextView pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            id = R.id.k4;
            TextView prod = ViewBindings.findChildViewById(rootView, id);
            if (prod == null) {
                break missingId;
            }

            id = R.id.l4;
            TextView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            return new DebugDialogLayoutFragmentSwitchFlavorBinding((LinearLayout) rootView, cancel,
                    dev, pre, prod, test);
        }
        // getResourceName turns the int id back into its package:type/entry resource name, so the
        // failure points at the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
