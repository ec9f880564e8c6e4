// Stands in for MagicIndicator's LinePagerIndicator: a rounded line under the current title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Unlike the library's LinePagerIndicator, this stub uses only the first colour given to setColors
 * instead of blending colours as pages change, has no x or y offset, and treats every mode other
 * than MODE_EXACTLY as the title's full width, so no text-width line is drawn.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    // MODE_EXACTLY: the line is lineWidth wide; otherwise as wide as the title.
    public static final int MODE_EXACTLY = 2;
    public int mode;
    public float lineHeight, lineWidth, roundRadius, positionOffset;
    public int position;
    public Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<View> titleViews;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    // The left edge moves to the next title by startInterpolator, the right edge by endInterpolator.
    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews == null || titleViews.isEmpty()) return;
        View current = titleViews.get(Math.min(position, titleViews.size() - 1));
        View next = titleViews.get(Math.min(position + 1, titleViews.size() - 1));
        float left = edge(current, -1) + (edge(next, -1) - edge(current, -1)) * startInterpolator.getInterpolation(positionOffset);
        float right = edge(current, 1) + (edge(next, 1) - edge(current, 1)) * endInterpolator.getInterpolation(positionOffset);
        canvas.drawRoundRect(new RectF(left, getHeight() - lineHeight, right, getHeight()), roundRadius, roundRadius, paint);
    }

    public float edge(View title, int side) {
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : title.getWidth() / 2f;
        return (title.getLeft() + title.getRight()) / 2f + side * half;
    }
}
