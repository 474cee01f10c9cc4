/*
 * Gives typed access to the activity_image_works_detail views. These include containers, a cover
 * image, a scroll view, four spacer or line views, and six nested bindings built from included
 * layouts. inflate builds the tree and calls bind, which checks IDs in a fixed order. For each
 * included layout, bind wraps the found view in that layout's own binding before moving on. The
 * first ID it cannot find aborts with a NullPointerException naming it, so no partial binding is
 * returned. getRoot and stateView both return the root, an IPShanghaiState.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityImageWorksDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flTopContainer;

  /**
   * The six Layout…Binding fields, from bottom through topContent, are nested bindings, so their
   * child views are reached through them and not through this class.
   */
  @NonNull
  public final LayoutWorksDetailBottomBinding bottom;

  @NonNull
  public final LayoutCollectionBinding collection;

  @NonNull
  public final LayoutAuthorCommentBinding comment;

  @NonNull
  public final LayoutRelatedSuggestionBinding relatedSuggestion;

  @NonNull
  public final LayoutWorksDetailToolbarBinding toolbar;

  @NonNull
  public final LayoutWorksDetailTopContentBinding topContent;

  /**
   * The field is coverImage, but the view is looked up by iv_single_cover.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final View commentBottomSpace;

  @NonNull
  public final View statusView;

  @NonNull
  public final View workDetailBottomLine;

  @NonNull
  public final View workDetailBottomSpace;

  /**
   * The argument order in bind must match this parameter list of sixteen, where rootView comes
   * first and stateView twelfth, both the same object. The last four parameters are all View, so
   * swapping them would still compile but would bind the wrong views.
   */
  private ActivityImageWorksDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout flTopContainer,
      @NonNull LayoutWorksDetailBottomBinding includedBottom,
      @NonNull LayoutCollectionBinding includedCollection,
      @NonNull LayoutAuthorCommentBinding includedComment,
      @NonNull LayoutRelatedSuggestionBinding includedRelatedSuggestion,
      @NonNull LayoutWorksDetailToolbarBinding includedToolbar,
      @NonNull LayoutWorksDetailTopContentBinding includedTopContent, @NonNull ImageView ivSingleCover,
      @NonNull NestedScrollView nestedScrollView, @NonNull IPShanghaiState stateView,
      @NonNull View vCommentBottomSpace, @NonNull View vStatus,
      @NonNull View vWorkDetailBottomLine, @NonNull View vWorkDetailBottomSpace) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flTopContainer = flTopContainer;
    this.bottom = includedBottom;
    this.collection = includedCollection;
    this.comment = includedComment;
    this.relatedSuggestion = includedRelatedSuggestion;
    this.toolbar = includedToolbar;
    this.topContent = includedTopContent;
    this.coverImage = ivSingleCover;
    this.nestedScrollView = nestedScrollView;
    this.stateView = stateView;
    this.commentBottomSpace = vCommentBottomSpace;
    this.statusView = vStatus;
    this.workDetailBottomLine = vWorkDetailBottomLine;
    this.workDetailBottomSpace = vWorkDetailBottomSpace;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView does it afterward, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageWorksDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flTopContainer;
      ConstraintLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      // Each included layout is found as a plain View and wrapped only after its null check
      // passes, so a nested bind never receives null.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      LayoutWorksDetailBottomBinding binding_bottom = LayoutWorksDetailBottomBinding.bind(bottom);

      id = R.id.collection;
      View collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }
      LayoutCollectionBinding binding_collection = LayoutCollectionBinding.bind(collection);

      id = R.id.comment;
      View comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }
      LayoutAuthorCommentBinding binding_comment = LayoutAuthorCommentBinding.bind(comment);

      id = R.id.relatedSuggestion;
      View relatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (relatedSuggestion == null) {
        break missingId;
      }
      LayoutRelatedSuggestionBinding binding_relatedSuggestion = LayoutRelatedSuggestionBinding.bind(relatedSuggestion);

      // The toolbar include is found by includedToolbar, not by a toolbar ID.
      id = R.id.includedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutWorksDetailToolbarBinding binding_toolbar = LayoutWorksDetailToolbarBinding.bind(toolbar);

      id = R.id.topContent;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }
      LayoutWorksDetailTopContentBinding binding_topContent = LayoutWorksDetailTopContentBinding.bind(topContent);

      // The found view must be an ImageView; a view of another type under this ID throws
      // ClassCastException on assignment, not the missing-ID exception.
      id = R.id.iv_single_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This cast happens before the last four lookups. With a root that is not an
      // IPShanghaiState, ClassCastException is thrown even if a later spacer ID is also missing.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      // The four remaining views are only checked for presence; any View subtype is accepted.
      id = R.id.v_comment_bottom_space;
      View commentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_line;
      View workDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (workDetailBottomLine == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_space;
      View workDetailBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (workDetailBottomSpace == null) {
        break missingId;
      }

      return new ActivityImageWorksDetailBinding((IPShanghaiState) rootView, flContainer,
          flTopContainer, binding_bottom, binding_collection, binding_comment,
          binding_relatedSuggestion, binding_toolbar, binding_topContent, coverImage,
          nestedScrollView, stateView, commentBottomSpace, statusView, workDetailBottomLine,
          workDetailBottomSpace);
    }
    // id still holds the ID that failed. For example, if everything through v_comment_bottom_space
    // is found but v_status is not, the message names v_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
