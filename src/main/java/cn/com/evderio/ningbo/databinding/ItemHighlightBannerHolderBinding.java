/*
 * Binds the item_highlight_banner_holder layout, a CardView root holding a mask image, a banner
 * image and a title text, to typed fields. Both inflate overloads create the view and delegate to
 * bind. bind resolves each child by id in order and throws on the first one missing, so a binding
 * that is built has every field set. The cardView field is not looked up by id: it is the root
 * itself, so cardView and getRoot() return the same object.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemHighlightBannerHolderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView backgroundMask;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are matched to fields by position; the two AppCompatImageView parameters share a
     * type, so swapping them would compile but bind the mask and banner the wrong way round.
     */
    private ItemHighlightBannerHolderBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView backgroundFragmentHomeMask, @NonNull CardView mCardView,
            @NonNull AppCompatImageView mImgHomeBanner, @NonNull AppCompatTextView mTxtTitle) {
        this.rootView = rootView;
        this.backgroundMask = backgroundFragmentHomeMask;
        this.cardView = mCardView;
        this.bannerImage = mImgHomeBanner;
        this.titleText = mTxtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHighlightBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHighlightBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so the inflater returns the card root rather than the
        // parent. The parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_highlight_banner_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHighlightBannerHolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.backgroundFragmentHomeMask;
            AppCompatImageView backgroundMask = ViewBindings.findChildViewById(rootView, id);
            if (backgroundMask == null) {
                break missingId;
            }

            // The root doubles as the cardView field, so this step needs no id lookup and cannot
            // break out. A non-CardView root fails here with ClassCastException, before the banner
            // image is searched.
            CardView cardView = (CardView) rootView;

            id = R.id.mImgHomeBanner;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.mTxtTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemHighlightBannerHolderBinding((CardView) rootView, backgroundMask, cardView, bannerImage,
                    titleText);
        }
        // Only a break out of the labeled block reaches here. id holds whichever of the three
        // lookups failed, for example R.id.mTxtTitle when the mask and banner image were both
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
