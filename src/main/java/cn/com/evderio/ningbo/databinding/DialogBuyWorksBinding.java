/*
 * Binds the buy-works dialog layout, exposing the title, message and two integral text views on a
 * LinearLayout root. inflate creates the view tree from the layout resource, and bind resolves the
 * four children in order. The binding is built only if all four exist; otherwise bind throws with
 * the first missing id's resource name. Fields are final, so a binding refers to one view tree for
 * its whole life.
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

/**
 * 购买作品对话框
 */
public final class DialogBuyWorksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalIntegral;

    /**
     * Private: instances come only from bind, after each of the four lookups has returned a view.
     */
    private DialogBuyWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntegral,
                                  @NonNull TextView tvMessage, @NonNull TextView tvTitle,
                                  @NonNull TextView tvTotalIntegral) {
        this.rootView = rootView;
        this.tvIntegral = tvIntegral;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.tvTotalIntegral = tvTotalIntegral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false gives the root parent-derived layout params while keeping
     * the returned view as the root itself. A true attachToParent then adds the root to parent.
     */
    @NonNull
    public static DialogBuyWorksBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyWorksBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw. For example, if tvIntegral and
        // tvMessage are found but tvTitle is not, id is left at R.id.ub.
        missingId:
        {
            id = R.id.Pa;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.Wa;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.ub;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wb;
            TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIntegral == null) {
                break missingId;
            }

            return new DialogBuyWorksBinding((LinearLayout) rootView, tvIntegral, tvMessage, tvTitle,
                    tvTotalIntegral);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
