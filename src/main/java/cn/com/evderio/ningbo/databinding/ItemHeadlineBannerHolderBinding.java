/*
 * Wraps the inflated item_headline_banner_holder layout, whose root must be a ConstraintLayout,
 * and holds typed references to its banner image and title text. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Both routes end in
 * bind, which looks up each required child once and throws if any is absent, so a constructed
 * binding never holds null fields.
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

public final class ItemHeadlineBannerHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final AppCompatTextView bannerTitleText;

    /**
     * Private, so instances come only from bind after both children have been found; the pairing
     * of arguments to fields is by position, not by name.
     */
    private ItemHeadlineBannerHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView mImgHomeBanner, @NonNull AppCompatTextView mTxtBannerTitle) {
        this.rootView = rootView;
        this.bannerImage = mImgHomeBanner;
        this.bannerTitleText = mTxtBannerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadlineBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadlineBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent only supplies layout params.
        // Attaching is done by addView below, so the returned binding wraps the layout root rather
        // than the parent, which is what inflate would return with attach set to true.
        View root = inflater.inflate(R.layout.item_headline_banner_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadlineBannerHolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.mImgHomeBanner;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.mTxtBannerTitle;
            AppCompatTextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitleText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after both lookups have succeeded.
            return new ItemHeadlineBannerHolderBinding((ConstraintLayout) rootView, bannerImage, bannerTitleText);
        }
        // Reached only through a break, with id still holding the lookup that returned null; for
        // example, if mTxtBannerTitle is absent the message names that id, not mImgHomeBanner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
