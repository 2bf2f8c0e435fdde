/*
 * Shows a bottom-anchored, full-width dialog with two tabs, each a MeetBottomFragment page in a
 * ViewPager, linked to a MagicIndicator tab strip. newInstance packs the room id and three
 * counters into the arguments. onCreateView styles the window, inflates the binding and runs
 * initView, which reads those arguments and hands them to both pages. onStart then sizes and
 * positions the window each time the dialog starts.
 */
package com.lorrotro.sweetchat.room.meet.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.databinding.DialogMeetBottomBinding;
import com.lorrotro.sweetchat.room.meet.fragment.MeetBottomFragment;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MeetBottomDialog extends DialogFragment {

    /**
     * Argument keys shared by newInstance and initView; changing one without the other makes
     * initView fall back to its defaults.
     */
    private static final String ARG_PARAM1 = "room_id";
    private static final String ARG_PARAM2 = "num_nan";
    private static final String ARG_PARAM3 = "auto_switch";
    private static final String ARG_PARAM4 = "num_nv";

    private String room_id;
    private int num_nan;
    private int auto_switch;
    private int num_nv;

    private DialogMeetBottomBinding mBinding;

    /**
     * Use this factory rather than the constructor so the values live in the arguments bundle,
     * which the framework restores when it recreates the fragment.
     */
    public static MeetBottomDialog newInstance(@Nullable String room_id, int num_nan, int auto_switch, int num_nv) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, room_id);
        args.putInt(ARG_PARAM2, num_nan);
        args.putInt(ARG_PARAM3, auto_switch);
        args.putInt(ARG_PARAM4, num_nv);
        MeetBottomDialog fragment = new MeetBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public MeetBottomDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, which is why it
        // happens here before the view is returned. The transparent background keeps the window
        // from drawing its own behind the layout.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            getDialog().setCanceledOnTouchOutside(true);
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mBinding = DialogMeetBottomBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Each start resets the window to full width, content height and bottom gravity, making the
     * dialog a bottom sheet. Exceptions are only printed, so a failure here does not stop the
     * dialog from starting.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (this.getDialog() != null) {
                Window window = this.getDialog().getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.gravity = Gravity.BOTTOM;
                        window.setAttributes(lp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissAllowingStateLoss();
    }

    /**
     * Arguments must be read before the page fragments are created below, because the loop passes
     * room_id and the counters to each page.
     */
    private void initView() {
        try {
            if (getArguments() != null) {
                room_id = getArguments().getString(ARG_PARAM1);
                num_nan = getArguments().getInt(ARG_PARAM2, 0);
                auto_switch = getArguments().getInt(ARG_PARAM3, 0);
                // Defaults apply only when a key is absent: num_nan and auto_switch become 0 and
                // num_nv becomes 1. newInstance always sets all four keys.
                num_nv = getArguments().getInt(ARG_PARAM4,1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Two titles, so getCount returns 2 and the loop below builds two pages in the same order.
        String[] topStrings = {getString(R.string.meet_paiduishang),getString(R.string.meet_yaoqingshang)};

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topStrings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorAndClipPagerTitleView colorAndClipPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorAndClipPagerTitleView.setMTextSize(14);
                colorAndClipPagerTitleView.setHaveBold(true);
                colorAndClipPagerTitleView.setScale(1);
                // Normal and selected colours are both white, so only the indicator line shows
                // which tab is selected.
                colorAndClipPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                colorAndClipPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorAndClipPagerTitleView.setText(topStrings[index]);
                colorAndClipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; index is the title's position, which
                        // matches the page built for it in the loop.
                        mBinding.vpList.setCurrentItem(index);
                    }
                });
                return colorAndClipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 14dp width set next, whatever the title
                // width; the large round radius rounds the line ends fully.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(14));
                indicator.setYOffset(SizeUtils.dp2px(2));
                indicator.setRoundRadius(99);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        mBinding.tabIndicator.setNavigator(commonNavigator);
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0;i<topStrings.length;i++){
            // The loop index i tells each page which tab it belongs to: 0 for the first title, 1
            // for the second.
            fragmentList.add(MeetBottomFragment.newInstance(i,num_nan,auto_switch,room_id,num_nv));
        }
        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // hosting activity.
        GuardDialogAdapter adapter = new GuardDialogAdapter(getChildFragmentManager(),fragmentList);
        mBinding.vpList.setAdapter(adapter);
        // Binding keeps the indicator in step with pager swipes, completing the two-way link with
        // the title click listener.
        ViewPagerHelper.bind(mBinding.tabIndicator,mBinding.vpList);
    }
}
