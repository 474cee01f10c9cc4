/*
 * Binds the item_community_card_view_holder_head layout, whose LinearLayout root holds two
 * LinearLayout containers: one for recommended persons and one for recommended organizations.
 * inflate creates the view tree and passes it to bind. bind finds both containers by ID before
 * building the holder and throws NullPointerException naming the ID if either is absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemCommunityCardViewHolderHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecommendedPersons;

  @NonNull
  public final LinearLayout layoutRecommendedOrganizations;

  private ItemCommunityCardViewHolderHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRecommendedPersons, @NonNull LinearLayout layoutRecommendedOrganizations) {
    this.rootView = rootView;
    this.layoutRecommendedPersons = layoutRecommendedPersons;
    this.layoutRecommendedOrganizations = layoutRecommendedOrganizations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies the parent's layout params to the root
    // while still returning the root for bind. Adding it to the parent happens only on request.
    View root = inflater.inflate(R.layout.item_community_card_view_holder_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding bind(@NonNull View rootView) {
    int id;
    // The persons container is checked first, so if both containers are missing, the error reports
    // layoutRecommendedPersons.
    missingId: {
      id = R.id.layoutRecommendedPersons;
      LinearLayout layoutRecommendedPersons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendedPersons == null) {
        break missingId;
      }

      id = R.id.layoutRecommendedOrganizations;
      LinearLayout layoutRecommendedOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendedOrganizations == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The cast still requires the root view itself to
      // be a LinearLayout.
      return new ItemCommunityCardViewHolderHeadBinding((LinearLayout) rootView, layoutRecommendedPersons, layoutRecommendedOrganizations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
