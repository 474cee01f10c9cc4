/*
 * Gives a typed handle on a tab layout whose whole content is one AppCompatTextView, so bind has
 * no child lookups and cannot fail on a missing id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class LayoutCommunityFragmentTabBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView root;

    private LayoutCommunityFragmentTabBinding(@NonNull AppCompatTextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommunityFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommunityFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params, and must be non-null when attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.p2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommunityFragmentTabBinding bind(@NonNull View rootView) {
        // Checked explicitly because no lookup would fail first; a non-null view of another type
        // fails at the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCommunityFragmentTabBinding((AppCompatTextView) rootView);
    }
}
