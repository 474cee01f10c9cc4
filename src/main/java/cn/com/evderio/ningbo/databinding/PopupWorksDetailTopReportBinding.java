/*
 * Binds layout R.layout.y3, whose ConstraintLayout root must contain one TextView with id R.id.lb.
 * inflate builds the tree, optionally attaches it to a parent, and passes the root to bind. With
 * only one required child, bind checks it inline and throws at once, naming the id, when it is
 * absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PopupWorksDetailTopReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvReport;

    private PopupWorksDetailTopReportBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWorksDetailTopReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWorksDetailTopReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent
        // without adding it.
        View root = inflater.inflate(R.layout.y3, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWorksDetailTopReportBinding bind(@NonNull View rootView) {
        int id = R.id.lb;
        TextView tvReport = ViewBindings.findChildViewById(rootView, id);
        // The NullPointerException carries the resource name of R.id.lb so the missing view is
        // named in the crash.
        if (tvReport == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException only once tvReport has been found.
        return new PopupWorksDetailTopReportBinding((ConstraintLayout) rootView, tvReport);
    }
}
