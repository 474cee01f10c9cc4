/*
 * Binds a nickname entry layout whose root is a ConstraintLayout. It holds a confirm Button, an
 * AppCompatEditText input and an AppCompatTextView header. Each inflate creates the tree and calls
 * bind. bind looks up the three children in that order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutNewNickNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 提交信息
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatEditText nickNameInput;

  @NonNull
  public final AppCompatTextView nickNameHeader;

  private LayoutNewNickNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull AppCompatEditText nickNameInput,
      @NonNull AppCompatTextView nickNameHeader) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nickNameInput = nickNameInput;
    this.nickNameHeader = nickNameHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewNickNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNickNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the new root to parent, which must then be non-null. The root is
    // attached before any child lookup runs.
    View root = inflater.inflate(R.layout.J2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewNickNameInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which ID is reported. For example, if both the button and the
    // input are absent, the break happens at R.id.T4 and that name appears in the message.
    missingId: {
      id = R.id.T4;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.s6;
      // The generic return type is taken from the variable. A view of a different class under this
      // ID therefore fails with ClassCastException at the assignment, not as a null.
      AppCompatEditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.t6;
      AppCompatTextView nickNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nickNameHeader == null) {
        break missingId;
      }

      return new LayoutNewNickNameInputBinding((ConstraintLayout) rootView, confirmButton,
          nickNameInput, nickNameHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
