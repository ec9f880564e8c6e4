/*
 * Sets a rounded-rectangle outline of the given radius at the view's top-left, sized from the
 * view's visible on-screen rectangle. A view that is partly off-screen gets an outline only as big
 * as its visible part.
 */
package app.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Rect rect1 = new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top - 0);
        outline.setRoundRect(rect1, radius);
    }
}
