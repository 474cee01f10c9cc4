/*
 * Binds layout R.layout.C3, a ConstraintLayout root with seven required descendants: three
 * TextViews, two ImageViews, a nested ConstraintLayout and a GravitySnapRecyclerView. Both inflate
 * overloads hand the root to bind. bind resolves the ids in order and returns the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first absent id. Some
 * ids, R.id.g0 and R.id.a9, also appear in other bindings; each bind searches only the root it is
 * given, so shared ids do not collide.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class PublishChangeCoverDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView album;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView frameTv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout operationRoot;

    @NonNull
    public final GravitySnapRecyclerView recyclerView;

    /**
     * Positional parameters: album, confirm and frameTv are all TextViews and cover and ivBack
     * both ImageViews, so the call in bind must keep this order to land each view in its field.
     */
    private PublishChangeCoverDialogBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView album, @NonNull TextView confirm, @NonNull ImageView cover,
                                            @NonNull TextView frameTv, @NonNull ImageView ivBack,
                                            @NonNull ConstraintLayout operationRoot,
                                            @NonNull GravitySnapRecyclerView recyclerView) {
        this.rootView = rootView;
        this.album = album;
        this.confirm = confirm;
        this.cover = cover;
        this.frameTv = frameTv;
        this.ivBack = ivBack;
        this.operationRoot = operationRoot;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishChangeCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no attachment and no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishChangeCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; attaching is handled by addView below.
        View root = inflater.inflate(R.layout.C3, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishChangeCoverDialogBinding bind(@NonNull View rootView) {
        // id holds the current lookup so a missing view can be reported by name.
        int id;
        missingId: {
            // Searched first; if it is absent the error names R.id.v whatever else is missing.
            id = R.id.v;
            TextView album = ViewBindings.findChildViewById(rootView, id);
            if (album == null) {
                break missingId;
            }

            id = R.id.g0;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.p0;
            // The assignment casts to ImageView, so a non-ImageView under R.id.p0 throws
            // ClassCastException rather than the missing-view error.
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.l1;
            TextView frameTv = ViewBindings.findChildViewById(rootView, id);
            if (frameTv == null) {
                break missingId;
            }

            id = R.id.n2;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.k8;
            // A ConstraintLayout nested under the root; only its presence and type are checked,
            // not its children.
            ConstraintLayout operationRoot = ViewBindings.findChildViewById(rootView, id);
            if (operationRoot == null) {
                break missingId;
            }

            id = R.id.a9;
            // Same id as the recycler in PublishAdapterSnapPaddingStartBinding, found here only
            // within this layout's tree.
            GravitySnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or
            // this cast throws.
            return new PublishChangeCoverDialogBinding((ConstraintLayout) rootView, album, confirm,
                    cover, frameTv, ivBack, operationRoot, recyclerView);
        }
        // id still holds the failed lookup, e.g. R.id.n2 when every view before ivBack was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
