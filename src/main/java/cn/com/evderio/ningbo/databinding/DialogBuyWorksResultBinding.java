/*
 * Binds the buy-works result dialog layout, giving typed access to an icon image, a close image, a
 * title text and a reason text on a ConstraintLayout root. inflate creates the tree, and bind
 * resolves the four children in a fixed order. bind returns a binding only if every child is
 * present; otherwise it throws NullPointerException naming the missing resource.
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

/**
 * 购买结果对话框
 */
public final class DialogBuyWorksResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBuyIcon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBuyTitle;

    @NonNull
    public final TextView tvReason;

    /**
     * Private, called only from bind once all four children are known to be non-null.
     */
    private DialogBuyWorksResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBuyIcon, @NonNull ImageView ivClose, @NonNull TextView tvBuyTitle,
            @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.ivBuyIcon = ivBuyIcon;
        this.ivClose = ivClose;
        this.tvBuyTitle = tvBuyTitle;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the returned root is detached and has no
     * parent layout params.
     */
    @NonNull
    public static DialogBuyWorksResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyWorksResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.W, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyWorksResultBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ivBuyIcon, ivClose, tvBuyTitle, tvReason. An absent ivClose breaks with
        // id equal to R.id.t2 and skips the two text lookups.
        missingId:
        {
            id = R.id.p2;
            ImageView ivBuyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyIcon == null) {
                break missingId;
            }

            id = R.id.t2;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.na;
            TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTitle == null) {
                break missingId;
            }

            id = R.id.eb;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; calling bind on a view
            // of another type throws ClassCastException here even when all four children exist.
            return new DialogBuyWorksResultBinding((ConstraintLayout) rootView, ivBuyIcon, ivClose,
                    tvBuyTitle, tvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
