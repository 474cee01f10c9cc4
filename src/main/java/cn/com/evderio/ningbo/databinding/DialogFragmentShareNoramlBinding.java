/*
 * Binds the dialog_fragment_share_noraml layout to typed fields: a LinearLayout root, a nested
 * binding for the layoutShareMenu child, the mShareBtnCancel text view and a nested binding for
 * the shareLine child. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind checks the three ids in a fixed order and builds the object only when
 * all are found. The first absent one ends in a NullPointerException naming that resource.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * 普通分享
 */
public final class DialogFragmentShareNoramlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DialogFragmentToolbarShareMenuBinding shareMenu;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final LayoutIpShanghaiLineBinding shareLine;

    private DialogFragmentShareNoramlBinding(@NonNull final LinearLayout rootView,
            @NonNull final DialogFragmentToolbarShareMenuBinding shareMenu,
            @NonNull final AppCompatTextView cancelButton,
            @NonNull final LayoutIpShanghaiLineBinding shareLine) {
        this.rootView = rootView;
        this.shareMenu = shareMenu;
        this.cancelButton = cancelButton;
        this.shareLine = shareLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added to parent by hand
        // below, so the inflated view itself is what gets bound. When given, parent only supplies
        // layout params. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_share_noraml, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentShareNoramlBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break out of this labeled block therefore
        // leaves id holding the first missing one, which the lines after the block turn into the
        // error message.
        missingId: {
            id = R.id.layoutShareMenu;
            View shareMenu = ViewBindings.findChildViewById(rootView, id);
            if (shareMenu == null) {
                break missingId;
            }
            DialogFragmentToolbarShareMenuBinding binding_shareMenu = DialogFragmentToolbarShareMenuBinding.bind(shareMenu);

            id = R.id.mShareBtnCancel;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.shareLine;
            View shareLine = ViewBindings.findChildViewById(rootView, id);
            if (shareLine == null) {
                break missingId;
            }
            LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

            return new DialogFragmentShareNoramlBinding((LinearLayout) rootView, binding_shareMenu,
                    cancelButton, binding_shareLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
