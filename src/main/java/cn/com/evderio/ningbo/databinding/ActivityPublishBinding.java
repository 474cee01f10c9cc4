/*
 * Gives typed access to the forty-six child views of the activity_publish layout, which sit under
 * a FrameLayout root. The two inflate overloads build the tree from R.layout.activity_publish and
 * pass its root to bind, the only way to obtain an instance. bind looks up each id in a fixed
 * order and returns a binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so no field of a returned binding is null.
 * Besides platform widgets, the fields include DoubleTextView views and a TagFlowLayout from the
 * com.zhy flow layout library.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.DoubleTextView;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The constructor is private, so instances come only from bind. Each field keeps the reference
 * found at bind time, and nothing is looked up again, so a view later removed or replaced in the
 * tree stays referenced by its field.
 */
public final class ActivityPublishBinding implements ViewBinding {
  /**
   * The layout root must be a FrameLayout, because bind casts the passed view to that type before
   * constructing.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout actAndGroupRoot;

  @NonNull
  public final ImageView actLeftIcon;

  @NonNull
  public final ImageView actRightIcon;

  @NonNull
  public final LinearLayout actRoot;

  @NonNull
  public final TextView actTitle;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout authorRoot;

  /**
   * Looked up as a ProgressBar, so the view under id avPublishProgress must be a ProgressBar or a
   * subclass, or bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final ProgressBar avPublishProgress;

  @NonNull
  public final TextView copyRightDesc;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout coverRoot;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateRoot;

  /**
   * desc, title and inputPrice are the binding's three EditText fields. The other text-bearing
   * fields are plain TextView, Button or DoubleTextView.
   */
  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView editCover;

  @NonNull
  public final ImageView groupLeftIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupPic;

  @NonNull
  public final LinearLayout groupPictureRoot;

  @NonNull
  public final HorizontalScrollView groupPictureScroll;

  @NonNull
  public final ConstraintLayout groupRoot;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final TextView permissionIcon;

  @NonNull
  public final TextView pic;

  @NonNull
  public final ImageView picCoverClose;

  @NonNull
  public final RelativeLayout picCoverRoot;

  @NonNull
  public final TextView previewVideo;

  @NonNull
  public final LinearLayout priceInputRoot;

  @NonNull
  public final TextView progressStr;

  /**
   * The three redio fields are DoubleTextView views. bind only checks that they exist under their
   * ids and are of that type; it sets no text or state on them.
   */
  @NonNull
  public final DoubleTextView redioContact;

  @NonNull
  public final DoubleTextView redioPrice;

  @NonNull
  public final DoubleTextView redioWelfare;

  @NonNull
  public final Button submit;

  /**
   * The binding holds only the flow layout container. It supplies no tags or adapter, so whatever
   * fills it must do so after bind returns.
   */
  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final LinearLayout tagRoot;

  @NonNull
  public final EditText title;

