// Stand-in for the XPopup library (not served by a registry): the animation names the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom
}
