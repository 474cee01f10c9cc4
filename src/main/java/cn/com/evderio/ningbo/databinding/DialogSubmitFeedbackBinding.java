/*
 * Gives typed access to the seven views of the dialog_submit_feedback layout: three TextViews
 * (cancel, content, retry), an ImageView, a ProgressBar with its text, and a LottieAnimationView.
 * They sit under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the ids in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps pointing at the same view objects for as long as it exists.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LottieAnimationView submitAnimation;

  private DialogSubmitFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView retryText, @NonNull LottieAnimationView submitAnimation) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.retryText = retryText;
    this.submitAnimation = submitAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached; the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_submit_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: cancel, content, image, progress_bar, progress_str, retry,
    // submit_lottie. If both content and retry were missing, only content is reported, because the
    // block exits at the first null.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_str;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.submit_lottie;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view that has this id but a different class would fail here with ClassCastException
      // rather than with the missing-view error.
      LottieAnimationView submitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (submitAnimation == null) {
        break missingId;
      }

      return new DialogSubmitFeedbackBinding((ConstraintLayout) rootView, cancelText, contentText,
          imageView, progressBar, progressText, retryText, submitAnimation);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message states which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
