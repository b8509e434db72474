/*
 * Registers one global-layout callback on the activity's decor view. Each layout becomes a show or
 * hide decision, based on how much of the decor view the visible frame leaves uncovered. attached
 * stops double registration. keyboardShown lets checkKeyboard report only transitions.
 * keyboardHeight carries the height from a show to the matching hide.
 */
package com.example.comment;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's decor view for the soft keyboard opening and closing.
 * <p>
 * On every global layout the visible display frame is compared with the decor view's height. A
 * gap taller than {@link #KEYBOARD_MIN_HEIGHT_DP} counts as an open keyboard, anything smaller
 * (navigation bar, nothing at all) as a closed one. The listener only hears the changes between
 * the two states, never the same state twice in a row.
 * <p>
 * Passing null to {@link #setOnSoftKeyBoardChangeListener} also detaches from the decor view, so
 * callers should do that when they go away.
 */
public class SoftKeyBoardListener {

    /**
     * 小于这个高度(dp)的可见区域变化不算软键盘，例如导航栏
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 150;

    private final View rootView;
    private final int minKeyboardHeight;
    private final Rect visibleFrame = new Rect();

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private boolean attached;
    private boolean keyboardShown;
    /**
     * 最近一次打开的软键盘高度，关闭时回调给监听者
     */
    private int keyboardHeight;

    /**
     * Kept in a field so the same instance can be removed later; a fresh method reference would
     * not match the registered one.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        rootView = activity.getWindow().getDecorView();
        // 150 dp converted to pixels at the screen's density, for example 450 px at density 3.0.
        minKeyboardHeight = (int) (KEYBOARD_MIN_HEIGHT_DP * rootView.getResources().getDisplayMetrics().density);
        setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * Replaces the listener. null stops listening and removes the layout listener from the decor
     * view; a later non-null listener attaches again.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (listener == null) {
            // Removing a listener from an observer that is no longer alive throws, so the call is
            // skipped in that case and only the flag is reset.
            if (attached && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
            attached = false;
        } else if (!attached) {
            observer.addOnGlobalLayoutListener(layoutListener);
            attached = true;
        }
    }

    private void checkKeyboard() {
        //获取当前根视图在屏幕上显示的大小
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // For a 2400 px decor view, a frame bottom of 1500 hides 900 px, which exceeds a 450 px
        // threshold and counts as shown. A bottom of 2270 hides only 130 px and counts as hidden.
        int hiddenHeight = rootView.getHeight() - visibleFrame.bottom;
        boolean shown = hiddenHeight > minKeyboardHeight;
        if (shown == keyboardShown) {
            // 键盘仍然打开时只更新高度(例如切换输入法)
            if (shown) keyboardHeight = hiddenHeight;
            return;
        }
        keyboardShown = shown;
        OnSoftKeyBoardChangeListener listener = onSoftKeyBoardChangeListener;
        if (shown) {
            keyboardHeight = hiddenHeight;
            if (listener != null) listener.keyBoardShow(hiddenHeight);
        } else {
            // keyBoardHide receives the last height recorded while the keyboard was open, not the
            // current gap, which is below the threshold by then.
            int closedHeight = keyboardHeight;
            keyboardHeight = 0;
            if (listener != null) listener.keyBoardHide(closedHeight);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height 软键盘高度(px)
         */
        void keyBoardShow(int height);

        /**
         * @param height 刚关闭的软键盘高度(px)
         */
        void keyBoardHide(int height);
    }
}
