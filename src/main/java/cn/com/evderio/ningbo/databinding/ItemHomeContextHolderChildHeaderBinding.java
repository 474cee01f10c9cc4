/*
 * Binds the item_home_context_holder_child_header layout, a ConstraintLayout with an image view
 * and a title text. ItemHomeContextHolderMarginEnd0Binding also uses it to bind its included
 * header. bind takes the root as containerLayout and then looks up the two children, so
 * containerLayout and getRoot() refer to the same view. A missing child ends in a
 * NullPointerException that names the absent id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemHomeContextHolderChildHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind sets it from the root, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemHomeContextHolderChildHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClHomeContextContainer, @NonNull AppCompatImageView mImgHomeContextMore,
            @NonNull AppCompatTextView mTxtHomeContextTitle) {
        this.rootView = rootView;
        this.containerLayout = mClHomeContextContainer;
        this.moreImage = mImgHomeContextMore;
        this.titleText = mTxtHomeContextTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned root is this header's ConstraintLayout;
        // addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.item_home_context_holder_child_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            // This cast runs before any lookup and cannot break out. A root of another type
            // therefore fails with ClassCastException even when both children exist, and id is
            // still unassigned at this point.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.mImgHomeContextMore;
            AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.mTxtHomeContextTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemHomeContextHolderChildHeaderBinding((ConstraintLayout) rootView, containerLayout, moreImage,
                    titleText);
        }
        // Only mImgHomeContextMore or mTxtHomeContextTitle can be named here, because the root
        // itself is never looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
