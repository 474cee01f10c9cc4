/*
 * Binds layout R.layout.E3, a LinearLayout root with no child fields. The binding only gives typed
 * access to the root. bind rejects a null view and casts the rest.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class PublishGroupEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PublishGroupEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is a separate step.
        View root = inflater.inflate(R.layout.E3, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishGroupEmptyBinding bind(@NonNull View rootView) {
        // Null is rejected with the message "rootView", even though the parameter is annotated
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a LinearLayout root; any other view type throws ClassCastException.
        return new PublishGroupEmptyBinding((LinearLayout) rootView);
    }
}
