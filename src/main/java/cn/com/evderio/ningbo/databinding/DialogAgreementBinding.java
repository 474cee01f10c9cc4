/*
 * Binds the agreement dialog layout, exposing agree, cancel, content and title text views for the
 * dialog code to fill and wire. inflate builds the tree, and bind checks the four children in
 * order. bind returns a binding only when all four exist; otherwise it throws NullPointerException
 * with the missing view's resource name.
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

/**
 * 同意协议对话框
 */
public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * Stores the views bind already resolved; because the constructor is private, no binding can
     * exist with a null child.
     */
    private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
            @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own top view, not parent. parent, if
        // given, only supplies layout params until the root is added below.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it identifies the failing child. A
        // layout lacking only title ends with id equal to R.id.Z9.
        missingId:
        {
            id = R.id.u;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.S;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.j0;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.Z9;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, the type getRoot promises.
            return new DialogAgreementBinding((ConstraintLayout) rootView, agree, cancel, content,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
