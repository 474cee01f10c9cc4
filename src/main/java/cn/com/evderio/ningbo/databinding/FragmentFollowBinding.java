/*
 * Inflates the follow layout and binds its views: two recyclers, a container with a button and two
 * text views, a scroll view and a state page. The root is a SmartRefreshLayout that doubles as the
 * smartRefresh field. inflate hands the new root to bind, which checks eight child IDs in a fixed
 * order. If any is missing it throws naming the first one, so no binding is built with a null
 * view.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnFollowUnLogin;

  @NonNull
  public final RecyclerView followRecycler;

  @NonNull
  public final LinearLayout followUnLoginContainer;

  @NonNull
  public final NestedScrollView nestedScrollRecommend;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtFollowDesc;

  @NonNull
  public final IPShanghaiState statePage;

  /**
   * Called only from bind after every lookup succeeded; smartRefresh and rootView hold the same
   * object.
   */
  private FragmentFollowBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton btnFollowUnLogin, @NonNull RecyclerView followRecycler,
      @NonNull LinearLayout followUnLoginContainer,
      @NonNull NestedScrollView nestedScrollRecommend,
      @NonNull RecyclerView recommendedRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtFollowDesc,
      @NonNull IPShanghaiState statePage) {
    this.rootView = rootView;
    this.btnFollowUnLogin = btnFollowUnLogin;
    this.followRecycler = followRecycler;
    this.followUnLoginContainer = followUnLoginContainer;
    this.nestedScrollRecommend = nestedScrollRecommend;
    this.recommendedRecycler = recommendedRecycler;
    this.smartRefresh = smartRefresh;
    this.txtDesc = txtDesc;
    this.txtFollowDesc = txtFollowDesc;
    this.statePage = statePage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so inflate
    // and bind follow one path whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and leaves id holding the ID that came back
    // null; for example, if mTxtDesc is absent, the later checks for mTxtFollowDesc and state
    // never run and the message names mTxtDesc.
    missingId: {
      id = R.id.mBtnFollowUnLogin;
      AppCompatButton btnFollowUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnLogin == null) {
        break missingId;
      }

      id = R.id.mFollowRecycler;
      RecyclerView followRecycler = ViewBindings.findChildViewById(rootView, id);
      if (followRecycler == null) {
        break missingId;
      }

      id = R.id.mFollowUnLoginContainer;
      LinearLayout followUnLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (followUnLoginContainer == null) {
        break missingId;
      }

      id = R.id.mNestedScrollRecommend;
      NestedScrollView nestedScrollRecommend = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollRecommend == null) {
        break missingId;
      }

      id = R.id.mRecommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root; this cast, like the one at the
      // return, throws ClassCastException if the layout root is some other type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.mTxtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.mTxtFollowDesc;
      AppCompatTextView txtFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowDesc == null) {
        break missingId;
      }

      // Bound to the ID state, so the field name and the layout ID differ.
      id = R.id.state;
      IPShanghaiState statePage = ViewBindings.findChildViewById(rootView, id);
      if (statePage == null) {
        break missingId;
      }

      return new FragmentFollowBinding((SmartRefreshLayout) rootView, btnFollowUnLogin,
          followRecycler, followUnLoginContainer, nestedScrollRecommend, recommendedRecycler,
          smartRefresh, txtDesc, txtFollowDesc, statePage);
    }
    // getResourceName yields a package:type/entry string, which keeps the error readable instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
