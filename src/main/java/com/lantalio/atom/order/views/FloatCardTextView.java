/*
 * Draws a rounded badge holding a short text over the top-right corner of a TextView, after the
 * view's normal text. Each setter changes the flag, text, size or colour and then invalidates, so
 * the next draw uses the new value. The badge is sized from the float text paint's size and font
 * metrics.
 */
package com.lantalio.atom.order.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A TextView that can draw a small badge with its float text in its top-right corner.
 */
public class FloatCardTextView extends TextView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint floatTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawFloatCard;
    private String floatText;

    public FloatCardTextView(Context context) {
        super(context);
        badgePaint.setColor(Color.parseColor("#FF4500"));
    }

    public void setDrawFloatCard(boolean drawFloatCard) {
        this.drawFloatCard = drawFloatCard;
        invalidate();
    }

    public void setFloatText(String floatText) {
        this.floatText = floatText;
        invalidate();
    }

    public void setFloatTextSize(float size) {
        floatTextPaint.setTextSize(size);
        invalidate();
    }

    public void setFloatTextColor(int color) {
        floatTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawFloatCard) {
            return;
        }
        Paint.FontMetrics metrics = floatTextPaint.getFontMetrics();
        float padding = floatTextPaint.getTextSize() / 2;
        // With text size 20 the padding is 10, so a text 30 wide gives a badge 50 wide.
        float width = floatTextPaint.measureText(floatText) + padding * 2;
        // The height is the font's ascent-to-descent span plus one padding.
        float height = metrics.descent - metrics.ascent + padding;
        float left = getWidth() - width;
        // The corner radius is half the height, so both ends are full semicircles.
        canvas.drawRoundRect(left, 0, getWidth(), height, height / 2, height / 2, badgePaint);
        // Ascent is negative, so subtracting it puts the baseline one ascent below a top inset of
        // half the padding.
        canvas.drawText(floatText, left + padding, padding / 2 - metrics.ascent, floatTextPaint);
    }
}
