/*
 * Wraps the item_label_content layout, whose FrameLayout root contains a child with id label_card.
 * That child is bound in turn through ItemRelatedSuggestionChildBinding. Both inflate overloads
 * inflate the layout and pass it to bind, which finds label_card, builds the nested binding from
 * it and wraps both in this holder.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 标签内容
 */
public final class ItemLabelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view; its own fields give access to the views inside label_card.
   */
  @NonNull
  public final ItemRelatedSuggestionChildBinding card;

  private ItemLabelContentBinding(@NonNull FrameLayout rootView,
      @NonNull ItemRelatedSuggestionChildBinding cardBinding) {
    this.rootView = rootView;
    this.card = cardBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used for layout params, then added when attachToParent is
    // true; parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_label_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_card;
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind.
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind leaves this bind
      // unchanged. The label_card lookup itself is the only check this method makes.
      ItemRelatedSuggestionChildBinding binding =
          ItemRelatedSuggestionChildBinding.bind(cardBinding);

      // The cast requires the layout's top view to be a FrameLayout, or it throws
      // ClassCastException.
      return new ItemLabelContentBinding((FrameLayout) rootView, binding);
    }
    // Reached only when label_card itself is absent; its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
