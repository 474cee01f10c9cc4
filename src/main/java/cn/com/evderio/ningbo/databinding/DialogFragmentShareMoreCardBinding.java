/*
 * Gives typed access to the dialog_fragment_share_more_card layout, whose ConstraintLayout root
 * holds a cancel button, a RecyclerView, two titles and two included layouts. The included share
 * menu and line are exposed as their own bindings rather than raw views. inflate builds the tree
 * and calls bind. bind looks up six required ids in order and throws naming the first absent one.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogFragmentShareMoreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made in bind from the view found under the shareMenu id.
   */
  @NonNull
  public final DialogFragmentToolbarShareMenuBinding shareMenu;

  @NonNull
  public final AppCompatTextView shareCancelButton;

  @NonNull
  public final RecyclerView shareRecycler;

  @NonNull
  public final AppCompatTextView shareCoverTitle;

  @NonNull
  public final AppCompatTextView shareLinkTitle;

  /**
   * Also a nested binding, made from the view found under the shareLine id.
   */
  @NonNull
  public final LayoutIpShanghaiLineBinding shareLine;

  private DialogFragmentShareMoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogFragmentToolbarShareMenuBinding shareMenu,
      @NonNull AppCompatTextView shareCancelButton, @NonNull RecyclerView shareRecycler,
      @NonNull AppCompatTextView shareCoverTitle, @NonNull AppCompatTextView shareLinkTitle,
      @NonNull LayoutIpShanghaiLineBinding shareLine) {
    this.rootView = rootView;
    this.shareMenu = shareMenu;
    this.shareCancelButton = shareCancelButton;
    this.shareRecycler = shareRecycler;
    this.shareCoverTitle = shareCoverTitle;
    this.shareLinkTitle = shareLinkTitle;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params until the optional addView.
    View root = inflater.inflate(R.layout.dialog_fragment_share_more_card, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Any missing view breaks out of this block to the exception code. Successful lookups, and the
    // nested binds already run, are not undone.
    missingId: {
      id = R.id.shareMenu;
      // Found as a plain View because it is the root of an included layout, which gets its own
      // binding next.
      View shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }
      // The nested bind runs straight away, before the remaining lookups. It therefore runs even
      // if a later required view turns out to be missing.
      DialogFragmentToolbarShareMenuBinding binding_shareMenu = DialogFragmentToolbarShareMenuBinding.bind(shareMenu);

      id = R.id.shareCancelButton;
      AppCompatTextView shareCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelButton == null) {
        break missingId;
      }

      id = R.id.shareRecycler;
      // The RecyclerView only gets its reference here. Its adapter and layout manager must be set
      // by the caller.
      RecyclerView shareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareRecycler == null) {
        break missingId;
      }

      id = R.id.shareCoverTitle;
      AppCompatTextView shareCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverTitle == null) {
        break missingId;
      }

      id = R.id.shareLinkTitle;
      AppCompatTextView shareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkTitle == null) {
        break missingId;
      }

      id = R.id.shareLine;
      // The last required lookup. Its view is wrapped by LayoutIpShanghaiLineBinding.bind once it
      // is known to be non-null.
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }
      LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

      // The constructor receives the two nested bindings in place of their raw views. The root
      // must be a ConstraintLayout for the cast to pass.
      return new DialogFragmentShareMoreCardBinding((ConstraintLayout) rootView, binding_shareMenu,
          shareCancelButton, shareRecycler, shareCoverTitle, shareLinkTitle, binding_shareLine);
    }
    // For example, a missing shareRecycler gives a message ending in ":id/shareRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
