// Stand-in for the XPopup library (not served by a registry): one kind of popup.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
