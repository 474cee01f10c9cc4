/*
 * Holds a like widget made of an icon and a count text, with the root LinearLayout also exposed as
 * likeContainer. inflate builds the view from R.layout.q2 and passes it to bind, which requires
 * both children and throws a NullPointerException with the name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutCommunityLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView likeIcon;

    /**
     * Not looked up: bind stores the root view here, so this and getRoot return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final TextView likeCount;

    private LayoutCommunityLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
            @NonNull LinearLayout llLike, @NonNull TextView tvLikeNumber) {
        this.root = rootView;
        this.likeIcon = ivLike;
        this.likeContainer = llLike;
        this.likeCount = tvLikeNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommunityLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommunityLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added to parent by hand, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.q2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommunityLikeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Order matters for the message: a missing icon is reported as R.id.F2 even when
            // R.id.Sa is missing too.
            id = R.id.F2;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            LinearLayout llLike = (LinearLayout) rootView;

            id = R.id.Sa;
            TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNumber == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root appears as both the first and
            // third argument.
            return new LayoutCommunityLikeBinding(llLike, ivLike, llLike, tvLikeNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
