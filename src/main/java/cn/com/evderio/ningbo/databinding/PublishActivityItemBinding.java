/*
 * Binds layout R.layout.z3, a ConstraintLayout root holding two TextViews found by R.id.h8 and
 * R.id.u9. inflate creates the views and passes the root to bind. bind searches for the two ids in
 * that order, builds the binding once both are found, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PublishActivityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView selectView;

    /**
     * The first TextView arrives as name and is stored as nameView; bind passes the R.id.h8 view
     * in this slot and the R.id.u9 view in selectView.
     */
    private PublishActivityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
                                       @NonNull TextView selectView) {
        this.rootView = rootView;
        this.nameView = name;
        this.selectView = selectView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if asked for, is done by addView
        // below.
        View root = inflater.inflate(R.layout.z3, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishActivityItemBinding bind(@NonNull View rootView) {
        // id holds the current lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.h8;
            // Searched first, so when both ids are absent the error names R.id.h8.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.u9;
            TextView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            // The root cast comes last, after both lookups succeed; a root of another type throws
            // ClassCastException here.
            return new PublishActivityItemBinding((ConstraintLayout) rootView, name, selectView);
        }
        // id is R.id.h8 or R.id.u9, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
