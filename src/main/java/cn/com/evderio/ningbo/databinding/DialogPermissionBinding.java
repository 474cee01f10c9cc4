/*
 * Binds the dialog_permission layout: a ConstraintLayout root exposed both through getRoot and as
 * the permissionParent field, plus the permissionTitle and permissionDesc text views. bind looks
 * up the two text views by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, set by casting the root in bind rather than by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout permissionParent;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    private DialogPermissionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout permissionParent,
            @NonNull final TextView descriptionText, @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.permissionParent = permissionParent;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation so bind receives the layout's own top view.
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the permission parent
            final ConstraintLayout permissionParent = (ConstraintLayout) rootView;

            // The root was cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when both ids exist. findChildViewById searches below
            // the root, which is why the root is taken directly instead of looked up.
            id = R.id.permissionDesc;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.permissionTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogPermissionBinding((ConstraintLayout) rootView, permissionParent,
                    descriptionText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
