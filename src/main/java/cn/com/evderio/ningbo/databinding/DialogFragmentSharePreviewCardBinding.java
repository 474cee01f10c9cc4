/*
 * Binds the dialog_fragment_share_preview_card layout. Its ConstraintLayout root holds a loading
 * ProgressBar, a preview ImageView, three LinearLayouts, a cancel text view, four plain views and
 * two nested bindings. inflate creates the layout without attaching and then delegates to bind,
 * the single place where fields are filled. bind walks twelve child ids in the order the fields
 * are declared, wrapping layoutShareMenu and shareLine in their own bindings as it reaches them.
 * It either returns a fully populated object or throws a NullPointerException for the first id it
 * could not find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogFragmentSharePreviewCardBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot. bind gets it by casting the
     * supplied view, so a layout whose root is not a ConstraintLayout fails with
     * ClassCastException, and only after all twelve lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final DialogFragmentToolbarShareMenuBinding shareMenu;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * The four views from here on are bound as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View endView;

    @NonNull
    public final View startView;

    @NonNull
    public final View topView;

    @NonNull
    public final LayoutIpShanghaiLineBinding shareLine;

    private DialogFragmentSharePreviewCardBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ProgressBar loadingProgress,
            @NonNull final DialogFragmentToolbarShareMenuBinding shareMenu,
            @NonNull final LinearLayout bottomContainer, @NonNull final LinearLayout container,
            @NonNull final ImageView previewImage,
            @NonNull final LinearLayout layoutContainer,
            @NonNull final AppCompatTextView cancelButton, @NonNull final View bottomView,
            @NonNull final View endView, @NonNull final View startView,
            @NonNull final View topView,
            @NonNull final LayoutIpShanghaiLineBinding shareLine) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.shareMenu = shareMenu;
        this.bottomContainer = bottomContainer;
        this.container = container;
        this.previewImage = previewImage;
        this.layoutContainer = layoutContainer;
        this.cancelButton = cancelButton;
        this.bottomView = bottomView;
        this.endView = endView;
        this.startView = startView;
        this.topView = topView;
        this.shareLine = shareLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the layout root rather than
        // parent. The manual addView below then attaches it when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_fragment_share_preview_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSharePreviewCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out of this block leaves it at the id
        // that was missing. Lookups run in a fixed sequence: if both llContainer and mImgPreview
        // were absent, id would still be llContainer at the break and the message would name only
        // that one.
        missingId: {
            id = R.id.ivLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.layoutShareMenu;
            View shareMenu = ViewBindings.findChildViewById(rootView, id);
            if (shareMenu == null) {
                break missingId;
            }
            // The found child is bound by its own class, whose bind checks that subtree's ids. It
            // may throw its own missing-id exception before llBottomContainer or any later id is
            // checked here.
            DialogFragmentToolbarShareMenuBinding binding_shareMenu = DialogFragmentToolbarShareMenuBinding.bind(shareMenu);

            id = R.id.llBottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.mImgPreview;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.mLayoutContainer;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.mShareBtnCancel;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.mViewBottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.mViewEnd;
            View endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.mViewStart;
            View startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }

            id = R.id.mViewTop;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.shareLine;
            View shareLine = ViewBindings.findChildViewById(rootView, id);
            if (shareLine == null) {
                break missingId;
            }
            // The shareLine child gets its own binding as the last step, so its nested checks run
            // only after every direct id above was found.
            LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

            return new DialogFragmentSharePreviewCardBinding((ConstraintLayout) rootView,
                    loadingProgress, binding_shareMenu, bottomContainer, container, previewImage,
                    layoutContainer, cancelButton, bottomView, endView, startView, topView,
                    binding_shareLine);
        }
        // getResourceName returns the name in package:type/entry form, so a missing llContainer is
        // reported with a name ending in id/llContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
