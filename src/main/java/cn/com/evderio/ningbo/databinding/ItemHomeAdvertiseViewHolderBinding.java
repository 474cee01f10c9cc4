/*
 * Builds the binding for item_home_advertise_view_holder, a FrameLayout-rooted item that combines
 * a PPVideoViewAd player with two icon views, an image view and a content area with an image,
 * three text views and a WatermarkView. Views come either from inflating the layout or from an
 * existing root passed to bind. In both cases bind resolves thirteen ids in a fixed order and
 * constructs the binding only once all of them are found. The adContainer field is the root itself
 * rather than a child lookup, so adContainer and getRoot() are the same FrameLayout.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

import com.bratetia.player.video.PPVideoViewAd;

public final class ItemHomeAdvertiseViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adMute;

  @NonNull
  public final ImageView adStart;

  /**
   * The view with id adVideo must be of this class in the layout. findChildViewById is generic, so
   * a view of another type fails with ClassCastException at the assignment in bind, not inside the
   * lookup.
   */
  @NonNull
  public final PPVideoViewAd adVideo;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final CardView imageDescCard;

  /**
   * Not a separate child: bind fills it with the root FrameLayout, so changing its padding or
   * children affects the whole item.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WatermarkView watermark;

  /**
   * Parameters arrive in the order bind resolves them, which is alphabetical by id. Pairing with
   * fields is by position, so swapping two arguments of the same type, such as the three
   * AppCompatTextView ones, would compile but bind the wrong views.
   */
  private ItemHomeAdvertiseViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adMute, @NonNull ImageView adStart, @NonNull PPVideoViewAd adVideo,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvAdvertiseImageDesc,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdImage,
      @NonNull FrameLayout layoutVideo, @NonNull ConstraintLayout mConstraintLayout,
      @NonNull AppCompatImageView mImg, @NonNull AppCompatTextView mTextAuthor,
      @NonNull AppCompatTextView mTextDesc, @NonNull AppCompatTextView mTextTitle,
      @NonNull WatermarkView mWaterMark) {
    this.rootView = rootView;
    this.adMute = adMute;
    this.adStart = adStart;
    this.adVideo = adVideo;
    this.imageContainer = clImageContainer;
    this.imageDescCard = cvAdvertiseImageDesc;
    this.adContainer = flAdContainer;
    this.adImage = ivAdImage;
    this.videoLayout = layoutVideo;
    this.contentLayout = mConstraintLayout;
    this.image = mImg;
    this.authorText = mTextAuthor;
    this.descText = mTextDesc;
    this.titleText = mTextTitle;
    this.watermark = mWaterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdvertiseViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdvertiseViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the returned view is the FrameLayout root; addView
    // attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.item_home_advertise_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdvertiseViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out to the error path below, while full success returns from
    // inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.adMute;
      ImageView adMute = ViewBindings.findChildViewById(rootView, id);
      if (adMute == null) {
        break missingId;
      }

      id = R.id.adStart;
      ImageView adStart = ViewBindings.findChildViewById(rootView, id);
      if (adStart == null) {
        break missingId;
      }

      id = R.id.adVideo;
      PPVideoViewAd adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.cvAdvertiseImageDesc;
      CardView imageDescCard = ViewBindings.findChildViewById(rootView, id);
      if (imageDescCard == null) {
        break missingId;
      }

      // The root is reused as adContainer. This cast runs between the card and image lookups, so a
      // non-FrameLayout root throws ClassCastException only after the first five ids were found.
      FrameLayout adContainer = (FrameLayout) rootView;

      id = R.id.ivAdImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mImg;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mTextAuthor;
      AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.mTextDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mWaterMark;
      WatermarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new ItemHomeAdvertiseViewHolderBinding((FrameLayout) rootView, adMute, adStart, adVideo,
          imageContainer, imageDescCard, adContainer, adImage, videoLayout, contentLayout, image,
          authorText, descText, titleText, watermark);
    }
    // id holds the last id assigned before the break. If, for example, only mWaterMark is missing,
    // all twelve earlier lookups succeed and the message names mWaterMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
