/*
 * Holds typed references to the activity_video_works_detail layout. These are a FrameLayout
 * container, six included sub-layouts each wrapped in its own binding class, four plain Views, a
 * NormalVideoView, and the root, which doubles as stateView. bind verifies them in a fixed order:
 * first the container, then the included layouts from bottom through topContent, then the plain
 * views, and finally the video view, updating id before each lookup. The first absent view stops
 * the walk and its id goes into the NullPointerException, so later views are never looked up. Each
 * nested binding is built as soon as its view is found.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalVideoView;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityVideoWorksDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutWorksDetailBottomBinding bottom;

  @NonNull
  public final LayoutCollectionBinding collection;

  @NonNull
  public final LayoutAuthorCommentBinding comment;

  @NonNull
  public final LayoutRelatedSuggestionBinding recommend;

  @NonNull
  public final LayoutWorksDetailToolbarBinding toolbar;

  @NonNull
  public final LayoutWorksDetailTopContentBinding topContent;

  /**
   * Not looked up by id: it is the root cast to IPShanghaiState, so it and getRoot() are one
   * object.
   */
  @NonNull
  public final IPShanghaiState stateView;

  /**
   * commentBottomSpace, statusBar, workDetailBottomLine and workDetailBottomSpace are typed as
   * plain View, so callers get only View methods on them without a cast.
   */
  @NonNull
  public final View commentBottomSpace;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View workDetailBottomLine;

  @NonNull
  public final View workDetailBottomSpace;

  @NonNull
  public final NormalVideoView videoView;

  /**
   * Private, so a binding exists only once bind has found every view; each argument is stored
   * unchanged in the final field of the same role.
   */
  private ActivityVideoWorksDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull FrameLayout container, @NonNull LayoutWorksDetailBottomBinding bottom,
      @NonNull LayoutCollectionBinding collection, @NonNull LayoutAuthorCommentBinding comment,
      @NonNull LayoutRelatedSuggestionBinding recommend,
      @NonNull LayoutWorksDetailToolbarBinding toolbar,
      @NonNull LayoutWorksDetailTopContentBinding topContent, @NonNull IPShanghaiState stateView,
      @NonNull View commentBottomSpace, @NonNull View statusBar,
      @NonNull View workDetailBottomLine, @NonNull View workDetailBottomSpace,
      @NonNull NormalVideoView videoView) {
    this.root = rootView;
    this.container = container;
    this.bottom = bottom;
    this.collection = collection;
    this.comment = comment;
    this.recommend = recommend;
    this.toolbar = toolbar;
    this.topContent = topContent;
    this.stateView = stateView;
    this.commentBottomSpace = commentBottomSpace;
    this.statusBar = statusBar;
    this.workDetailBottomLine = workDetailBottomLine;
    this.workDetailBottomSpace = workDetailBottomSpace;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation but is not attached to.
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The container is checked first, so a layout lacking it reports R.id.flContainer even if
      // other views are missing too.
      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.includedBottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      // Each included layout uses a non-null test that opens the next level instead of a break. A
      // null result skips every remaining level and falls out of the labeled block with id still
      // naming that include.
      if (bottom != null) {
        LayoutWorksDetailBottomBinding binding_bottom = LayoutWorksDetailBottomBinding.bind(bottom);
        id = R.id.includedCollection;
        View collection = ViewBindings.findChildViewById(rootView, id);
        if (collection != null) {
          LayoutCollectionBinding binding_collection = LayoutCollectionBinding.bind(collection);
          id = R.id.includedComment;
          View comment = ViewBindings.findChildViewById(rootView, id);
          if (comment != null) {
            LayoutAuthorCommentBinding binding_comment = LayoutAuthorCommentBinding.bind(comment);
            id = R.id.includedRelatedSuggestion;
            View recommend = ViewBindings.findChildViewById(rootView, id);
            if (recommend != null) {
              LayoutRelatedSuggestionBinding binding_recommend = LayoutRelatedSuggestionBinding.bind(recommend);
              id = R.id.includedToolbar;
              View toolbar = ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                LayoutWorksDetailToolbarBinding binding_toolbar = LayoutWorksDetailToolbarBinding.bind(toolbar);
                id = R.id.includedTopContent;
                View topContent = ViewBindings.findChildViewById(rootView, id);
                if (topContent != null) {
                  LayoutWorksDetailTopContentBinding binding_topContent = LayoutWorksDetailTopContentBinding.bind(topContent);
                  IPShanghaiState stateView = (IPShanghaiState) rootView;

                  // From here on the checks return to break-style exits; the nesting depth does
                  // not change which id is reported.
                  id = R.id.vCommentBottomSpace;
                  View commentBottomSpace = ViewBindings.findChildViewById(rootView, id);
                  if (commentBottomSpace == null) {
                    break missingId;
                  }

                  id = R.id.vStatusBar;
                  View statusBar = ViewBindings.findChildViewById(rootView, id);
                  if (statusBar == null) {
                    break missingId;
                  }

                  id = R.id.vWorkDetailBottomLine;
                  View workDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
                  if (workDetailBottomLine == null) {
                    break missingId;
                  }

                  id = R.id.vWorkDetailBottomSpace;
                  View workDetailBottomSpace = ViewBindings.findChildViewById(rootView, id);
                  if (workDetailBottomSpace == null) {
                    break missingId;
                  }

                  id = R.id.videoView;
                  NormalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
                  if (videoView == null) {
                    break missingId;
                  }

                  return new ActivityVideoWorksDetailBinding((IPShanghaiState) rootView, container,
                      binding_bottom, binding_collection, binding_comment, binding_recommend,
                      binding_toolbar, binding_topContent, stateView, commentBottomSpace,
                      statusBar, workDetailBottomLine, workDetailBottomSpace, videoView);
                }
              }
            }
          }
        }
      }
    }
    // Example: with includedComment missing, id was last set to R.id.includedComment. Bottom and
    // collection were already bound and the comment block was skipped, so the message names
    // includedComment and the videoView lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
