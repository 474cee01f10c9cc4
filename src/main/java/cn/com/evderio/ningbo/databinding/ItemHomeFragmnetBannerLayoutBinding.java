/*
 * Wraps the item_home_fragmnet_banner_layout layout, whose root is a ConstraintLayout with no
 * children bound by id, so the binding carries only that root.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ItemHomeFragmnetBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemHomeFragmnetBannerLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_fragmnet_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected before the cast, because casting null succeeds and would yield a
        // binding whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check. A root of any other class throws ClassCastException
        // rather than the missing-view NullPointerException that bindings with children use.
        return new ItemHomeFragmnetBannerLayoutBinding((ConstraintLayout) rootView);
    }
}
