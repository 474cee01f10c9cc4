/*
 * Gives typed access to the views of the dialog_works_detail_download layout: an icon, a Lottie
 * animation, two AppCompatTextView buttons, a ProgressBar, a message text, a progress-number text
 * and a divider, under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * checks the eight ids one after another and stops at the first one it cannot resolve, throwing a
 * NullPointerException that names it. A returned binding therefore always has all eight fields
 * set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWorksDetailDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView downloadAnimation;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView progressNumText;

  /**
   * Declared as a plain View, so any widget class given the v_divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private DialogWorksDetailDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull LottieAnimationView downloadAnimation,
      @NonNull AppCompatTextView negativeButton, @NonNull AppCompatTextView positiveButton,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull TextView progressNumText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.downloadAnimation = downloadAnimation;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.progressNumText = progressNumText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksDetailDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogWorksDetailDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false and adding afterwards keeps the returned root the same object in
    // both cases. It is always the layout's own ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.dialog_works_detail_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksDetailDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lav_download;
      LottieAnimationView downloadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnimation == null) {
        break missingId;
      }

      // m_negative_btn and m_positive_btn are the same ids that the rating dialog binds. The
      // lookup searches only below this rootView, so views from another layout with the same id
      // are not picked up.
      id = R.id.m_negative_btn;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.m_positive_btn;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView progressNumText = ViewBindings.findChildViewById(rootView, id);
      if (progressNumText == null) {
        break missingId;
      }

      // The divider is the last required view. If only it is missing, all seven earlier lookups
      // succeed, and id still holds R.id.v_divider when the break reaches the throw.
      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast is safe only for a ConstraintLayout root; otherwise it throws ClassCastException
      // after every child was found.
      return new DialogWorksDetailDownloadBinding((ConstraintLayout) rootView, iconView,
          downloadAnimation, negativeButton, positiveButton, progressBar, messageText,
          progressNumText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
