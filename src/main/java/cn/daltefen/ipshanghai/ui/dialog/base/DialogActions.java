/*
 * Fluent dialog contract on top of DialogDisplayer. Both setters return the same DialogActions
 * type so that a cancel listener and any number of buttons can be chained before the dialog is
 * shown.
 */
package cn.daltefen.ipshanghai.ui.dialog.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.android.base.fragment.DialogDisplayer;

public interface DialogActions extends DialogDisplayer {
    @NonNull
    DialogActions setOnCancelListener(@Nullable View.OnClickListener listener);

    @NonNull
    DialogActions addButton(@Nullable String text, @Nullable View.OnClickListener listener);

}
