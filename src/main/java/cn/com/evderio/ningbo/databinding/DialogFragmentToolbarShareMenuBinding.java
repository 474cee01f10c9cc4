/*
 * Binds the dialog_fragment_toolbar_share_menu layout: a ConstraintLayout root with five
 * LinearLayout fields, a FrameLayout and an AppCompatImageView. Besides the usual inflate path,
 * the share dialog bindings call bind on their layoutShareMenu child, so an error here surfaces
 * while binding those outer layouts. bind looks up seven ids in the order the fields are declared
 * and returns an instance only once all are found.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * 分享菜单
 */
public final class DialogFragmentToolbarShareMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linkButton;

    @NonNull
    public final LinearLayout saveLocalButton;

    @NonNull
    public final LinearLayout sinaButton;

    @NonNull
    public final LinearLayout wechatButton;

    @NonNull
    public final LinearLayout wechatFriendButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView wechatIcon;

    private DialogFragmentToolbarShareMenuBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout linkButton, @NonNull final LinearLayout saveLocalButton,
            @NonNull final LinearLayout sinaButton, @NonNull final LinearLayout wechatButton,
            @NonNull final LinearLayout wechatFriendButton,
            @NonNull final FrameLayout frameLayout,
            @NonNull final AppCompatImageView wechatIcon) {
        this.rootView = rootView;
        this.linkButton = linkButton;
        this.saveLocalButton = saveLocalButton;
        this.sinaButton = sinaButton;
        this.wechatButton = wechatButton;
        this.wechatFriendButton = wechatFriendButton;
        this.frameLayout = frameLayout;
        this.wechatIcon = wechatIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentToolbarShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentToolbarShareMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding to parent afterwards means bind always receives
        // the inflated root itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_toolbar_share_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentToolbarShareMenuBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out with id still set to the id just searched,
        // and the code after the block names it in the thrown exception.
        missingId: {
            id = R.id.mBtnLayoutLink;
            LinearLayout linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.mBtnLayoutSaveLocal;
            LinearLayout saveLocalButton = ViewBindings.findChildViewById(rootView, id);
            if (saveLocalButton == null) {
                break missingId;
            }

            id = R.id.mBtnLayoutSina;
            LinearLayout sinaButton = ViewBindings.findChildViewById(rootView, id);
            if (sinaButton == null) {
                break missingId;
            }

            id = R.id.mBtnLayoutWechat;
            LinearLayout wechatButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatButton == null) {
                break missingId;
            }

            id = R.id.mBtnLayoutWechatFriend;
            LinearLayout wechatFriendButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatFriendButton == null) {
                break missingId;
            }

            // mFrameLayout is checked after all five LinearLayout ids, so a layout missing both it
            // and mBtnLayoutSina reports only mBtnLayoutSina.
            id = R.id.mFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The id resource is named wechat while the field is wechatIcon. Error messages use
            // the id name, not the field name.
            id = R.id.wechat;
            AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups succeed. A missing id is
            // therefore reported before a root that is not a ConstraintLayout raises
            // ClassCastException.
            return new DialogFragmentToolbarShareMenuBinding((ConstraintLayout) rootView, linkButton,
                    saveLocalButton, sinaButton, wechatButton, wechatFriendButton, frameLayout, wechatIcon);
        }
        // The message is built from the resource's full name via getResourceName and thrown as
        // NullPointerException instead of returning null, so callers never get a partially bound
        // object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
