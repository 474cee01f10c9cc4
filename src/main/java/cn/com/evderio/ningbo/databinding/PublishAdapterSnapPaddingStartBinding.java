/*
 * Binds layout R.layout.A3: a ConstraintLayout root with one GravitySnapRecyclerView child found
 * by R.id.a9. inflate creates the tree, attaches it only on request, and hands the root to bind.
 * bind returns the binding or throws a NullPointerException naming R.id.a9 when that child is
 * absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class PublishAdapterSnapPaddingStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The snapping recycler found by R.id.a9; callers set its adapter and layout manager through
     * this field.
     */
    @NonNull
    public final GravitySnapRecyclerView recyclerView;

    private PublishAdapterSnapPaddingStartBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull GravitySnapRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishAdapterSnapPaddingStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized for a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishAdapterSnapPaddingStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but with attachToRoot false, so the parent only supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.A3, parent, false);
        // Needs a non-null parent when attachToParent is true; addView on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishAdapterSnapPaddingStartBinding bind(@NonNull View rootView) {
        int id = R.id.a9;
        // The result is cast to GravitySnapRecyclerView on assignment, so a view of another type
        // under R.id.a9 throws ClassCastException here instead of returning null.
        GravitySnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new PublishAdapterSnapPaddingStartBinding((ConstraintLayout) rootView, recyclerView);
    }
}
