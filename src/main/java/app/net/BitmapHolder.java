/*
 * Mutable holder for one Bitmap, which stays null until a caller assigns it.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapHolder {

    public Bitmap bitmap;

    public BitmapHolder(Context context) {
    }
}
