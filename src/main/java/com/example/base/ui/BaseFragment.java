/*
 * Base for fragment screens. onCreateView builds the view binding through getViewBinding, runs
 * initView and returns the binding's root, while onResume, onPause and onHiddenChanged all feed
 * setFragmentShown. That method records the shown state and, only on a real change, styles the
 * bars and calls the resume or pause hook. It then recomputes each child BaseFragment through
 * isShownToUser, which reads the parent's recorded state. Subclasses supply the binding and
 * initView and override the hooks as needed.
 */
package com.example.base.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.example.base.BaseConfig;
import com.example.base.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragments are shown and hidden (tabs, child fragments) rather than recreated, so "shown" here
 * means resumed, not hidden and inside a shown parent. Each time the fragment becomes shown it
 * styles the bars with initImmersionBar and calls onFragmentResume; each time it stops being
 * shown it calls onFragmentPause. Child BaseFragments follow their parent.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Set in onCreateView before initView runs; null before the first onCreateView.
     */
    protected VB mViewBind;

    /**
     * The host activity, set in onAttach.
     */
    protected Context mContext;

    /**
     * The last state reported to the hooks, kept so that repeated resume or hidden events do not
     * fire them twice.
     */
    private boolean mFragmentShown = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // The root is not attached here; it is returned and the FragmentManager attaches it.
        mViewBind = getViewBinding(inflater, container, false);

        initView();

        return mViewBind.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not simply true, because a resumed fragment may be hidden or sit inside a hidden parent.
        setFragmentShown(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always ends the shown state, whatever the hidden state is.
        setFragmentShown(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is no longer hidden still counts as not shown while it is paused or its
        // parent is hidden.
        setFragmentShown(isShownToUser());
    }

    /**
     * Called on each change to shown; a subclass overrides it to give its screen its own bar
     * colors.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.appbar)
                .statusBarColor(R.color.appbar)
                .fitsSystemWindows(true).init();
    }

    /**
     * The fragment became shown: after onResume, or when it or its parent is shown again.
     */
    protected void onFragmentResume() {

    }

    /**
     * The fragment stopped being shown: on onPause, or when it or its parent is hidden.
     */
    protected void onFragmentPause() {

    }

    /**
     * 获取布局viewbind
     */
    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    /**
     * Runs in onCreateView right after the binding is made, so mViewBind is set.
     */
    protected abstract void initView();

    /**
     * Returns false and opens the login screen when not logged in; callers should stop there. The
     * screen is named by a string, as in BaseActivity.
     */
    public boolean isLoginCode() {
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            // If the app has no activity of that name, startActivity throws
            // ActivityNotFoundException.
            ComponentName cn = new ComponentName(mContext, "com.privaren.dbnc.ui.LoginActivity");
            intent.setComponent(cn);
            // Fragment.startActivity throws IllegalStateException when the fragment is not
            // attached, so call this only while attached.
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 获取状态栏的高度; 0 when the platform has no status_bar_height dimen.
     */
    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own dimen by name, which gives the height in pixels on this
        // device.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 将视图从其父布局中移除. Only a FrameLayout parent is handled; a null view or any other
     * parent is left as is.
     */
    protected void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    private boolean isShownToUser() {
        if (!isResumed() || isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            // A BaseFragment parent's recorded state already covers its own resumed, hidden and
            // parent checks.
            return ((BaseFragment<?>) parent).mFragmentShown;
        }
        // A plain Fragment parent is checked only for being hidden, not for its resumed state or
        // its own parents.
        return parent == null || !parent.isHidden();
    }

    private void setFragmentShown(boolean shown) {
        // Returning when nothing changed keeps initImmersionBar and the hooks from running twice,
        // and ends the walk into children.
        if (mFragmentShown == shown) {
            return;
        }
        mFragmentShown = shown;
        if (shown) {
            // The bars are styled before the hook, so onFragmentResume can restyle them and have
            // the last word.
            initImmersionBar();
            onFragmentResume();
        } else {
            onFragmentPause();
        }
        // Children are not told when their parent is shown or hidden, so they are told here.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                BaseFragment<?> fragment = (BaseFragment<?>) child;
                // Each child recomputes from its own resumed and hidden state, so a hidden child
                // stays not shown when its parent is shown.
                fragment.setFragmentShown(fragment.isShownToUser());
            }
        }
    }
}
