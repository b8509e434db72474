// Stand-in for the XPopup library (not served by the registry): show animations a popup can ask for
// (kept in the popup's options; the stand-in shows popups without animating).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
