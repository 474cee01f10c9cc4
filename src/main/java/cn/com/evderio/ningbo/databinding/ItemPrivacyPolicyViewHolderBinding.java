/*
 * Binds the item_privacy_policy_view_holder layout: a permission name label, a description label,
 * a settings text button and a bottom line, under a LinearLayout root. The bottom line is a nested
 * layout, so bind finds its container view and hands it to LayoutIpShanghaiLineBinding.bind,
 * storing that nested binding rather than the raw view. The inflate methods create the root and
 * end in bind, which throws naming the first required ID not found.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemPrivacyPolicyViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included line layout, not a view; its views are reached through this object.
   */
  @NonNull
  public final LayoutIpShanghaiLineBinding bottomLine;

  @NonNull
  public final AppCompatTextView settingButton;

  @NonNull
  public final AppCompatTextView permissionDescText;

  @NonNull
  public final AppCompatTextView permissionNameText;

  private ItemPrivacyPolicyViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIpShanghaiLineBinding llBottomLine, @NonNull AppCompatTextView mBtnSetting,
      @NonNull AppCompatTextView mTxtPermissionDesc,
      @NonNull AppCompatTextView mTxtPermissionName) {
    this.rootView = rootView;
    this.bottomLine = llBottomLine;
    this.settingButton = mBtnSetting;
    this.permissionDescText = mTxtPermissionDesc;
    this.permissionNameText = mTxtPermissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses the parent for layout params; attaching, if asked,
    // goes through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_privacy_policy_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.llBottomLine;
      // Fetched as a plain View because its children are resolved by the nested binding below.
      View llBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLine == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a found view, and it runs
      // before the remaining three lookups.
      LayoutIpShanghaiLineBinding bottomLine = LayoutIpShanghaiLineBinding.bind(llBottomLine);

      id = R.id.mBtnSetting;
      AppCompatTextView mBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSetting == null) {
        break missingId;
      }

      id = R.id.mTxtPermissionDesc;
      AppCompatTextView mTxtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPermissionDesc == null) {
        break missingId;
      }

      id = R.id.mTxtPermissionName;
      AppCompatTextView mTxtPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPermissionName == null) {
        break missingId;
      }

      return new ItemPrivacyPolicyViewHolderBinding((LinearLayout) rootView, bottomLine,
          mBtnSetting, mTxtPermissionDesc, mTxtPermissionName);
    }
    // id still names the lookup that failed, e.g. R.id.mTxtPermissionDesc when only that label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
