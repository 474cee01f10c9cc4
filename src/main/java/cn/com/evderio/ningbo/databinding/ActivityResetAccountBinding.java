/*
 * Binds one layout whose root is an IPShanghaiState to typed fields. inflate builds the tree, and
 * bind finds three required children by id and reuses the root as stateView. The private
 * constructor then stores them. A missing child stops bind with a NullPointerException naming that
 * child's id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityResetAccountBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Same object as rootView, which bind takes from the root by cast rather than by lookup.
   */
  @NonNull
  public final IPShanghaiState stateView;

  /**
   * Parameter names differ from the fields: mBtnReset becomes resetButton, mTextTitle becomes
   * titleText and mTxtContext becomes contentText.
   */
  private ActivityResetAccountBinding(@NonNull IPShanghaiState rootView,
      @NonNull AppCompatButton mBtnReset, @NonNull AppCompatTextView mTextTitle,
      @NonNull AppCompatTextView mTxtContext, @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.resetButton = mBtnReset;
    this.titleText = mTextTitle;
    this.contentText = mTxtContext;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. If the button and the title are both absent, the exception
      // names this id only.
      id = R.id.V4;
      AppCompatButton mBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (mBtnReset == null) {
        break missingId;
      }

      id = R.id.N6;
      AppCompatTextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.a7;
      AppCompatTextView mTxtContext = ViewBindings.findChildViewById(rootView, id);
      if (mTxtContext == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this never reaches the missing-id path. A root of another
      // type throws ClassCastException here.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityResetAccountBinding((IPShanghaiState) rootView, mBtnReset, mTextTitle,
          mTxtContext, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
