/*
 * Wraps the item_mine_message_view_holder layout, rooted at a CardView, exposing a message title,
 * body, time, an operation label, a read marker view and an included line layout. Both inflate
 * overloads end in bind, which finds the six children in a fixed order. The line layout is wrapped
 * by its own LayoutIpShanghaiLineBinding.bind, so this binding holds a nested binding rather than
 * a raw view. The first child not found stops the lookup and raises a NullPointerException naming
 * its resource.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemMineMessageViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included line layout; that layout's own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutIpShanghaiLineBinding mLineLayout;

  @NonNull
  public final AppCompatTextView mTxtMessage;

  @NonNull
  public final AppCompatTextView mTxtMessageTime;

  @NonNull
  public final AppCompatTextView mTxtMessageTitle;

  @NonNull
  public final AppCompatTextView mTxtOperation;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View mViewRead;

  private ItemMineMessageViewHolderBinding(@NonNull CardView rootView,
      @NonNull LayoutIpShanghaiLineBinding mLineLayout,
      @NonNull AppCompatTextView mTxtMessage,
      @NonNull AppCompatTextView mTxtMessageTime,
      @NonNull AppCompatTextView mTxtMessageTitle,
      @NonNull AppCompatTextView mTxtOperation,
      @NonNull View mViewRead) {
    this.rootView = rootView;
    this.mLineLayout = mLineLayout;
    this.mTxtMessage = mTxtMessage;
    this.mTxtMessageTime = mTxtMessageTime;
    this.mTxtMessageTitle = mTxtMessageTitle;
    this.mTxtOperation = mTxtOperation;
    this.mViewRead = mViewRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The line layout is checked for null before the nested bind runs, so when it is absent the
      // error names m_line_layout instead of failing inside the nested binding.
      id = R.id.m_line_layout;
      View mLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, before the remaining text views
      // are looked up.
      LayoutIpShanghaiLineBinding binding_mLineLayout = LayoutIpShanghaiLineBinding.bind(mLineLayout);

      id = R.id.m_txt_message;
      AppCompatTextView mTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTxtMessage == null) {
        break missingId;
      }

      id = R.id.m_txt_message_time;
      AppCompatTextView mTxtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (mTxtMessageTime == null) {
        break missingId;
      }

      id = R.id.m_txt_message_title;
      AppCompatTextView mTxtMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtMessageTitle == null) {
        break missingId;
      }

      id = R.id.m_txt_operation;
      AppCompatTextView mTxtOperation = ViewBindings.findChildViewById(rootView, id);
      if (mTxtOperation == null) {
        break missingId;
      }

      id = R.id.m_view_read;
      View mViewRead = ViewBindings.findChildViewById(rootView, id);
      if (mViewRead == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new ItemMineMessageViewHolderBinding((CardView) rootView, binding_mLineLayout,
          mTxtMessage, mTxtMessageTime, mTxtMessageTitle, mTxtOperation, mViewRead);
    }
    // getResourceName gives the full package:type/name form of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
