// Stand-in for the XPopup library (not served by the registry): the options an XPopup.Builder collects.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean isLightNavigationBar;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
}
