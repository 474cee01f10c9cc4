/*
 * Binds layout R.layout.D3, whose root is itself an ImageView. No children are looked up: bind
 * rejects a null root and then exposes that same view both as the root and as cover.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class PublishChangeCoverItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView cover;

    private PublishChangeCoverItemBinding(@NonNull ImageView rootView, @NonNull ImageView cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishChangeCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the ImageView is created unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishChangeCoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below when asked for.
        View root = inflater.inflate(R.layout.D3, parent, false);
        // attachToParent true needs a non-null parent or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishChangeCoverItemBinding bind(@NonNull View rootView) {
        // Guards a null root despite the annotation, failing with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast, not searched, so a root of another type throws ClassCastException
        // here.
        ImageView cover = (ImageView) rootView;

        // cover and the root are the same ImageView.
        return new PublishChangeCoverItemBinding((ImageView) rootView, cover);
    }
}