  /**
   * tvAgree and tvLicence are plain TextView fields. Like every field here, bind gives them no
   * text or listener and leaves that to callers.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLicence;

  @NonNull
  public final TextView uploadFailureStr;

  @NonNull
  public final TextView video;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoCoverClose;

  @NonNull
  public final RelativeLayout videoOperationRoot;

  /**
   * Parameters are positional, so the constructor call in bind must keep this exact order. Many
   * neighbours share a type, such as the runs of TextView and ImageView, so a swapped pair would
   * compile and bind the wrong views.
   */
  private ActivityPublishBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actAndGroupRoot, @NonNull ImageView actLeftIcon,
      @NonNull ImageView actRightIcon, @NonNull LinearLayout actRoot, @NonNull TextView actTitle,
      @NonNull TextView activityName, @NonNull TextView author, @NonNull LinearLayout authorRoot,
      @NonNull ProgressBar avPublishProgress, @NonNull TextView copyRightDesc,
      @NonNull ImageView cover, @NonNull RelativeLayout coverRoot, @NonNull TextView date,
      @NonNull LinearLayout dateRoot, @NonNull EditText desc, @NonNull TextView editCover,
      @NonNull ImageView groupLeftIcon, @NonNull TextView groupName, @NonNull TextView groupPic,
      @NonNull LinearLayout groupPictureRoot, @NonNull HorizontalScrollView groupPictureScroll,
      @NonNull ConstraintLayout groupRoot, @NonNull TextView groupTitle,
      @NonNull EditText inputPrice, @NonNull TextView permissionIcon, @NonNull TextView pic,
      @NonNull ImageView picCoverClose, @NonNull RelativeLayout picCoverRoot,
      @NonNull TextView previewVideo, @NonNull LinearLayout priceInputRoot,
      @NonNull TextView progressStr, @NonNull DoubleTextView redioContact,
      @NonNull DoubleTextView redioPrice, @NonNull DoubleTextView redioWelfare,
      @NonNull Button submit, @NonNull TagFlowLayout tag, @NonNull TextView tagCount,
      @NonNull LinearLayout tagRoot, @NonNull EditText title, @NonNull TextView tvAgree,
      @NonNull TextView tvLicence, @NonNull TextView uploadFailureStr, @NonNull TextView video,
      @NonNull ImageView videoCover, @NonNull ImageView videoCoverClose,
      @NonNull RelativeLayout videoOperationRoot) {
    // Every argument was checked non-null in bind before this constructor runs, which is what
    // keeps the @NonNull promise on each field.
    this.root = rootView;
    this.actAndGroupRoot = actAndGroupRoot;
    this.actLeftIcon = actLeftIcon;
    this.actRightIcon = actRightIcon;
    this.actRoot = actRoot;
    this.actTitle = actTitle;
    this.activityName = activityName;
    this.author = author;
    this.authorRoot = authorRoot;
    this.avPublishProgress = avPublishProgress;
    this.copyRightDesc = copyRightDesc;
    this.cover = cover;
    this.coverRoot = coverRoot;
    this.date = date;
    this.dateRoot = dateRoot;
    this.desc = desc;
    this.editCover = editCover;
    this.groupLeftIcon = groupLeftIcon;
    this.groupName = groupName;
    this.groupPic = groupPic;
    this.groupPictureRoot = groupPictureRoot;
    this.groupPictureScroll = groupPictureScroll;
    this.groupRoot = groupRoot;
    this.groupTitle = groupTitle;
    this.inputPrice = inputPrice;
    this.permissionIcon = permissionIcon;
    this.pic = pic;
    this.picCoverClose = picCoverClose;
    this.picCoverRoot = picCoverRoot;
    this.previewVideo = previewVideo;
    this.priceInputRoot = priceInputRoot;
    this.progressStr = progressStr;
    this.redioContact = redioContact;
    this.redioPrice = redioPrice;
    this.redioWelfare = redioWelfare;
    this.submit = submit;
    this.tag = tag;
    this.tagCount = tagCount;
    this.tagRoot = tagRoot;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvLicence = tvLicence;
    this.uploadFailureStr = uploadFailureStr;
    this.video = video;
    this.videoCover = videoCover;
    this.videoCoverClose = videoCoverClose;
    this.videoOperationRoot = videoOperationRoot;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without a container's
    // layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and
    // inflate returns the layout's own root rather than the parent. The attaching happens below
    // instead.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // Appends root as the parent's last child; parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // If a child view is missing, bind throws after root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the failing view's
    // id. The checks run in the listed order, which decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.actAndGroupRoot;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // id, which breaks out. A found view of the wrong type throws ClassCastException on this
      // assignment instead.
      LinearLayout actAndGroupRoot = ViewBindings.findChildViewById(rootView, id);
      if (actAndGroupRoot == null) {
        break missingId;
      }

      id = R.id.actLeftIcon;
      ImageView actLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actLeftIcon == null) {
        break missingId;
      }

      id = R.id.actRightIcon;
      ImageView actRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actRightIcon == null) {
        break missingId;
      }

      id = R.id.actRoot;
      LinearLayout actRoot = ViewBindings.findChildViewById(rootView, id);
      if (actRoot == null) {
        break missingId;
      }

      id = R.id.actTitle;
      TextView actTitle = ViewBindings.findChildViewById(rootView, id);
      if (actTitle == null) {
        break missingId;
      }

      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorRoot;
      LinearLayout authorRoot = ViewBindings.findChildViewById(rootView, id);
      if (authorRoot == null) {
        break missingId;
      }

      id = R.id.avPublishProgress;
      ProgressBar avPublishProgress = ViewBindings.findChildViewById(rootView, id);
      if (avPublishProgress == null) {
        break missingId;
      }

      id = R.id.copyRightDesc;
      TextView copyRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (copyRightDesc == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverRoot;
      RelativeLayout coverRoot = ViewBindings.findChildViewById(rootView, id);
      if (coverRoot == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateRoot;
      LinearLayout dateRoot = ViewBindings.findChildViewById(rootView, id);
      if (dateRoot == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.editCover;
      TextView editCover = ViewBindings.findChildViewById(rootView, id);
      if (editCover == null) {
        break missingId;
      }

      id = R.id.groupLeftIcon;
      ImageView groupLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupLeftIcon == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupPic;
      TextView groupPic = ViewBindings.findChildViewById(rootView, id);
      if (groupPic == null) {
        break missingId;
      }

      id = R.id.groupPictureRoot;
      LinearLayout groupPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupPictureRoot == null) {
        break missingId;
      }

      id = R.id.groupPictureScroll;
      // Typed HorizontalScrollView, so the view with id groupPictureScroll must be that class or a
      // subclass for binding to succeed.
      HorizontalScrollView groupPictureScroll = ViewBindings.findChildViewById(rootView, id);
      if (groupPictureScroll == null) {
        break missingId;
      }

      id = R.id.groupRoot;
      ConstraintLayout groupRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupRoot == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.permissionIcon;
      TextView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.picCoverClose;
      ImageView picCoverClose = ViewBindings.findChildViewById(rootView, id);
      if (picCoverClose == null) {
        break missingId;
      }

      id = R.id.picCoverRoot;
      RelativeLayout picCoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (picCoverRoot == null) {
        break missingId;
      }

      id = R.id.previewVideo;
      TextView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.priceInputRoot;
      LinearLayout priceInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (priceInputRoot == null) {
        break missingId;
      }

      id = R.id.progressStr;
      TextView progressStr = ViewBindings.findChildViewById(rootView, id);
      if (progressStr == null) {
        break missingId;
      }

      id = R.id.redioContact;
      DoubleTextView redioContact = ViewBindings.findChildViewById(rootView, id);
      if (redioContact == null) {
        break missingId;
      }

      id = R.id.redioPrice;
      DoubleTextView redioPrice = ViewBindings.findChildViewById(rootView, id);
      if (redioPrice == null) {
        break missingId;
      }

      id = R.id.redioWelfare;
      DoubleTextView redioWelfare = ViewBindings.findChildViewById(rootView, id);
      if (redioWelfare == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tag;
      // The view under id tag must be a TagFlowLayout. A different widget under that id fails this
      // assignment rather than breaking out.
      TagFlowLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagCount;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tagRoot;
      LinearLayout tagRoot = ViewBindings.findChildViewById(rootView, id);
      if (tagRoot == null) {
        break missingId;
      }

      // title is declared EditText. A plain TextView under this id would fail the assignment,
      // since TextView is not an EditText.
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvLicence;
      TextView tvLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvLicence == null) {
        break missingId;
      }

      id = R.id.uploadFailureStr;
      TextView uploadFailureStr = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailureStr == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoCoverClose;
      ImageView videoCoverClose = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverClose == null) {
        break missingId;
      }

      id = R.id.videoOperationRoot;
      RelativeLayout videoOperationRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoOperationRoot == null) {
        break missingId;
      }

      // Reached only after all forty-six lookups succeed. The cast to FrameLayout is the last
      // check and throws ClassCastException if the root is another type.
      return new ActivityPublishBinding((FrameLayout) rootView, actAndGroupRoot, actLeftIcon,
          actRightIcon, actRoot, actTitle, activityName, author, authorRoot, avPublishProgress,
          copyRightDesc, cover, coverRoot, date, dateRoot, desc, editCover, groupLeftIcon,
          groupName, groupPic, groupPictureRoot, groupPictureScroll, groupRoot, groupTitle,
          inputPrice, permissionIcon, pic, picCoverClose, picCoverRoot, previewVideo,
          priceInputRoot, progressStr, redioContact, redioPrice, redioWelfare, submit, tag,
          tagCount, tagRoot, title, tvAgree, tvLicence, uploadFailureStr, video, videoCover,
          videoCoverClose, videoOperationRoot);
    }
    // getResourceName gives the package:type/entry form. For example, if coverRoot is absent while
    // every earlier view is present, the message ends in id/coverRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
