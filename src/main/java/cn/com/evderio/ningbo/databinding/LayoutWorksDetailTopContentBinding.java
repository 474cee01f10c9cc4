package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;

public final class LayoutWorksDetailTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView describeDetailButton;

  @NonNull
  public final LayoutWorksAuthorInfoBinding includedAuthorInfo;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final RecyclerView rvTag;

  private LayoutWorksDetailTopContentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ExpandLayout expandLayout, @NonNull LinearLayout llAuthor, @NonNull TextView tvAuthor, @NonNull ImageView ivCopyright, @NonNull TextView tvCopyright, @NonNull TextView tvSize, @NonNull TextView tvCreationTime, @NonNull TextView describeDetailButton, @NonNull LayoutWorksAuthorInfoBinding includedAuthorInfo, @NonNull LinearLayout activityContainer, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.title = title;
    this.expandLayout = expandLayout;
    this.llAuthor = llAuthor;
    this.tvAuthor = tvAuthor;
    this.ivCopyright = ivCopyright;
    this.tvCopyright = tvCopyright;
    this.tvSize = tvSize;
    this.tvCreationTime = tvCreationTime;
    this.describeDetailButton = describeDetailButton;
    this.includedAuthorInfo = includedAuthorInfo;
    this.activityContainer = activityContainer;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's LayoutParams here. addView attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_works_detail_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so whichever break fires, id names the
    // missing view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      // The lookup's result is cast to ExpandLayout on assignment. A view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.llAuthor;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.ivCopyright;
      ImageView ivCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvCreationTime;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.describeDetailButton;
      TextView describeDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (describeDetailButton == null) {
        break missingId;
      }

      id = R.id.includedAuthorInfo;
      // The included layout's root is first found as a plain View and checked for null here, so a
      // missing include is reported under includedAuthorInfo.
      View includedAuthorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includedAuthorInfoView == null) {
        break missingId;
      }
      // The found view is passed to LayoutWorksAuthorInfoBinding.bind, and that binding, not the
      // view, is what the field holds.
      LayoutWorksAuthorInfoBinding includedAuthorInfo = LayoutWorksAuthorInfoBinding.bind(includedAuthorInfoView);

      id = R.id.activityContainer;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.rvTag;
      // Last lookup; past it, every reference passed to the constructor is non-null, matching the
      // @NonNull fields.
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWorksDetailTopContentBinding((LinearLayout) rootView, title, expandLayout, llAuthor, tvAuthor, ivCopyright, tvCopyright, tvSize, tvCreationTime, describeDetailButton, includedAuthorInfo, activityContainer, rvTag);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
