/*
 * Holds the views of a column toolbar layout: a top bar with back and share images, a title, and
 * two plain views. inflate builds it from R.layout.n2 and hands it to bind. bind looks up six
 * children by id in a fixed order, reuses the root LinearLayout as the toolbar field, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutColumnToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView share;

    /**
     * Refers to the same LinearLayout as root; bind fills both from rootView.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView title;

    /**
     * Typed only as View, so callers get just generic View operations on it without a cast; the
     * same holds for topView.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final View topView;

    private LayoutColumnToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
            @NonNull LinearLayout llToolbar, @NonNull TextView tvTitle, @NonNull View vStatus,
            @NonNull View vTop) {
        this.root = rootView;
        this.topBar = clTopBar;
        this.back = ivBack;
        this.share = ivShare;
        this.toolbar = llToolbar;
        this.title = tvTitle;
        this.statusBarView = vStatus;
        this.topView = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutColumnToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutColumnToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; addView below requires it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.n2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutColumnToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // If the views for R.id.Z, n2 and Q2 are found but R.id.ub is not, the break leaves id
            // at R.id.ub and the message names that resource.
            id = R.id.Z;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.n2;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.Q2;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // This cast sits between the checks, so a root that is not a LinearLayout fails here
            // with ClassCastException only after the first three lookups passed.
            LinearLayout llToolbar = (LinearLayout) rootView;

            id = R.id.ub;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Qb;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.Sb;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // The root is cast a second time for the root parameter; both casts give the same
            // object as llToolbar.
            return new LayoutColumnToolbarBinding((LinearLayout) rootView, clTopBar, ivBack, ivShare,
                llToolbar, tvTitle, vStatus, vTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
