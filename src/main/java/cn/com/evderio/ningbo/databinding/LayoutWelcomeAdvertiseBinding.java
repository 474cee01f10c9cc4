/*
 * Binds a RelativeLayout root holding twenty child views: images, texts, linear and frame layouts,
 * two Lottie animation views, two plain Views and two custom view types. bind looks up every id in
 * a fixed order, assigning each to a typed local. The first null result exits the labeled block,
 * so the resource name of that id goes into the thrown message. Only when all twenty are found is
 * the root cast and the constructor called, so a returned binding never holds a null field. The
 * inflate overloads build the tree from one layout resource and pass it straight to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.advertise.view.AdvertiseWebView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetia.player.video.PPVideoViewAd;

public final class LayoutWelcomeAdvertiseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns it without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adFlagImage;

  @NonNull
  public final ImageView adMarkImage;

  /**
   * Declared as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View floatView;

  @NonNull
  public final TextView fullScreenDescText;

  @NonNull
  public final LottieAnimationView fullScreenShakeAnimation;

  @NonNull
  public final TextView fullScreenShakeSlideDesc;

  @NonNull
  public final LinearLayout fullScreenShakeSlideTips;

  @NonNull
  public final TextView fullScreenShakeSlideTopDesc;

  @NonNull
  public final LottieAnimationView fullScreenSlideAnimation;

  @NonNull
  public final LinearLayout fullScreenTips;

  @NonNull
  public final ImageView laImage;

  @NonNull
  public final FrameLayout laLayoutHtml;

  @NonNull
  public final FrameLayout laLayoutImage;

  @NonNull
  public final FrameLayout laLayoutVideo;

  @NonNull
  public final ImageView laMuteImage;

  @NonNull
  public final PPVideoViewAd laVideo;

  @NonNull
  public final View laVideoCover;

  @NonNull
  public final AdvertiseWebView laWeb;

  @NonNull
  public final ImageView videoPlayImage;

  @NonNull
  public final TextView wifiLookText;

  /**
   * Parameters follow the same order as the lookups in bind and the fields above. Several
   * parameters share a type (five ImageViews, four TextViews, three FrameLayouts), so swapping two
   * of the same type would still compile. The argument order in bind must therefore match this
   * list exactly.
   */
  private LayoutWelcomeAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adFlagImage, @NonNull ImageView adMarkImage, @NonNull View floatView,
      @NonNull TextView fullScreenDescText,
      @NonNull LottieAnimationView fullScreenShakeAnimation,
      @NonNull TextView fullScreenShakeSlideDesc,
      @NonNull LinearLayout fullScreenShakeSlideTips,
      @NonNull TextView fullScreenShakeSlideTopDesc,
      @NonNull LottieAnimationView fullScreenSlideAnimation,
      @NonNull LinearLayout fullScreenTips, @NonNull ImageView laImage,
      @NonNull FrameLayout laLayoutHtml, @NonNull FrameLayout laLayoutImage,
      @NonNull FrameLayout laLayoutVideo, @NonNull ImageView laMuteImage,
      @NonNull PPVideoViewAd laVideo, @NonNull View laVideoCover, @NonNull AdvertiseWebView laWeb,
      @NonNull ImageView videoPlayImage, @NonNull TextView wifiLookText) {
    this.rootView = rootView;
    this.adFlagImage = adFlagImage;
    this.adMarkImage = adMarkImage;
    this.floatView = floatView;
    this.fullScreenDescText = fullScreenDescText;
    this.fullScreenShakeAnimation = fullScreenShakeAnimation;
    this.fullScreenShakeSlideDesc = fullScreenShakeSlideDesc;
    this.fullScreenShakeSlideTips = fullScreenShakeSlideTips;
    this.fullScreenShakeSlideTopDesc = fullScreenShakeSlideTopDesc;
    this.fullScreenSlideAnimation = fullScreenSlideAnimation;
    this.fullScreenTips = fullScreenTips;
    this.laImage = laImage;
    this.laLayoutHtml = laLayoutHtml;
    this.laLayoutImage = laLayoutImage;
    this.laLayoutVideo = laLayoutVideo;
    this.laMuteImage = laMuteImage;
    this.laVideo = laVideo;
    this.laVideoCover = laVideoCover;
    this.laWeb = laWeb;
    this.videoPlayImage = videoPlayImage;
    this.wifiLookText = wifiLookText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For a tree missing both adMarkImage and laWeb, only R.id.k is
      // reported, because the block exits at the first failure.
      id = R.id.j;
      ImageView adFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (adFlagImage == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView adMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (adMarkImage == null) {
        break missingId;
      }

      id = R.id.j1;
      // Any View subclass satisfies this assignment, so unlike the typed lookups this one can fail
      // only by being absent.
      View floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.n1;
      TextView fullScreenDescText = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenDescText == null) {
        break missingId;
      }

      id = R.id.o1;
      // The assignment casts to the Lottie view class. A different view type under this id throws
      // ClassCastException instead of breaking out.
      LottieAnimationView fullScreenShakeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeAnimation == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView fullScreenShakeSlideDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideDesc == null) {
        break missingId;
      }

      id = R.id.q1;
      // The LinearLayout here and the FrameLayouts below are checked by cast on assignment. A
      // subclass is accepted, but a sibling layout type such as RelativeLayout is not.
      LinearLayout fullScreenShakeSlideTips = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideTips == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView fullScreenShakeSlideTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideTopDesc == null) {
        break missingId;
      }

      id = R.id.s1;
      LottieAnimationView fullScreenSlideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSlideAnimation == null) {
        break missingId;
      }

      id = R.id.t1;
      LinearLayout fullScreenTips = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenTips == null) {
        break missingId;
      }

      id = R.id.c3;
      ImageView laImage = ViewBindings.findChildViewById(rootView, id);
      if (laImage == null) {
        break missingId;
      }

      id = R.id.d3;
      FrameLayout laLayoutHtml = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutHtml == null) {
        break missingId;
      }

      id = R.id.e3;
      FrameLayout laLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutImage == null) {
        break missingId;
      }

      id = R.id.f3;
      FrameLayout laLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutVideo == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageView laMuteImage = ViewBindings.findChildViewById(rootView, id);
      if (laMuteImage == null) {
        break missingId;
      }

      id = R.id.h3;
      // The found view is cast to PPVideoViewAd at assignment, so the layout must declare that
      // class, or a subclass of it, for this id.
      PPVideoViewAd laVideo = ViewBindings.findChildViewById(rootView, id);
      if (laVideo == null) {
        break missingId;
      }

      id = R.id.i3;
      // The second plain View lookup, so as with floatView only absence can stop it here.
      View laVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (laVideoCover == null) {
        break missingId;
      }

      id = R.id.j3;
      // The same cast rule holds for AdvertiseWebView as for the video view above.
      AdvertiseWebView laWeb = ViewBindings.findChildViewById(rootView, id);
      if (laWeb == null) {
        break missingId;
      }

      id = R.id.dc;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      id = R.id.sc;
      // Final lookup. Passing it means all twenty references are non-null.
      TextView wifiLookText = ViewBindings.findChildViewById(rootView, id);
      if (wifiLookText == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the one check done after the lookups, so a root of another
      // type throws ClassCastException here.
      return new LayoutWelcomeAdvertiseBinding((RelativeLayout) rootView, adFlagImage, adMarkImage,
          floatView, fullScreenDescText, fullScreenShakeAnimation, fullScreenShakeSlideDesc,
          fullScreenShakeSlideTips, fullScreenShakeSlideTopDesc, fullScreenSlideAnimation,
          fullScreenTips, laImage, laLayoutHtml, laLayoutImage, laLayoutVideo, laMuteImage, laVideo,
          laVideoCover, laWeb, videoPlayImage, wifiLookText);
    }
    // id holds whichever id was assigned last before the break. For example, it holds R.id.c3 when
    // laImage is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs. With true it would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
