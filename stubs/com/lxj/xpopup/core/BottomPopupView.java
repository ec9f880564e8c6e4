// Stand-in for the XPopup library (not served by a registry): one kind of popup.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return android.view.Gravity.BOTTOM;
    }
}
