/*
 * Gives typed access to the views of the activity_privacy_settings layout so callers need no
 * findViewById calls of their own. Both inflate overloads build the tree from
 * R.layout.activity_privacy_settings and hand its root to bind. bind looks up fourteen child ids
 * in a fixed order and builds the binding only when every one is found, so a returned binding
 * never holds a null view. A missing id stops binding at once with a NullPointerException that
 * names it.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * Instances come only from bind, because the constructor is private. Each field keeps the
 * reference found at bind time, so a view later replaced in the tree stays referenced by its
 * field.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose root is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView audio;

  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final AppCompatTextView audioDesc;

  @NonNull
  public final AppCompatTextView audioSetting;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final AppCompatTextView cameraDesc;

  @NonNull
  public final AppCompatTextView cameraSetting;

  /**
   * Found under the id mBtnPrivacyPolicy, so the field name and the layout id differ. Renaming the
   * id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final AppCompatTextView privacyPolicyButton;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final AppCompatTextView photoDesc;

  @NonNull
  public final AppCompatTextView photoSetting;

  /**
   * Parameters are positional, so the call in bind must keep this exact order. Many of them share
   * a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView audio, @NonNull ConstraintLayout audioContainer,
      @NonNull AppCompatTextView audioDesc, @NonNull AppCompatTextView audioSetting,
      @NonNull AppCompatTextView camera, @NonNull ConstraintLayout cameraContainer,
      @NonNull AppCompatTextView cameraDesc, @NonNull AppCompatTextView cameraSetting,
      @NonNull AppCompatTextView mBtnPrivacyPolicy, @NonNull LinearLayout mLlPermissionContainer,
      @NonNull AppCompatTextView photo, @NonNull ConstraintLayout photoContainer,
      @NonNull AppCompatTextView photoDesc, @NonNull AppCompatTextView photoSetting) {
    this.root = rootView;
    this.audio = audio;
    this.audioContainer = audioContainer;
    this.audioDesc = audioDesc;
    this.audioSetting = audioSetting;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.cameraDesc = cameraDesc;
    this.cameraSetting = cameraSetting;
    this.privacyPolicyButton = mBtnPrivacyPolicy;
    this.permissionContainer = mLlPermissionContainer;
    this.photo = photo;
    this.photoContainer = photoContainer;
    this.photoDesc = photoDesc;
    this.photoSetting = photoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and
    // inflate returns the layout's own root. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      // Appends root as the parent's last child; parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id still names the failing view. The
    // checks run in the listed order, which decides which id is reported when several are absent.
    missingId: {
      id = R.id.audio;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A found view of another type fails this assignment with a ClassCastException instead.
      AppCompatTextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioContainer;
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioDesc;
      AppCompatTextView audioDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audioSetting;
      AppCompatTextView audioSetting = ViewBindings.findChildViewById(rootView, id);
      if (audioSetting == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraDesc;
      AppCompatTextView cameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (cameraDesc == null) {
        break missingId;
      }

      id = R.id.cameraSetting;
      AppCompatTextView cameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetting == null) {
        break missingId;
      }

      id = R.id.mBtnPrivacyPolicy;
      AppCompatTextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.mLlPermissionContainer;
      LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoDesc;
      AppCompatTextView photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photoSetting;
      AppCompatTextView photoSetting = ViewBindings.findChildViewById(rootView, id);
      if (photoSetting == null) {
        break missingId;
      }

      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, audio, audioContainer,
          audioDesc, audioSetting, camera, cameraContainer, cameraDesc, cameraSetting,
          privacyPolicyButton, permissionContainer, photo, photoContainer, photoDesc,
          photoSetting);
    }
    // getResourceName returns the package:type/entry form. For example, a layout lacking only
    // cameraDesc yields a message ending in id/cameraDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
