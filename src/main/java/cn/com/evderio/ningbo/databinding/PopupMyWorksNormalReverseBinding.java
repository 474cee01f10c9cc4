/*
 * Binds layout R.layout.x3, a LinearLayout root with children R.id.r3, R.id.c7 and R.id.Aa, the
 * same ids and field names as PopupMyWorksNormalBinding. inflate builds the view tree and hands
 * its root to bind. bind resolves the children in order and either returns a filled binding or
 * throws naming the first id it could not find. llContainer is the root, not a separate child.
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

public final class PopupMyWorksNormalReverseBinding implements ViewBinding {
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

    private PopupMyWorksNormalReverseBinding(@NonNull LinearLayout rootView, @NonNull View line,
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
    public static PopupMyWorksNormalReverseBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, so nothing to attach to and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMyWorksNormalReverseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given; the parent only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.x3, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMyWorksNormalReverseBinding bind(@NonNull View rootView) {
        // id holds the current lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.r3;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The container field is the root cast to LinearLayout; any other root type throws
            // ClassCastException at this point.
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

            return new PopupMyWorksNormalReverseBinding((LinearLayout) rootView, line, llContainer,
                    mTxtEdit, tvDelete);
        }
        // id holds whichever lookup broke out, e.g. R.id.Aa when only the last search fails, and
        // getResourceName turns it into the text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
