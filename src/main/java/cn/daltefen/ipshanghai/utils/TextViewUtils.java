/*
 * Fits text to a TextView: one method loads an icon font from assets. The other two lay the text
 * out with StaticLayout at a given width and limit it to a number of lines. ellipsizeToLines
 * ellipsizes everything from the last allowed line onward; truncateToLines returns the text cut
 * off just before where that ellipsis would start.
 */
package cn.daltefen.ipshanghai.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    public static void applyIconFont(TextView textView) {
        if (textView == null) {
            return;
        }
        Typeface type = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/iconfont.ttf");
        textView.setTypeface(type);
    }

    /**
     * @param textPaint      textView.getPaint
     * @param lines          maxLines
     * @param availableWidth textView width
     */
    public static String ellipsizeToLines(String text, TextPaint textPaint, int lines, int availableWidth) {
        StaticLayout staticLayout = new StaticLayout(
                text,
                textPaint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                true);

        if (staticLayout.getLineCount() > lines) {
            int firstLine = lines - 1;
            int start = staticLayout.getLineStart(firstLine);
            CharSequence subLastLine = text.subSequence(start, text.length());
            subLastLine = TextUtils.ellipsize(
                    subLastLine,
                    textPaint,
                    availableWidth,
                    TextUtils.TruncateAt.END,
                    false,
                    null);
            text = text.subSequence(0, start) + subLastLine.toString();
        }

        return text;
    }

    public static CharSequence truncateToLines(CharSequence text, TextPaint textPaint, int lines, int availableWidth) {
        StaticLayout staticLayout = new StaticLayout(
                text,
                textPaint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                true);

        int suffixEndIndex = -1;
        if (staticLayout.getLineCount() > lines) {
            int firstLine = lines - 1;
            int start = staticLayout.getLineStart(firstLine);
            CharSequence subLastLine = text.subSequence(start, text.length());
            final int[] offset = {0};
            TextUtils.ellipsize(
                    subLastLine,
                    textPaint,
                    availableWidth,
                    TextUtils.TruncateAt.END,
                    false,
                    new TextUtils.EllipsizeCallback() {
                        @Override
                        public void ellipsized(int start, int end) {
                            offset[0] = start;
                        }
                    });
            // The callback's start is relative to subLastLine, so adding start makes it an index
            // into text; if the callback never runs, the offset stays 0.
            suffixEndIndex = start + offset[0];
        }

        // The cut ends one character before that index, so an ellipsis at 40 keeps indices 0 to
        // 38; the -1 from a layout within the limit skips cutting.
        if (suffixEndIndex >= 1) {
            if (suffixEndIndex - 1 <= text.length()) {
                text = text.subSequence(0, suffixEndIndex - 1);
            }
        }

        return text;
    }

}
