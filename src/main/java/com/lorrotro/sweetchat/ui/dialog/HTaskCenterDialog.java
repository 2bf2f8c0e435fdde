/*
 * A bottom-sheet dialog fragment that hosts an HTaskFragment. It closes when its content area is
 * tapped or when either of two EventBus events arrives. It registers for events when its view is
 * created and unregisters on dismiss and again when the view is destroyed, so the subscriptions
 * last only while the content exists. Window appearance is applied in onStart, once the dialog has
 * been built.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.databinding.DialogTaskCenterLayoutBinding;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HTaskFragment;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DESC: 任务中心弹出对话框
 */

public class HTaskCenterDialog extends BaseFragmentDialog {
    private DialogTaskCenterLayoutBinding mBinding;

    private BaseActivity mContext;

    @Override
    public void initNetCallback() {

    }

    /**
     * This form passes null to the base class and leaves mContext null. Android calls this
     * no-argument constructor when it recreates the fragment.
     */
    public HTaskCenterDialog() {
        super(null);
    }

    public HTaskCenterDialog(BaseActivity context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because it only takes effect if it runs before the dialog
        // is created.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogTaskCenterLayoutBinding.inflate(inflater);
        EventUtil.register(this);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        EventUtil.unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        HTaskFragment mFragment= new HTaskFragment();
        Bundle bundle = new Bundle();
        // The show_next_btn=true flag reaches the task fragment through its arguments bundle.
        bundle.putBoolean("show_next_btn",true);
        mFragment.setArguments(bundle);
        // Using the child fragment manager ties the task fragment to this dialog's lifecycle.
        // replace swaps out anything already in flContentLayout.
        getChildFragmentManager().beginTransaction().
                replace(mBinding.flContentLayout.getId(),mFragment)
                .commit();
        mBinding.rlContent.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        // getDialog() can return null here. The resulting exception is caught and printed, and
        // window styling is then skipped.
        try {
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            // Transparent background, anchored bottom-left, action-sheet animation, full width,
            // and height wrapped to the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent event) {
        dismiss();
    }

}
