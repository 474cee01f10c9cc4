/*
 * Holds typed references to the views of a change-password input layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout from R.layout.l2 and hands
 * the new view to bind. bind looks up seven required child views by id in a fixed order and builds
 * the holder from them. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so no holder is ever created with a null field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutChangePasswordInputBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a
     * layout whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView btnCleanPassword;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final AppCompatEditText loginPassword;

    @NonNull
    public final LinearLayout loginPhoneContainer;

    @NonNull
    public final AppCompatTextView retrievePasswordVerHeader;

    @NonNull
    public final AppCompatTextView txtSkip;

    @NonNull
    public final TextView tvPasswordDes;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutChangePasswordInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView mBtnCleanPassword, @NonNull Button mBtnSure,
            @NonNull AppCompatEditText mLoginPassword, @NonNull LinearLayout mLoginPhoneContainer,
            @NonNull AppCompatTextView mRetrievePasswordVerHeader, @NonNull AppCompatTextView mTxtSkip,
            @NonNull TextView tvPasswordDes) {
        this.root = rootView;
        this.btnCleanPassword = mBtnCleanPassword;
        this.btnSure = mBtnSure;
        this.loginPassword = mLoginPassword;
        this.loginPhoneContainer = mLoginPhoneContainer;
        this.retrievePasswordVerHeader = mRetrievePasswordVerHeader;
        this.txtSkip = mTxtSkip;
        this.tvPasswordDes = tvPasswordDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutChangePasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangePasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below, so parent only supplies layout
        // params; when attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.l2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step, so a missing view still throws after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutChangePasswordInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding exactly the
        // id that failed; e.g. if R.id.z4 is found but R.id.Z4 is not, id is R.id.Z4 when control
        // reaches the throw and the later lookups never run.
        missingId: {
            id = R.id.z4;
            AppCompatImageView mBtnCleanPassword = ViewBindings.findChildViewById(rootView, id);
            if (mBtnCleanPassword == null) {
                break missingId;
            }

            id = R.id.Z4;
            Button mBtnSure = ViewBindings.findChildViewById(rootView, id);
            if (mBtnSure == null) {
                break missingId;
            }

            id = R.id.h6;
            AppCompatEditText mLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (mLoginPassword == null) {
                break missingId;
            }

            id = R.id.l6;
            LinearLayout mLoginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (mLoginPhoneContainer == null) {
                break missingId;
            }

            id = R.id.x6;
            AppCompatTextView mRetrievePasswordVerHeader = ViewBindings.findChildViewById(rootView, id);
            if (mRetrievePasswordVerHeader == null) {
                break missingId;
            }

            id = R.id.D7;
            AppCompatTextView mTxtSkip = ViewBindings.findChildViewById(rootView, id);
            if (mTxtSkip == null) {
                break missingId;
            }

            id = R.id.bb;
            TextView tvPasswordDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordDes == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast assumes the root view is a
            // ConstraintLayout.
            return new LayoutChangePasswordInputBinding((ConstraintLayout) rootView, mBtnCleanPassword,
                mBtnSure, mLoginPassword, mLoginPhoneContainer, mRetrievePasswordVerHeader, mTxtSkip,
                tvPasswordDes);
        }
        // The label and this local share the name missingId, which Java allows because labels have
        // their own namespace; getResourceName turns the numeric id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
