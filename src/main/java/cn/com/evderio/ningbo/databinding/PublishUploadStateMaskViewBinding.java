/*
 * Gives typed access to a text view, an image view and a progress bar in the publish upload state
 * mask layout. The layout is inflated straight into a caller-supplied parent, and that parent, not
 * a new view, becomes the binding's root. bind then finds the three children beneath it by id and
 * throws with the first missing id instead of returning a partial binding.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PublishUploadStateMaskViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ProgressBar progress;

  private PublishUploadStateMaskViewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView loadImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.loadImage = loadImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new PublishUploadStateMaskViewBinding(rootView, content, loadImage, progress);
    }
    // Here id holds the lookup that failed, e.g. R.id.load_image when content was found but
    // load_image was not; getResourceName gives its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent, so
    // bind(parent) finds them among parent's descendants.
    inflater.inflate(R.layout.publish_upload_state_mask_view, parent);
    return bind(parent);
  }
}
