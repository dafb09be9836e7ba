/*
 * Stand-in for the letter-avatar library (a "text drawable") that no registry serves: a coloured
 * square or circle with one letter drawn on it, with only the members the list adapters call.
 */
package lettericon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class LetterDrawable extends ShapeDrawable {
    public final String text;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterDrawable(Shape shape, String text, int color, LetterDrawableBuilder builder) {
        super(shape);
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, builder.bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static DrawableBuilder builder() {
        return new LetterDrawableBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // The baseline is moved down by half the glyph height so the letter sits in the middle.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    /**
     * Fixed at 96 pixels each way; the library's drawable gives its builder's size, -1 by default,
     * so it takes its bounds.
     */
    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    public interface DrawableBuilder {
        LetterDrawable build(String text, int color);
    }

    public static class LetterDrawableBuilder implements DrawableBuilder {
        public int textColor = 0xFFFFFFFF;
        public boolean bold;

        public LetterDrawableBuilder configure() {
            return this;
        }

        /** A square with the letter. */
        @Override
        public LetterDrawable build(String text, int color) {
            return new LetterDrawable(new RectShape(), text, color, this);
        }

        /** A circle with the letter. */
        public LetterDrawable buildStyled(String text, int color) {
            return new LetterDrawable(new OvalShape(), text, color, this);
        }
    }
}
