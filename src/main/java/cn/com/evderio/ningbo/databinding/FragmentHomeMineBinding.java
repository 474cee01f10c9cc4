/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout: the
 * login button, profile fields, menu entries, a refresh layout and a scroll view. Callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view to bind. Both routes end in bind, which looks up each child by
 * id in a fixed order and hands all of them to the private constructor. Every field is final and
 * set once, so a binding keeps pointing at the view tree it was built from.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind gets it by casting the view it was given, so it is the same
   * object the caller passed in or that inflate created.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView btnAboutUs;

  @NonNull
  public final AppCompatTextView btnAccountSecurity;

  @NonNull
  public final AppCompatTextView btnCleanCache;

  @NonNull
  public final AppCompatTextView btnCommentsFeedback;

  @NonNull
  public final AppCompatTextView btnEvaluate;

  /**
   * Unlike the other btn fields, this one is an AppCompatButton, so the view under its id must be
   * a button, not just a text view.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView btnMineCollection;

  @NonNull
  public final AppCompatTextView btnMineDownload;

  @NonNull
  public final AppCompatTextView btnMineProduction;

  @NonNull
  public final AppCompatTextView btnSettingPrivacy;

  @NonNull
  public final AppCompatTextView btnSettingPush;

  @NonNull
  public final AppCompatTextView btnUserProtocol;

  @NonNull
  public final AppCompatImageView iconMessage;

  @NonNull
  public final AppCompatImageView iconTrophy;

  @NonNull
  public final LinearLayout layoutMineCenterContainer;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView userDesc;

  /**
   * bind requires this container and userUnLoginContainer. Both must be present in the tree at the
   * same time, or binding fails.
   */
  @NonNull
  public final ConstraintLayout userLoginContainer;

  @NonNull
  public final ShapeableImageView userLogo;

  @NonNull
  public final AppCompatImageView userMore;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final FrameLayout userUnLoginContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed only as View, so any view class under this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View topBg;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private FragmentHomeMineBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView mBtnAboutUs, @NonNull AppCompatTextView mBtnAccountSecurity,
      @NonNull AppCompatTextView mBtnCleanCache, @NonNull AppCompatTextView mBtnCommentsFeedback,
      @NonNull AppCompatTextView mBtnEvaluate, @NonNull AppCompatButton mBtnLogin,
      @NonNull AppCompatTextView mBtnMineCollection, @NonNull AppCompatTextView mBtnMineDownload,
      @NonNull AppCompatTextView mBtnMineProduction, @NonNull AppCompatTextView mBtnSettingPrivacy,
      @NonNull AppCompatTextView mBtnSettingPush, @NonNull AppCompatTextView mBtnUserProtocol,
      @NonNull AppCompatImageView mIconMessage, @NonNull AppCompatImageView mIconTrophy,
      @NonNull LinearLayout mLayoutMineCenterContainer, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull AppCompatTextView mTextMessage, @NonNull AppCompatTextView mUserDesc,
      @NonNull ConstraintLayout mUserLoginContainer, @NonNull ShapeableImageView mUserLogo,
      @NonNull AppCompatImageView mUserMore, @NonNull AppCompatTextView mUserName,
      @NonNull FrameLayout mUserUnLoginContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull View topBg) {
    this.root = rootView;
    this.btnAboutUs = mBtnAboutUs;
    this.btnAccountSecurity = mBtnAccountSecurity;
    this.btnCleanCache = mBtnCleanCache;
    this.btnCommentsFeedback = mBtnCommentsFeedback;
    this.btnEvaluate = mBtnEvaluate;
    this.btnLogin = mBtnLogin;
    this.btnMineCollection = mBtnMineCollection;
    this.btnMineDownload = mBtnMineDownload;
    this.btnMineProduction = mBtnMineProduction;
    this.btnSettingPrivacy = mBtnSettingPrivacy;
    this.btnSettingPush = mBtnSettingPush;
    this.btnUserProtocol = mBtnUserProtocol;
    this.iconMessage = mIconMessage;
    this.iconTrophy = mIconTrophy;
    this.layoutMineCenterContainer = mLayoutMineCenterContainer;
    this.smartRefresh = mSmartRefresh;
    this.textMessage = mTextMessage;
    this.userDesc = mUserDesc;
    this.userLoginContainer = mUserLoginContainer;
    this.userLogo = mUserLogo;
    this.userMore = mUserMore;
    this.userName = mUserName;
    this.userUnLoginContainer = mUserUnLoginContainer;
    this.nestedScrollView = nestedScrollView;
    this.topBg = topBg;
  }

  /**
   * Narrows the View that ViewBinding declares to FrameLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflater has nothing from which to build layout parameters for the
   * root, and the result is left detached.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Otherwise LayoutInflater would return
    // the parent instead of the new root, and bind would search the wrong view. The parent is
    // still passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.y0, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step writes its id into id before searching. When a break leaves this block, id still
    // holds the id that failed, and the code after the block can name it. For example, if the
    // refresh layout is missing, the first fifteen lookups succeed, id is R.id.H6 at the break,
    // and the exception names that resource.
    missingId: {
      id = R.id.r4;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the id. Its generic return type means the assignment casts, so a view of the wrong class
      // fails here with a ClassCastException.
      AppCompatTextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.s4;
      AppCompatTextView btnAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountSecurity == null) {
        break missingId;
      }

      id = R.id.x4;
      AppCompatTextView btnCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCache == null) {
        break missingId;
      }

      id = R.id.C4;
      AppCompatTextView btnCommentsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentsFeedback == null) {
        break missingId;
      }

      id = R.id.G4;
      AppCompatTextView btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.N4;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.Q4;
      AppCompatTextView btnMineCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnMineCollection == null) {
        break missingId;
      }

      id = R.id.R4;
      AppCompatTextView btnMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnMineDownload == null) {
        break missingId;
      }

      id = R.id.S4;
      AppCompatTextView btnMineProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnMineProduction == null) {
        break missingId;
      }

      id = R.id.X4;
      AppCompatTextView btnSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.Y4;
      AppCompatTextView btnSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPush == null) {
        break missingId;
      }

      id = R.id.a5;
      AppCompatTextView btnUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProtocol == null) {
        break missingId;
      }

      id = R.id.t5;
      AppCompatImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.u5;
      AppCompatImageView iconTrophy = ViewBindings.findChildViewById(rootView, id);
      if (iconTrophy == null) {
        break missingId;
      }

      id = R.id.S5;
      LinearLayout layoutMineCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineCenterContainer == null) {
        break missingId;
      }

      // The same id constant is also looked up in FragmentHomeSearchBinding and
      // FragmentSearchResultBinding, so those layouts share this id for their refresh layout.
      id = R.id.H6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.M6;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.L7;
      AppCompatTextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.M7;
      ConstraintLayout userLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (userLoginContainer == null) {
        break missingId;
      }

      id = R.id.N7;
      ShapeableImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.O7;
      AppCompatImageView userMore = ViewBindings.findChildViewById(rootView, id);
      if (userMore == null) {
        break missingId;
      }

      id = R.id.P7;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.Q7;
      FrameLayout userUnLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (userUnLoginContainer == null) {
        break missingId;
      }

      id = R.id.i8;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The last of twenty-five lookups. Because the target type is View, no class mismatch can
      // fail at this step.
      id = R.id.Tb;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all twenty-five children were found. The cast throws a
      // ClassCastException if the root of the view passed to bind is not a FrameLayout.
      return new FragmentHomeMineBinding((FrameLayout) rootView, btnAboutUs, btnAccountSecurity,
          btnCleanCache, btnCommentsFeedback, btnEvaluate, btnLogin, btnMineCollection,
          btnMineDownload, btnMineProduction, btnSettingPrivacy, btnSettingPush, btnUserProtocol,
          iconMessage, iconTrophy, layoutMineCenterContainer, smartRefresh, textMessage, userDesc,
          userLoginContainer, userLogo, userMore, userName, userUnLoginContainer, nestedScrollView,
          topBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The label
    // and this local may both be called missingId because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, despite the NonNull
    // annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
