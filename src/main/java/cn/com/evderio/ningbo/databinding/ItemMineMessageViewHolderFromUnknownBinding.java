/*
 * Wraps the item_mine_message_view_holder_from_unknown layout, rooted at a CardView, exposing a
 * message title, body, time and a read marker view. It matches the message item binding but has no
 * operation label and no included line layout. Inflation flows into bind, which resolves the four
 * children in order and stops at the first one it cannot find.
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

public final class ItemMineMessageViewHolderFromUnknownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView mTxtMessage;

  @NonNull
  public final AppCompatTextView mTxtMessageTime;

  @NonNull
  public final AppCompatTextView mTxtMessageTitle;

  /**
   * Held as a plain View, so the lookup accepts any view type under m_view_read.
   */
  @NonNull
  public final View mViewRead;

  private ItemMineMessageViewHolderFromUnknownBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView mTxtMessage,
      @NonNull AppCompatTextView mTxtMessageTime,
      @NonNull AppCompatTextView mTxtMessageTitle,
      @NonNull View mViewRead) {
    this.rootView = rootView;
    this.mTxtMessage = mTxtMessage;
    this.mTxtMessageTime = mTxtMessageTime;
    this.mTxtMessageTitle = mTxtMessageTitle;
    this.mViewRead = mViewRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout parameters without adding the
    // view. The add happens below only when requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_message_view_holder_from_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so on failure it still holds the id that
    // was not found. For example, a layout lacking only m_view_read reports that name after the
    // three text views succeed.
    missingId: {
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

      id = R.id.m_view_read;
      View mViewRead = ViewBindings.findChildViewById(rootView, id);
      if (mViewRead == null) {
        break missingId;
      }

      return new ItemMineMessageViewHolderFromUnknownBinding((CardView) rootView, mTxtMessage,
          mTxtMessageTime, mTxtMessageTitle, mViewRead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
