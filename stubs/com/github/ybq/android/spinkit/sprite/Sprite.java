/*
 * Stand-in for the SpinKit spinner library (com.github.ybq.android.spinkit), which Maven Central does
 * not serve: only what the splash screen calls.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.Style;

/**
 * Draws the spinner shape of its style. A ProgressBar animates an indeterminate drawable by
 * stepping its level from 0 to 10000, which sets the angle or size of the shape.
 */
public class Sprite extends Drawable {

    public final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float phase = getLevel() / 10000f;
        float half = Math.min(bounds.width(), bounds.height()) / 2f;
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY();
        if (style == Style.ROTATING_SQUARE) {
            canvas.save();
            canvas.rotate(phase * 360, x, y);
            canvas.drawRect(x - half / 2, y - half / 2, x + half / 2, y + half / 2, paint);
            canvas.restore();
        } else {
            canvas.drawCircle(x, y, half * (0.4f + 0.6f * phase), paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
