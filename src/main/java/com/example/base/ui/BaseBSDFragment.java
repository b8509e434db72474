/*
 * Base for bottom sheet dialogs built on a view binding. onCreateView asks the subclass for the
 * binding, then calls initView and initData before returning its root. On each onStart, once the
 * dialog exists, the sheet container gets a transparent background and a fixed height from
 * getPeekHeight. Its behaviour is then set to that peek height, opened expanded and given the
 * subclass's callback. mDialog and mBehavior are filled only there, so they are unset before the
 * first onStart.
 */
package com.example.base.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.base.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBSDFragment<VB extends ViewBinding>
    extends BottomSheetDialogFragment {

    protected VB mViewBind;
    protected BottomSheetDialog mDialog;
    protected BottomSheetBehavior<FrameLayout> mBehavior;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // getViewBinding must not return null, since its root is used at once and as the whole
        // sheet content.
        mViewBind = getViewBinding(inflater, container, false);

        initView(mViewBind.getRoot());

        initData();

        return mViewBind.getRoot();
    }




    @Override
    public void onStart() {
        Log.e("TAG", "onStart: ");

        // super.onStart comes first because DialogFragment shows the dialog there, and the
        // getDialog call and window lookup below depend on it.
        super.onStart();
        mDialog = (BottomSheetDialog) getDialog();
        View bottomSheetInternal = mDialog.getWindow().findViewById(R.id.design_bottom_sheet);

        // Clearing the container's background leaves only the binding's own views drawn.
        bottomSheetInternal.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = mDialog.getDelegate()
            .findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {

            // Fixing the container height to the peek height makes the expanded sheet and the peek
            // position the same size.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet
                .getLayoutParams();
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);

            mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setPeekHeight(getPeekHeight());
            // 初始为展开状态
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            mBehavior.addBottomSheetCallback(getSheetCallback());

        }
    }

    /**
     * Two thirds of the screen height, using integer division: 1920 px gives 1920 - 640 = 1280,
     * and 1000 px gives 1000 - 333 = 667.
     */
    protected int getPeekHeight() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        return screenHeight - screenHeight / 3;
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    protected abstract void initView(View root);

    protected abstract void initData();


    protected abstract BottomSheetBehavior.BottomSheetCallback getSheetCallback();


}
