/*
 * Holds typed references to the views of the activity_audio_works_detail layout so callers need
 * not look them up by id. The two inflate methods build the view tree and pass its root to bind.
 * bind finds each required child by id, wraps the six included sub-layouts in their own binding
 * classes, and only then calls the private constructor, so every field is non-null once an
 * instance exists. The layout root must be an IPShanghaiState, and that one object is both
 * getRoot() and stateView.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityAudioWorksDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding for the view found under R.id.included_audio_control; that binding's own bind has
   * already resolved the sub-layout's views.
   */
  @NonNull
  public final LayoutAudioPlayerControlBinding include;

  /**
   * Binding for the view found under R.id.included_author.
   */
  @NonNull
  public final LayoutWorksAuthorInfoBinding include1;

  /**
   * Binding for the view found under R.id.included_bottom.
   */
  @NonNull
  public final LayoutWorksDetailBottomBinding include2;

  /**
   * Binding for the view found under R.id.included_comment.
   */
  @NonNull
  public final LayoutAuthorCommentBinding include3;

  /**
   * Binding for the view found under R.id.included_related_suggestion.
   */
  @NonNull
  public final LayoutRelatedSuggestionBinding include4;

  /**
   * Binding for the view found under R.id.included_toolbar.
   */
  @NonNull
  public final LayoutAudioWorksDetailToolbarBinding include5;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llCollectionContainer;

  @NonNull
  public final LinearLayout llCollectionMore;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Not looked up by id: bind casts the root itself, so this is the root view under a second name.
   */
  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCommentTopSpace;

  /**
   * Called only from bind, after every lookup has succeeded; the included* parameters are stored
   * in include through include5 in the order they are declared.
   */
  private ActivityAudioWorksDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull LinearLayout activityContainer, @NonNull ExpandLayout expandLayout,
      @NonNull FrameLayout flContainer, @NonNull LayoutAudioPlayerControlBinding includedAudioControl,
      @NonNull LayoutWorksAuthorInfoBinding includedAuthor,
      @NonNull LayoutWorksDetailBottomBinding includedBottom,
      @NonNull LayoutAuthorCommentBinding includedComment,
      @NonNull LayoutRelatedSuggestionBinding includedRelatedSuggestion,
      @NonNull LayoutAudioWorksDetailToolbarBinding includedToolbar, @NonNull ImageView ivCd,
      @NonNull ImageView ivCopyright, @NonNull ImageView ivCover, @NonNull LinearLayout llAuthor,
      @NonNull LinearLayout llCollectionContainer, @NonNull LinearLayout llCollectionMore,
      @NonNull RecyclerView rvCollection, @NonNull RecyclerView rvTag,
      @NonNull IPShanghaiState stateView, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCollection, @NonNull TextView tvCopyright,
      @NonNull TextView tvCreationTime, @NonNull TextView tvSize, @NonNull TextView tvTitle,
      @NonNull View vCommentTopSpace) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.expandLayout = expandLayout;
    this.flContainer = flContainer;
    this.include = includedAudioControl;
    this.include1 = includedAuthor;
    this.include2 = includedBottom;
    this.include3 = includedComment;
    this.include4 = includedRelatedSuggestion;
    this.include5 = includedToolbar;
    this.ivCd = ivCd;
    this.ivCopyright = ivCopyright;
    this.ivCover = ivCover;
    this.llAuthor = llAuthor;
    this.llCollectionContainer = llCollectionContainer;
    this.llCollectionMore = llCollectionMore;
    this.rvCollection = rvCollection;
    this.rvTag = rvTag;
    this.stateView = stateView;
    this.tvAuthorName = tvAuthorName;
    this.tvCollection = tvCollection;
    this.tvCopyright = tvCopyright;
    this.tvCreationTime = tvCreationTime;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.vCommentTopSpace = vCommentTopSpace;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from the parent, while this method decides separately whether to attach.
    View root = inflater.inflate(R.layout.activity_audio_works_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so the error below can name it.
    int id;
    missingId: {
      id = R.id.activity_container;
      // findChildViewById searches only the descendants of rootView and returns null rather than
      // throwing when nothing matches; each null leads to the break.
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.included_audio_control;
      // An included layout is first found as a plain View and then passed to the sub-binding's
      // bind, which checks that sub-layout's own required views and may throw its own missing-view
      // error first.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutAudioPlayerControlBinding binding_include =
          LayoutAudioPlayerControlBinding.bind(include);

      id = R.id.included_author;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      LayoutWorksAuthorInfoBinding binding_include1 = LayoutWorksAuthorInfoBinding.bind(include1);

      id = R.id.included_bottom;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      LayoutWorksDetailBottomBinding binding_include2 =
          LayoutWorksDetailBottomBinding.bind(include2);

      id = R.id.included_comment;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      LayoutAuthorCommentBinding binding_include3 = LayoutAuthorCommentBinding.bind(include3);

      id = R.id.included_related_suggestion;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      LayoutRelatedSuggestionBinding binding_include4 =
          LayoutRelatedSuggestionBinding.bind(include4);

      id = R.id.included_toolbar;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      LayoutAudioWorksDetailToolbarBinding binding_include5 =
          LayoutAudioWorksDetailToolbarBinding.bind(include5);

      id = R.id.iv_cd;
      ImageView ivCd = ViewBindings.findChildViewById(rootView, id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.iv_copyright;
      ImageView ivCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.ll_collection_container;
      LinearLayout llCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionContainer == null) {
        break missingId;
      }

      id = R.id.ll_collection_more;
      LinearLayout llCollectionMore = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionMore == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root itself is the state view, and findChildViewById never matches the root, so it is
      // taken by cast; if the layout root is not an IPShanghaiState, this throws
      // ClassCastException instead of the missing-view error.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_comment_top_space;
      View vCommentTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vCommentTopSpace == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the arguments must follow the constructor's
      // parameter order, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityAudioWorksDetailBinding((IPShanghaiState) rootView, activityContainer,
          expandLayout, flContainer, binding_include, binding_include1, binding_include2,
          binding_include3, binding_include4, binding_include5, ivCd, ivCopyright, ivCover,
          llAuthor, llCollectionContainer, llCollectionMore, rvCollection, rvTag, stateView,
          tvAuthorName, tvCollection, tvCopyright, tvCreationTime, tvSize, tvTitle,
          vCommentTopSpace);
    }
    // id still holds the last id tried. Example: if iv_cover is absent, the lookups up to
    // iv_copyright succeed and id is R.id.iv_cover, so getResourceName gives a name of the form
    // package:id/iv_cover for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
