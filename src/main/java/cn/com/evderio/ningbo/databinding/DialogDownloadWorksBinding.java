/*
 * Gives typed access to the dialog_download_works layout, which offers an original and a sample
 * option, each with an icon, text and a wrapping layout. inflate builds the tree from a
 * LayoutInflater and hands it to bind. bind resolves six required views or throws naming the first
 * one that is absent. getRoot returns the outer LinearLayout passed to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogDownloadWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView originalIcon;

  /**
   * Despite the name, this is a TextView, while originalIcon is an ImageView. The layout must
   * declare matching types.
   */
  @NonNull
  public final TextView sampleIcon;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final LinearLayout sampleLayout;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView sampleText;

  private DialogDownloadWorksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView originalIcon, @NonNull TextView sampleIcon,
      @NonNull LinearLayout originalLayout, @NonNull LinearLayout sampleLayout,
      @NonNull TextView originalText, @NonNull TextView sampleText) {
    this.rootView = rootView;
    this.originalIcon = originalIcon;
    this.sampleIcon = sampleIcon;
    this.originalLayout = originalLayout;
    this.sampleLayout = sampleLayout;
    this.originalText = originalText;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller places the returned root into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_download_works, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadWorksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every lookup shares one exit. A break jumps to the lines after this block, where id
    // identifies the failing view.
    missingId: {
      id = R.id.originalIcon;
      // findChildViewById searches the root's descendants. The result is cast to the declared
      // type, so an id bound to another view class throws ClassCastException rather than breaking
      // out.
      ImageView originalIcon = ViewBindings.findChildViewById(rootView, id);
      if (originalIcon == null) {
        break missingId;
      }

      id = R.id.sampleIcon;
      TextView sampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (sampleIcon == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.sampleLayout;
      LinearLayout sampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampleLayout == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.sampleText;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root must be a LinearLayout for the
      // cast to pass.
      return new DialogDownloadWorksBinding((LinearLayout) rootView, originalIcon, sampleIcon,
          originalLayout, sampleLayout, originalText, sampleText);
    }
    // For example, a layout lacking sampleText yields a message ending in ":id/sampleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
