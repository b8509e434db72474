// Stand-in for the XPopup library (not served by the registry): confirm button of an input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
