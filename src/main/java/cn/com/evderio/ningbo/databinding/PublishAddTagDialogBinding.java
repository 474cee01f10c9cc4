/*
 * Binds layout R.layout.B3, a ConstraintLayout root with thirteen required descendants: text
 * views, an EditText, a RecyclerView, two TagFlowLayouts and two nested containers. inflate builds
 * the tree, optionally attaches it, and passes the root to bind. bind searches the ids one by one
 * in a fixed order. The first absent id ends the search with a NullPointerException that names it.
 * When all are found, each view goes into a public final field through the private constructor.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class PublishAddTagDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RecyclerView connectRecycler;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout recommendRoot;

    @NonNull
    public final TagFlowLayout recommendTagLayout;

    @NonNull
    public final TagFlowLayout selectedTagLayout;

    @NonNull
    public final ConstraintLayout selectedTagRoot;

    @NonNull
    public final TextView selectedText;

    @NonNull
    public final TextView stillHaveText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional and several share the type TextView, so swapping two of them in
     * the call from bind still compiles but binds the wrong views; keep this order in step with
     * the one in bind.
     */
    private PublishAddTagDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView add, @NonNull TextView cancel, @NonNull TextView confirm,
                                       @NonNull RecyclerView connectRec, @NonNull TextView counter,
                                       @NonNull EditText inputEdit, @NonNull LinearLayout recommendRoot,
                                       @NonNull TagFlowLayout recommendTag, @NonNull TagFlowLayout selectedTag,
                                       @NonNull ConstraintLayout selectedTagRoot,
                                       @NonNull TextView selectedText, @NonNull TextView stillHave,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.addButton = add;
        this.cancelButton = cancel;
        this.confirmButton = confirm;
        this.connectRecycler = connectRec;
        this.counterText = counter;
        this.inputEdit = inputEdit;
        this.recommendRoot = recommendRoot;
        this.recommendTagLayout = recommendTag;
        this.selectedTagLayout = selectedTag;
        this.selectedTagRoot = selectedTagRoot;
        this.selectedText = selectedText;
        this.stillHaveText = stillHave;
        this.titleText = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishAddTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishAddTagDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent, if any, only sets the root's layout params, and
        // adding happens below.
        View root = inflater.inflate(R.layout.B3, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishAddTagDialogBinding bind(@NonNull View rootView) {
        // id holds the current lookup so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, so when several ids are absent only the first is
            // reported; R.id.o is checked before all others.
            id = R.id.o;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.S;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.g0;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.h0;
            // The assignment casts the found view to RecyclerView; a view of another type under
            // R.id.h0 throws ClassCastException here, not the missing-view error.
            RecyclerView connectRecycler = ViewBindings.findChildViewById(rootView, id);
            if (connectRecycler == null) {
                break missingId;
            }

            id = R.id.o0;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.g2;
            // Same cast rule: the view under R.id.g2 must be an EditText.
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.X8;
            LinearLayout recommendRoot = ViewBindings.findChildViewById(rootView, id);
            if (recommendRoot == null) {
                break missingId;
            }

            id = R.id.Y8;
            // Both tag layouts are TagFlowLayout; R.id.Y8 goes into recommendTagLayout and
            // R.id.v9, checked two steps later, into selectedTagLayout.
            TagFlowLayout recommendTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagLayout == null) {
                break missingId;
            }

            id = R.id.v9;
            TagFlowLayout selectedTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedTagLayout == null) {
                break missingId;
            }

            id = R.id.w9;
            // A ConstraintLayout found by id inside the ConstraintLayout root, so the root is not
            // the only ConstraintLayout this binding holds.
            ConstraintLayout selectedTagRoot = ViewBindings.findChildViewById(rootView, id);
            if (selectedTagRoot == null) {
                break missingId;
            }

            id = R.id.x9;
            TextView selectedText = ViewBindings.findChildViewById(rootView, id);
            if (selectedText == null) {
                break missingId;
            }

            id = R.id.J9;
            TextView stillHaveText = ViewBindings.findChildViewById(rootView, id);
            if (stillHaveText == null) {
                break missingId;
            }

            id = R.id.Z9;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups succeeded; the root is cast to
            // ConstraintLayout here, so a root of another type throws ClassCastException at this
            // point.
            return new PublishAddTagDialogBinding((ConstraintLayout) rootView, addButton,
                    cancelButton, confirmButton, connectRecycler, counterText, inputEdit,
                    recommendRoot, recommendTagLayout, selectedTagLayout, selectedTagRoot,
                    selectedText, stillHaveText, titleText);
        }
        // id is the last id tried; e.g. if every view through R.id.x9 is found but R.id.J9 is not,
        // the message names R.id.J9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
