/*
 * Binds the agreement tip dialog layout, which has the same shape as the agreement binding minus
 * the title: agree, cancel and content text views looked up under the same three ids. inflate
 * builds the tree, and bind returns a binding only when all three children are found. Otherwise
 * bind throws, naming the first missing one.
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
 * 同意协议提示对话框
 */
public final class DialogAgreementTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView content;

    private DialogAgreementTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
            @NonNull TextView cancel, @NonNull TextView content) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind. With attachToParent true, the root is added to parent by hand,
     * so the inflater still returns the root itself.
     */
    @NonNull
    public static DialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementTipBinding bind(@NonNull View rootView) {
        int id;
        // Checks run agree, cancel, content. If cancel is absent, the break leaves id at R.id.S
        // and content is never searched.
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

            return new DialogAgreementTipBinding((ConstraintLayout) rootView, agree, cancel, content);
        }
        // getResourceName maps the stored int back to its package:type/entry name for a readable
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
