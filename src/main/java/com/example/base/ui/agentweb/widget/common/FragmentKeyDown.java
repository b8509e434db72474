/*
 * Callback handing a key code and KeyEvent to a fragment, returning a boolean.
 */
package com.example.base.ui.agentweb.widget.common;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
