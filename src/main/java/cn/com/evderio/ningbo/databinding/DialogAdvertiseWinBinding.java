/*
 * Gives typed access to the nine child views of the advertisement dialog layout: images, a
 * RelativeLayout, a text view, a FrameLayout video container, and the player view with its
 * controls. inflate creates the tree from the layout resource, and bind resolves each child in a
 * fixed order. The binding is created only when every lookup succeeds; otherwise bind throws with
 * the first missing id's name. The fields match the vertical advertisement binding, except that
 * the RelativeLayout comes from a different id and is exposed as frameLayout.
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
 * 广告对话框
 */
public final class DialogAdvertiseWinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adMark;

    @NonNull
    public final ImageView closePhoto;

    /**
     * Despite its name, this field holds a RelativeLayout, found under a different id than the
     * vertical layout's relativeLayout. The FrameLayout is videoLayout.
     */
    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondNum;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ImageView videoPlay;

    @NonNull
    public final PPVideoViewAd videoView;

    @NonNull
    public final ImageView videoVoice;

    private DialogAdvertiseWinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView adMark, @NonNull ImageView closePhoto,
            @NonNull RelativeLayout frameLayout, @NonNull ImageView imageView,
            @NonNull TextView secondNum, @NonNull FrameLayout videoLayout,
            @NonNull ImageView videoPlay, @NonNull PPVideoViewAd videoView,
            @NonNull ImageView videoVoice) {
        this.rootView = rootView;
        this.adMark = adMark;
        this.closePhoto = closePhoto;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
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
    public static DialogAdvertiseWinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdvertiseWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent, which bind needs. Attaching, when requested, happens on the next line.
        View root = inflater.inflate(R.layout.S, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdvertiseWinBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for reporting. With adMark and closePhoto present but frameLayout absent,
        // id holds R.id.m1 at the break and the later lookups never run.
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

            id = R.id.m1;
            RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.P1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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
            PPVideoViewAd videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.fc;
            ImageView videoVoice = ViewBindings.findChildViewById(rootView, id);
            if (videoVoice == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, matching getRoot's
            // return type.
            return new DialogAdvertiseWinBinding((ConstraintLayout) rootView, adMark, closePhoto,
                    frameLayout, imageView, secondNum, videoLayout, videoPlay, videoView, videoVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
