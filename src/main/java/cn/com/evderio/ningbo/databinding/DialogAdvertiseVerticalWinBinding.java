/*
 * Gives typed access to the nine child views of the vertical advertisement dialog layout: an image
 * view, a video container with its player view, and the text and image controls around them. The
 * two inflate overloads create the view tree, and bind looks up each child by id in a fixed order.
 * The binding is built only if all nine are found. Callers then read the public final fields
 * directly; no other state is kept.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.bratetia.player.video.PPVideoViewAd;

/**
 * 竖屏广告对话框
 */
public final class DialogAdvertiseVerticalWinBinding implements ViewBinding {
    /**
     * Root of the layout. getRoot returns it as ConstraintLayout, so bind's cast is the only check
     * that the layout root has that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adMark;

    @NonNull
    public final ImageView closePhoto;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView secondNum;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ImageView videoPlay;

    /**
     * Typed as the player's own view class, so callers can use its API without casting; bind
     * throws ClassCastException if the view under this id is of another class.
     */
    @NonNull
    public final PPVideoViewAd videoView;

    @NonNull
    public final ImageView videoVoice;

    /**
     * Takes every child already resolved. It is private, so instances come only from bind after
     * all nine checks pass.
     */
    private DialogAdvertiseVerticalWinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView adMark, @NonNull ImageView closePhoto, @NonNull ImageView imageView,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView secondNum,
            @NonNull FrameLayout videoLayout, @NonNull ImageView videoPlay,
            @NonNull PPVideoViewAd videoView, @NonNull ImageView videoVoice) {
        this.rootView = rootView;
        this.adMark = adMark;
        this.closePhoto = closePhoto;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.secondNum = secondNum;
        this.videoLayout = videoLayout;
        this.videoPlay = videoPlay;
        this.videoView = videoView;
        this.videoVoice = videoVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdvertiseVerticalWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdvertiseVerticalWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout root
        // itself while parent can still supply layout params. When attachToParent is set, the root
        // is added to parent before binding.
        View root = inflater.inflate(R.layout.R, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdvertiseVerticalWinBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any null lookup breaks straight to the throw below, skipping the
        // remaining lookups and the constructor. At that moment id names the missing child.
        missingId:
        {
            id = R.id.k;
            ImageView adMark = ViewBindings.findChildViewById(rootView, id);
            if (adMark == null) {
                break missingId;
            }

            id = R.id.c0;
            ImageView closePhoto = ViewBindings.findChildViewById(rootView, id);
            if (closePhoto == null) {
                break missingId;
            }

            id = R.id.P1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.f9;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.s9;
            TextView secondNum = ViewBindings.findChildViewById(rootView, id);
            if (secondNum == null) {
                break missingId;
            }

            id = R.id.cc;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.dc;
            ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            id = R.id.ec;
            // Assigning the generic lookup result to a declared type inserts a cast. A view with
            // this id but a different class therefore throws ClassCastException here instead of
            // taking the missing-id path.
            PPVideoViewAd videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.fc;
            ImageView videoVoice = ViewBindings.findChildViewById(rootView, id);
            if (videoVoice == null) {
                break missingId;
            }

            return new DialogAdvertiseVerticalWinBinding((ConstraintLayout) rootView, adMark,
                    closePhoto, imageView, relativeLayout, secondNum, videoLayout, videoPlay,
                    videoView, videoVoice);
        }
        // Reached only by a break. Because the nine ids are checked in order, a layout missing
        // both the RelativeLayout and the video view reports only the RelativeLayout's id,
        // R.id.f9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
