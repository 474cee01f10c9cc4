/*
 * Wraps the web content layout so the WebViewContainer inside it is reached as a field; inflate
 * creates the layout and passes it to bind, which looks up the one required child and throws when
 * it is absent.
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
import cn.daltefen.ipshanghai.ui.work.widget.web.WebViewContainer;

/**
 * Binds R.layout.item_american_web_content: a FrameLayout holding the page's web content view.
 */
public final class ItemAmericanWebContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebViewContainer webContentView;

  private ItemAmericanWebContentBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewContainer webContentView) {
    this.rootView = rootView;
    this.webContentView = webContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmericanWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmericanWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_american_web_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView on null throws; the inflate
    // above never attaches, so the parent only gives layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmericanWebContentBinding bind(@NonNull View rootView) {
    int id;
    // A missing webContentView breaks out of this block to the error below, with id naming it.
    missingId: {
      id = R.id.webContentView;
      WebViewContainer webContentView = ViewBindings.findChildViewById(rootView, id);
      if (webContentView == null) {
        break missingId;
      }
      // The root has to be a FrameLayout for this cast to pass.
      return new ItemAmericanWebContentBinding((FrameLayout) rootView, webContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
