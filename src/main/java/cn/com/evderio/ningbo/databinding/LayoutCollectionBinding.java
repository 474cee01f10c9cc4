/*
 * Wraps a collection layout whose root LinearLayout also serves as its container field, plus a row
 * named more, a RecyclerView and a title text. inflate builds the layout from R.layout.m2 and
 * passes it to bind, which checks three child ids in order and throws a NullPointerException
 * naming the first one absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root, because bind passes the root view for both constructor parameters.
     */
    @NonNull
    public final LinearLayout collectionContainer;

    @NonNull
    public final LinearLayout more;

    @NonNull
    public final RecyclerView collectionList;

    @NonNull
    public final TextView collectionTitle;

    private LayoutCollectionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCollectionContainer, @NonNull LinearLayout llMore,
            @NonNull RecyclerView rvCollection, @NonNull TextView tvCollection) {
        this.root = rootView;
        this.collectionContainer = llCollectionContainer;
        this.more = llMore;
        this.collectionList = rvCollection;
        this.collectionTitle = tvCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.m2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCollectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The root is reused as the container without a lookup, so this cast, not a missing
            // id, is what fails if the layout's root is not a LinearLayout.
            LinearLayout llCollectionContainer = (LinearLayout) rootView;

            // Lookups run in the order K3, j9, pa; only the first missing one is reported because
            // the block is left at that point.
            id = R.id.K3;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.j9;
            RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
            if (rvCollection == null) {
                break missingId;
            }

            id = R.id.pa;
            TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollection == null) {
                break missingId;
            }

            return new LayoutCollectionBinding(llCollectionContainer, llCollectionContainer, llMore,
                rvCollection, tvCollection);
        }
        // Only reached through a break, so id always holds the id that was just looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
