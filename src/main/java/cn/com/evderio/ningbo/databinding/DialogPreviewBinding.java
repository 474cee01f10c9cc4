/*
 * Binds the dialog_preview layout: a LinearLayout root, a Banner view, a save ImageView and a
 * tvNumber text view. The root is also stored as rootContainer, so the two fields refer to one
 * view. inflate delegates to bind, which finds bannerPreview, ivSave and tvNumber in that order
 * and throws a NullPointerException naming the first one missing.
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
import cn.daltefen.android.banner.Banner;

public final class DialogPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner previewBanner;

    @NonNull
    public final ImageView saveImage;

    /**
     * Same object as the root returned by getRoot, taken by casting the root in bind rather than
     * by id.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView numberText;

    private DialogPreviewBinding(@NonNull final LinearLayout rootView,
            @NonNull final Banner previewBanner,
            @NonNull final ImageView saveImage,
            @NonNull final LinearLayout rootContainer,
            @NonNull final TextView numberText) {
        this.rootView = rootView;
        this.previewBanner = previewBanner;
        this.saveImage = saveImage;
        this.rootContainer = rootContainer;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attach during inflation, so bind gets the layout root itself. attachToParent true
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bannerPreview;
            // The generic lookup is typed by its target, so a bannerPreview view that is not a
            // Banner fails with ClassCastException at this assignment.
            Banner previewBanner = ViewBindings.findChildViewById(rootView, id);
            if (previewBanner == null) {
                break missingId;
            }

            id = R.id.ivSave;
            ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
            if (saveImage == null) {
                break missingId;
            }

            // The root view itself is the root container
            final LinearLayout rootContainer = (LinearLayout) rootView;

            // The root cast just above sits between lookups. If bannerPreview or ivSave is
            // missing, the missing-id exception is thrown first, but a wrong root type fails
            // before tvNumber is checked.
            id = R.id.tvNumber;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            return new DialogPreviewBinding((LinearLayout) rootView, previewBanner, saveImage,
                    rootContainer, numberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
