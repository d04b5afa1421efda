/*
 * Setters store state and call invalidate so onDraw repaints: it clips to a rounded rectangle,
 * draws the image, then may shade it and write the percent.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image in a rounded bubble; while an upload runs it is shaded and shows its percent.
 */
public class BubbleImageView extends AppCompatImageView {
    private final Path bubble = new Path();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn as given with a percent sign, without clamping: 42 shows as "42%".
     */
    private int percent;
    private boolean progressVisible;
    private boolean shadow;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sized at 14sp through scaledDensity, so the label follows the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        invalidate();
    }

    public void showShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * getResources().getDisplayMetrics().density;
        bubble.reset();
        bubble.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image and both overlays inside the corners; the
        // radius is 8dp, which is 16 px at density 2.
        canvas.clipPath(bubble);
        super.onDraw(canvas);
        if (shadow) {
            canvas.drawColor(0x80000000);
        }
        if (progressVisible) {
            // The y given is the text baseline, so the label sits just above the exact centre.
            canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
