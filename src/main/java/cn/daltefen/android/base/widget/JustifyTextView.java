/*
 * Replaces the TextView's own drawing with a pass over its layout lines that stretches wrapped
 * lines to the full view width. onDraw walks the lines with a baseline that starts at the text
 * size and grows by the line height. A line that ends without a newline and is not the last line
 * goes to drawJustifiedLine, which spreads the leftover width evenly between characters. All other
 * lines are drawn left-aligned.
 */
package cn.daltefen.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    private int baselineY = 0;

    private int viewWidth;

    private TextPaint paint;

    public JustifyTextView(Context context) {
        super(context);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawJustifiedLine(Canvas canvas, String line, float lineWidth) {
        float x = 0;
        boolean tabAtStart = startsWithIndent(line);
        if (tabAtStart) {
            // Draw the indent first
            String indentText = "  ";
            canvas.drawText(indentText, x, baselineY, paint);
            x += Layout.getDesiredWidth(indentText, paint);
            // lineWidth already includes the indent, so drawing the indent here and spreading the
            // view width minus lineWidth over the rest still ends the line at the view width.
            line = line.substring(2);
        }
        // Extra space to add after each character
        float spaceLeft = (viewWidth - lineWidth) / (line.length() - 1);
        // Draw the remaining text character by character
        String letter;
        // For a 300 px view and a 280 px line of 11 characters, each character is followed by 2
        // extra px, the 20 px shared among the 10 gaps, so the last character ends at the right
        // edge.
        for (int i = 0; i < line.length(); i++) {
            letter = String.valueOf(line.charAt(i));
            float letterWidth = Layout.getDesiredWidth(letter, paint);
            canvas.drawText(letter, x, baselineY, paint);
            x += letterWidth + spaceLeft;
        }
    }

    private void initPaint() {
        // Reuses the view's own TextPaint, so size and typeface follow the TextView's settings;
        // the color is copied once, here, from the current text color.
        paint = getPaint();
        // Color and drawable state are skipped in the layout editor preview.
        if (isInEditMode()) return;
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    private boolean startsWithIndent(String line) {
        // Requires more than three characters, so at least two remain once the indent is stripped.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    private boolean isSoftWrapped(String text) {
        if (text.length() == 0) {
            return false;
        }
        // A line that does not end in a newline was broken by wrapping, not by the text itself.
        return text.charAt(text.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(Canvas canvas) {
        baselineY = 0;
        viewWidth = getMeasuredWidth();

        // Vertical offset of the first line
        baselineY += getTextSize();
        String text = getText().toString();

        Layout layout = getLayout();
        int lineNumbers = layout.getLineCount();
        for (int lineNum = 0; lineNum < lineNumbers; lineNum++) {
            int lineStart = layout.getLineStart(lineNum);
            int lineEnd = layout.getLineEnd(lineNum);
            String line = text.substring(lineStart, lineEnd);
            // Lines ending in a newline close a paragraph and stay left-aligned, as does the final
            // line, so only inner wrapped lines are stretched.
            if (isSoftWrapped(line)) {
                // if this is the last line, left align it
                if (lineNum == lineNumbers - 1) {
                    canvas.drawText(line, 0, baselineY, paint);
                } else {
                    float lineWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, paint);
                    drawJustifiedLine(canvas, line, lineWidth);
                }
            } else {
                canvas.drawText(line, 0, baselineY, paint);
            }
            // Vertical offset for each line after that
            baselineY += getLineHeight();
        }
    }
}
