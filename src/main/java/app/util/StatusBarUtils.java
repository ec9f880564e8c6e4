/*
 * Lets content draw under a transparent status bar and makes room for the bar. The padding helper
 * pushes a view down by the height from getStatusBarHeight.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏相关
 */

public class StatusBarUtils {


    /**
     * Reads the platform status_bar_height dimension; when it is missing, uses 24dp, which is 72
     * px at density 3.
     */
    public static int getStatusBarHeight(Context activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24 , Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }



    /**
     * 状态栏设置为透明
     * @param activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // adjustAlpha turns alpha 0 into 0xFF, then factor 0 brings it back to 0, so the bar ends
        // fully transparent.
        window.setStatusBarColor(adjustAlpha(Color.TRANSPARENT, 0.0f));

        int flags = window.getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flags);

    }

    public static int adjustAlpha(int color, float factor) {
        // Alpha 0 is treated as opaque before scaling: alpha 0x80 with factor 0.5 gives 64, and
        // alpha 0 with factor 0.5 gives 127.
        int a = Color.alpha(color) == 0 ? 0xFF : Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        a = (int) (a * factor);

        //noinspection ResourceType
        return Color.argb(a, r, g, b);
    }

    /**
     * 为状态栏预留空间
     * @param layout
     */
    public static void setPaddingWithStatusBar(Context context,View layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
            // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and
            // stay unchanged. Each call adds the bar height again.
            if (layoutParams.height > 0) {
                layoutParams.height = layoutParams.height + getStatusBarHeight(context);
            }
        }

        int paddingTop = layout.getPaddingTop() + getStatusBarHeight(context);
        int paddingLeft = layout.getPaddingLeft();
        int paddingRight = layout.getPaddingRight();
        int paddingBottom = layout.getPaddingBottom();

        layout.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

    }
}
