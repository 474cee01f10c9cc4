/*
 * Binds the item_home_context_holder_margin_end0 layout, a LinearLayout root holding a
 * RecyclerView and an included header. The header is first found as a plain View by id and then
 * bound with ItemHomeContextHolderChildHeaderBinding.bind, so the result nests one binding inside
 * another. This bind reports a missing recycler or header view. The header's own bind reports
 * views missing inside the header.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemHomeContextHolderMarginEnd0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A nested binding, not a view; header.getRoot() gives the included view itself.
     */
    @NonNull
    public final ItemHomeContextHolderChildHeaderBinding header;

    private ItemHomeContextHolderMarginEnd0Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mHomeRecycler,
            @NonNull ItemHomeContextHolderChildHeaderBinding mNewsContainerHeader) {
        this.rootView = rootView;
        this.recycler = mHomeRecycler;
        this.header = mNewsContainerHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_context_holder_margin_end0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.mHomeRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.mNewsContainerHeader;
            // Typed as plain View because the included layout's children are resolved by its own
            // binding class.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind casts the header to ConstraintLayout and looks up its own children.
            // A failure inside the header therefore surfaces as that class's exception, not
            // through this method's missingId path.
            ItemHomeContextHolderChildHeaderBinding binding_header = ItemHomeContextHolderChildHeaderBinding.bind(header);

            return new ItemHomeContextHolderMarginEnd0Binding((LinearLayout) rootView, recycler, binding_header);
        }
        // id is either R.id.mHomeRecycler or R.id.mNewsContainerHeader, depending on which lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
