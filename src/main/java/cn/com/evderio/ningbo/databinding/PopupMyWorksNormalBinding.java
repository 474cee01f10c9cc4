/*
 * Holds typed references to the views of layout R.layout.w3, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which looks up three children by id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names that id. llContainer is not
 * searched for: it is the root view itself, so it and getRoot() return the same object.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PopupMyWorksNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView mTxtEdit;

    @NonNull
    public final TextView tvDelete;

    private PopupMyWorksNormalBinding(@NonNull LinearLayout rootView, @NonNull View line,
                                      @NonNull LinearLayout llContainer, @NonNull TextView mTxtEdit,
                                      @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.line = line;
        this.llContainer = llContainer;
        this.mTxtEdit = mTxtEdit;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMyWorksNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMyWorksNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below, so both overloads reach bind the same way.
        View root = inflater.inflate(R.layout.w3, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMyWorksNormalBinding bind(@NonNull View rootView) {
        // id holds the current lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.r3;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so a root of any other type fails here
            // with ClassCastException before R.id.c7 and R.id.Aa are searched.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.c7;
            TextView mTxtEdit = ViewBindings.findChildViewById(rootView, id);
            if (mTxtEdit == null) {
                break missingId;
            }

            id = R.id.Aa;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            return new PopupMyWorksNormalBinding((LinearLayout) rootView, line, llContainer,
                    mTxtEdit, tvDelete);
        }
        // Reached only through a break, with id still set to the lookup that failed: if R.id.r3 is
        // found but R.id.c7 is not, the message names R.id.c7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
