/*
 * Narrows the dialog chain to DialogBuilder by adding addAction and a close listener, both
 * returning DialogBuilder so that calls can keep chaining alongside the inherited DialogActions
 * methods.
 */
package cn.daltefen.ipshanghai.ui.dialog.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DialogBuilder extends DialogActions {
    @NonNull
    DialogBuilder addAction(@Nullable String text,
            @Nullable View.OnClickListener listener);

    @NonNull
    DialogBuilder setOnCloseListener(@Nullable View.OnClickListener listener);

}
