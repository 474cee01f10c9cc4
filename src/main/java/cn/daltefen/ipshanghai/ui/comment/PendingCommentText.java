/*
 * Holds one nullable piece of comment text. takeText gives it up exactly once: it returns the
 * current value and clears it, so an immediate second call returns null. getText, by contrast,
 * reads the value without clearing it.
 */
package cn.daltefen.ipshanghai.ui.comment;

import androidx.annotation.Nullable;

public final class PendingCommentText {
    @Nullable
    private String text;

    @Nullable
    public final String takeText() {
        String text = this.text;
        this.text = null;
        return text;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
