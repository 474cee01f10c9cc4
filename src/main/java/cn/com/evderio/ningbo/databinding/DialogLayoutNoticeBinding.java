/*
 * Binds the dialog_layout_notice layout to a ConstraintLayout root with two AppCompatTextView
 * fields, the mDialogTitle title and the mTxtNotice body. inflate always hands the new view to
 * bind, which returns an instance only when both ids are found.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogLayoutNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView noticeText;

    private DialogLayoutNoticeBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView noticeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.noticeText = noticeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false here and done manually below so the bound view is the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_layout_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id searched, so a break leaves it at the missing one. mDialogTitle is
        // checked first, so if both are absent only it is named.
        missingId: {
            id = R.id.mDialogTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mTxtNotice;
            AppCompatTextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs after both lookups, so a wrong root type surfaces
            // only when every id is present.
            return new DialogLayoutNoticeBinding((ConstraintLayout) rootView, titleText, noticeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
