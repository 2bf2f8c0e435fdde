/*
 * Drives a form for creating, restarting, re-editing or resubmitting an activity, with a cover
 * image, name, introduction, room id, a start and end time, and a pin choice. The image, name,
 * introduction and room id are sent to the server for checking after upload or when a field loses
 * focus. Once all ten time slots are chosen, a price is requested. Submitting runs local emptiness
 * checks and then posts a create or update request. Every network reply comes back through
 * mCallback, which parses by request code and then updates the matching row. The time pickers,
 * refreshSelectTimeUi, getActivityTime and the submit handler all share the arrays
 * mStartCurrentTime and mEndCurrentTime, where -1 marks an unchosen slot.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityHcreateActivitiesBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.interfaces.TitleSelectCallback;
import com.lorrotro.sweetchat.model.CreateActivitiesPriceModel;
import com.lorrotro.sweetchat.model.EditActivitiesInfoModel;
import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HListSelectPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.ui.dialog.HTimeSelectPopupWindow;
import com.lorrotro.sweetchat.utils.RandomNum;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The page type, activity id and KEFU_ID text come from the launching Intent. The form state lives
 * in the fields below, which the click handlers and network callbacks read and write directly.
 */
public class HCreateActivitiesActivity extends BaseActivity {

    /**
     * A new binding is inflated each time initView runs, including from onNewIntent, so every view
     * reference points at the latest layout.
     */
    ActivityHcreateActivitiesBinding mBinding;

    /**
     * PAGE_TYPE_ONE is the only type that never fetches existing info in initValue.
     * PAGE_TYPE_THREE is the only type that submits through updateActivity and sends activity_id
     * with the price request; all other types go through create.
     */
    public static final int PAGE_TYPE_ONE = 1; // 创建活动
    public static final int PAGE_TYPE_TWO = 2; // 重新开始
    public static final int PAGE_TYPE_THREE = 3; // 重新编辑
    public static final int PAGE_TYPE_FOUR = 4; // 审核不通过

    /**
     * Intent extra keys read in initParam and onNewIntent.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final String ACTIVITY_ID = "activity_id";
    /**
     * Its value is passed as the format argument to the bottom hint and to the success dialog
     * text.
     */
    public static final String KEFU_ID = "kefu";

    /**
     * Each network call is tagged with one of these codes, and onParseCallback and
     * onSuccessCallback switch on that tag to decide how to parse and which row to update.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 1001;
    private static final int REQUEST_CHECK_PHOTO_CODE = 1002;
    private static final int REQUEST_CHECK_TEXT_CODE_NAME = 1003;
    private static final int REQUEST_CHECK_TEXT_CODE_INTRODUCE = 1004;
    private static final int REQUEST_CHECK_ROOM_ID_CODE = 1005;
    private static final int REQUEST_CHECK_GET_PRICE_CODE = 1006;
    /**
     * create and updateActivity both use this code, so their replies are handled by the same
     * branch.
     */
    private static final int REQUEST_CREATE_CODE = 1007;
    private static final int REQUEST_GET_INFO_CODE = 1009;

    /**
     * Used when the Intent carries no extras. In that case initValue skips the info fetch.
     */
    private int mPagerType = PAGE_TYPE_ONE;

    /**
     * Stays -1 when the extra is absent. It is sent as activity_id by the info, update and re-edit
     * price requests.
     */
    private int mActivityId;
    /**
     * Read only in initParam; onNewIntent does not refresh it, so a reused screen keeps the
     * earlier value.
     */
    private String mKefy = "";

    @Override
    public void initParam() {
        // With no extras at all, the defaults above stay: page type one and an activity id of 0.
        if (getIntent().getExtras() != null) {
            mPagerType = getIntent().getIntExtra(PAGE_TYPE, PAGE_TYPE_ONE);
            // A -1 default marks that no activity id was supplied.
            mActivityId = getIntent().getIntExtra(ACTIVITY_ID, -1);
            mKefy = getIntent().getStringExtra(KEFU_ID);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            mPagerType = intent.getIntExtra(PAGE_TYPE, PAGE_TYPE_ONE);
            mActivityId = intent.getIntExtra(ACTIVITY_ID, -1);
        }
        // The order matters: initView must create mBinding before the listeners attach to it, and
        // initValue needs the views and mCallback in place before it starts the info request.
        initView();
        initAdapter();
        initListener();
        initNetCallback();
        initValue();
    }

    @Override
    public void initView() {
        // setContentView replaces whatever layout was shown before, which is what allows
        // onNewIntent to rebuild the screen.
        mBinding = ActivityHcreateActivitiesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);

        // Formatted with the mKefy value taken from initParam.
        mBinding.tvBottomHint.setText(getString(R.string.accelerated_customer_service_audit, mKefy));

        // ONE and FOUR set the same state: pin defaults to yes, the pay label shows 0, and a new
        // activity number is generated. TWO also generates a number but keeps mIsTop until the
        // info reply. THREE keeps the number that the info reply supplies.
        switch (mPagerType) {
            case PAGE_TYPE_ONE:
                // Setting mIsTop here keeps the flag matched to the "yes" label shown on the next
                // line, so the first price request sends is_top=1.
                mIsTop = true;
                mBinding.tvBtnSelectRoomTop.setText(getStrRes(R.string.plate_yes));
                mBinding.tvCreateDiamond.setText(getString(R.string.text_activity_btn_pay, "0"));

                mBinding.tvTitle.setText(getStrRes(R.string.text_create_activity));
                mBinding.tvCreateDiamond2.setText(getStrRes(R.string.text_activity_btn_create));
                createActivityNumber();
                break;
            case PAGE_TYPE_TWO:
                mBinding.tvTitle.setText(getStrRes(R.string.text_activity_btn_again_start));
                mBinding.tvCreateDiamond2.setText(getStrRes(R.string.text_activity_btn_create_again));
                mBinding.tvItemTitleIntroduce.setText(getStrRes(R.string.text_activity_introduce_title_edit));
                mBinding.tvItemTitleTime.setText(getStrRes(R.string.text_activity_time_title_edit));
                createActivityNumber();
                break;
            case PAGE_TYPE_THREE:
                mBinding.tvTitle.setText(getStrRes(R.string.bianji));
                mBinding.tvCreateDiamond2.setText(getStrRes(R.string.text_activity_btn_resubmit));
                mBinding.tvItemHintViewResubmit.setVisibility(View.VISIBLE);
                mBinding.tvItemTitlePhoto.setText(getStrRes(R.string.msg_pick_image_edit));
                mBinding.tvItemTitleName.setText(getStrRes(R.string.text_activity_name_title_edit));
                mBinding.tvItemTitleIntroduce.setText(getStrRes(R.string.text_activity_introduce_title_edit));
                mBinding.tvItemTitleTime.setText(getStrRes(R.string.text_activity_time_title_edit));
                mBinding.tvItemTitleRoomId.setText(getStrRes(R.string.text_activity_room_id_title_edit));
                break;
            case PAGE_TYPE_FOUR:
                mIsTop = true;
                mBinding.tvBtnSelectRoomTop.setText(getStrRes(R.string.plate_yes));
                mBinding.tvCreateDiamond.setText(getString(R.string.text_activity_btn_pay, "0"));

                mBinding.tvTitle.setText(getStrRes(R.string.text_create_activity));
                mBinding.tvCreateDiamond2.setText(getStrRes(R.string.text_activity_btn_create));
                createActivityNumber();
                break;
        }

    }

    /**
     * Nothing on this screen needs a list adapter.
     */
    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        mBinding.btnBack.setOnClickListener(v -> finish());

        // The debouncing listener ignores rapid repeat taps, so the management screen is not
        // opened twice.
        mBinding.tvBtnActivityManagement.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(HActivitiesCenterManagementActivity.class);
            }
        });

        // A single listener is attached to both the empty placeholder and the shown image, so the
        // user can pick an image for the first time or replace it. It does nothing while
        // mItemIsEditPhoto is false.
        ClickUtils.OnDebouncingClickListener addImgClickListener = new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (mItemIsEditPhoto) {
                    // 24577 is the request code that onActivityResult checks to receive the chosen
                    // images.
                    UtilsHelper.selectImageFromAlbum(mContext, 24577, 966, 308);
                }
            }
        };
        mBinding.rlItemPhotoSelectLayout.setOnClickListener(addImgClickListener);
        mBinding.ivItemPhoto.setOnClickListener(addImgClickListener);

        // Picking "yes" or "no" updates the label and mIsTop. If both times are fully chosen it
        // also re-requests the price, because getPrice sends is_top.
        mBinding.tvBtnSelectRoomTop.setOnClickListener(v -> {
            if (mItemIsEditRoomTop) {
                HListSelectPopupWindow listSelectPopupWindow = new HListSelectPopupWindow(mContext, type -> {
                    mBinding.tvBtnSelectRoomTop.setText(type.getText());
                    // The key comparison relies on the two keys "true" and "false" built just
                    // below.
                    mIsTop = type.getKey().equals("true");

                    // 判断是否选择了时间
                    for (int i = 0; i < mStartCurrentTime.length; i++) {
                        // For example, if the start time is complete but the end hour is still -1,
                        // the loop returns without requesting a price.
                        if (mStartCurrentTime[i] < 0 || mEndCurrentTime[i] < 0) {
                            return;
                        }
                    }

                    // getActivityTime returns the start and end times as epoch-second strings in
                    // slots 0 and 1.
                    String[] activityTime = getActivityTime();
                    getPrice(activityTime[0], activityTime[1], mIsTop);
                });

                List<RoomListScreeningTypeModel> list = new ArrayList<>();
                list.add(new RoomListScreeningTypeModel("true", getStrRes(R.string.plate_yes)));
                list.add(new RoomListScreeningTypeModel("false", getStrRes(R.string.plate_no)));
                listSelectPopupWindow.setData(list);
                listSelectPopupWindow.showPopupWindow(v);
            }
        });

        // The name is checked only when the field loses focus and is not empty. The reply comes
        // back under REQUEST_CHECK_TEXT_CODE_NAME.
        mBinding.etItemName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Editable text = mBinding.etItemName.getText();
                    if (!TextUtils.isEmpty(text)) {
                        checkText(text.toString(), REQUEST_CHECK_TEXT_CODE_NAME);
                    }
                }
            }
        });

        // This uses the same checkText endpoint as the name field. Only the request code differs,
        // and it routes the reply to the introduction row.
        mBinding.etItemIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Editable text = mBinding.etItemIntroduce.getText();
                    if (!TextUtils.isEmpty(text)) {
                        checkText(text.toString(), REQUEST_CHECK_TEXT_CODE_INTRODUCE);
                    }
                }
            }
        });

        // Hiding the keyboard also clears focus from this field, so the room id check fires even
        // if the user never taps elsewhere.
        mBinding.etItemRoomId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Editable text = mBinding.etItemRoomId.getText();
                    if (!TextUtils.isEmpty(text)) {
                        checkRoomId(text.toString());
                    }
                }
            }
        });

        // The checks run in a fixed order: photo, name, room id, then time. The first empty item
        // marks its row red, shows a toast and stops. The introduction is not required here.
        mBinding.llBtnCreateActivity.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // 没有图片
                if (TextUtils.isEmpty(mPhoto)) {
                    // mPhoto is set only after a successful image check, so an image that failed
                    // checking or was never uploaded also stops the submit here.
                    mBinding.ivItemHintViewPhoto.setVisibility(View.VISIBLE);
                    mBinding.ivItemHintViewPhoto.setImageResource(R.drawable.icon_password_check_error);
                    mBinding.tvItemHintViewPhoto.setVisibility(View.VISIBLE);

                    showToast(getString(R.string.text_ninshurudeneirongyouwu));
                    return;
                }

                // 没有活动名称
                if (TextUtils.isEmpty(mBinding.etItemName.getText())) {
                    mBinding.ivItemHintViewName.setVisibility(View.VISIBLE);
                    mBinding.ivItemHintViewName.setImageResource(R.drawable.icon_password_check_error);
                    mBinding.tvItemHintViewName.setVisibility(View.VISIBLE);

                    showToast(getString(R.string.text_ninshurudeneirongyouwu));
                    return;
                }

                // 没有房间短id
                if (TextUtils.isEmpty(mBinding.etItemRoomId.getText())) {
                    mBinding.ivItemHintViewRoomId.setVisibility(View.VISIBLE);
                    mBinding.ivItemHintViewRoomId.setImageResource(R.drawable.icon_password_check_error);
                    mBinding.tvItemHintViewRoomId.setVisibility(View.VISIBLE);

                    showToast(getString(R.string.text_ninshurudeneirongyouwu));
                    return;
                }

                // 没有处理好时间
                for (int i = 0; i < mStartCurrentTime.length; i++) {
                    if (mStartCurrentTime[i] < 0 || mEndCurrentTime[i] < 0) {
                        mBinding.ivItemHintViewTime.setVisibility(View.VISIBLE);
                        mBinding.ivItemHintViewTime.setImageResource(R.drawable.icon_password_check_error);
                        mBinding.tvItemHintViewTiem.setVisibility(View.VISIBLE);
                        mBinding.tvItemHintViewTiem.setText(getStrRes(R.string.text_activity_time_error_hint));
                        mBinding.tvItemHintViewTiem.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_input_content_error));

                        showToast(getString(R.string.text_ninshurudeneirongyouwu));
                        return;
                    }
                }

                // Both branches reply under REQUEST_CREATE_CODE, so a create and a resubmit
                // produce the same result dialogs.
                switch (mPagerType) {
                    case PAGE_TYPE_ONE:
                    case PAGE_TYPE_TWO:
                    case PAGE_TYPE_FOUR:
                        create();
                        break;
                    case PAGE_TYPE_THREE:
                        updateActivity();
                        break;
                }
            }
        });

        // When the keyboard hides, clearing focus fires the room id focus listener above and sends
        // the check.
        softKeyBoardListener = new SoftKeyBoardListener(mContext);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Only the room id field is cleared, so the name and introduction fields still
                // need a real focus change before they are checked.
                mBinding.etItemRoomId.clearFocus();
            }
        });

        // 选择开始时间
        mBinding.selectStartTime.llBtnTimeYear.setOnClickListener(v -> {
            // The start year popup offers startYear to endYear, as computed by initStartData.
            HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectStartTime.tvBtnTimeYear, new TitleSelectCallback() {
                @Override
                public void selectCall(int first, int second) {
                    // The comparison runs before currentYear is assigned, so it tests against the
                    // old value. Switching to a different year clears the start month, day and
                    // time labels and every end slot.
                    if (first != currentYear) {
                        refreshSelectTimeUi(true, 1);
                    }
                    currentYear = first;
                    mStartCurrentTime[0] = first;
                    mBinding.selectStartTime.tvBtnTimeYear.setText(String.valueOf(first));
                }
            });
            timeSelectPopupWindow.setYear(startYear, endYear);
            timeSelectPopupWindow.showPopupWindow(v);
        });
        mBinding.selectStartTime.llBtnTimeMonth.setOnClickListener(v -> {
            // Month, day and time unlock one after another, because each popup requires the level
            // above it to be greater than 0, and they all start at -1.
            if (currentYear > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectStartTime.tvBtnTimeMonth, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        if (first != currentMonth) {
                            refreshSelectTimeUi(true, 2);
                        }
                        currentMonth = first;
                        mStartCurrentTime[1] = first;
                        mBinding.selectStartTime.tvBtnTimeMonth.setText(String.valueOf(first));
                    }
                });
                // The popup receives the allowed bounds plus the chosen year, so it can limit the
                // months to that year's part of the window.
                timeSelectPopupWindow.setMonth(startYear, endYear, startMonth, endMonth, currentYear);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_year_first));
            }
        });
        mBinding.selectStartTime.llBtnTimeDay.setOnClickListener(v -> {
            if (currentMonth > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectStartTime.tvBtnTimeDay, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        if (first != currentDay) {
                            refreshSelectTimeUi(true, 3);
                        }
                        currentDay = first;
                        mStartCurrentTime[2] = first;
                        mBinding.selectStartTime.tvBtnTimeDay.setText(String.valueOf(first));
                    }
                });
                timeSelectPopupWindow.setDay(startYear, endYear, startMonth, endMonth, startDay, endDay, currentYear, currentMonth);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_month_first));
            }
        });
        mBinding.selectStartTime.llBtnTimeWhen.setOnClickListener(v -> {
            // The popup opens only after a start day has been chosen.
            if (currentDay > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectStartTime.tvBtnTimeWhen, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        // Changing either the hour or the minute clears all end slots, because
                        // refreshSelectTimeUi with start=true always clears the end row from index
                        // 0.
                        if (first != currentHours || second != currentMinute) {
                            refreshSelectTimeUi(true, 4);
                        }
                        currentHours = first;
                        currentMinute = second;
                        mStartCurrentTime[3] = first;
                        mStartCurrentTime[4] = second;
                        // The label is not zero-padded, so hour 9 and minute 5 display as "9:5".
                        // getActivityTime adds the padding only when it builds the request value.
                        mBinding.selectStartTime.tvBtnTimeWhen.setText(first + ":" + second);
                    }
                });
                // Local copies shadow the fields, so the rounding below changes only what this
                // popup receives. For example, at 14:45 the earliest time offered becomes 15:00,
                // while at 14:20 it stays 14:20.
                int startHours = this.startHours;
                int startMinute = this.startMinute;
                // 当分钟大于 30 时 需要将小时后移
                if (startMinute > 30) {
                    startHours += 1;
                    startMinute = 0;
                }
                timeSelectPopupWindow.setHours(startYear, endYear, startMonth, endMonth, startDay, endDay, startHours, endHours, startMinute, endMinute, currentYear, currentMonth, currentDay);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_date_first));
            }
        });

        // 选择结束时间
        mBinding.selectEndTime.llBtnTimeYear.setOnClickListener(v -> {
            // The end row unlocks only after the start hour slot is set. initEndData runs on every
            // open, so the end window always follows the latest start choice.
            if (mStartCurrentTime[3] > -1) {
                initEndData();
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectEndTime.tvBtnTimeYear, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        // An end change clears only the end slots from this index onward and
                        // leaves the start time alone.
                        if (first != currentYear_end) {
                            refreshSelectTimeUi(false, 1);
                        }
                        currentYear_end = first;
                        mEndCurrentTime[0] = first;
                        mBinding.selectEndTime.tvBtnTimeYear.setText(String.valueOf(first));
                    }
                });
                timeSelectPopupWindow.setYear(startYear_end, endYear_end);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_time_first));
            }
        });
        mBinding.selectEndTime.llBtnTimeMonth.setOnClickListener(v -> {
            if (currentYear_end > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectEndTime.tvBtnTimeMonth, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        if (first != currentMonth_end) {
                            refreshSelectTimeUi(false, 2);
                        }
                        currentMonth_end = first;
                        mEndCurrentTime[1] = first;
                        mBinding.selectEndTime.tvBtnTimeMonth.setText(String.valueOf(first));
                    }
                });
                timeSelectPopupWindow.setMonth(startYear_end, endYear_end, startMonth_end, endMonth_end, currentYear_end);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_end_year_first));
            }
        });
        mBinding.selectEndTime.llBtnTimeDay.setOnClickListener(v -> {
            if (currentMonth_end > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectEndTime.tvBtnTimeDay, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        if (first != currentDay_end) {
                            refreshSelectTimeUi(false, 3);
                        }
                        currentDay_end = first;
                        mEndCurrentTime[2] = first;
                        mBinding.selectEndTime.tvBtnTimeDay.setText(String.valueOf(first));
                    }
                });
                timeSelectPopupWindow.setDay(startYear_end, endYear_end, startMonth_end, endMonth_end, startDay_end, endDay_end, currentYear_end, currentMonth_end);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_end_month_first));
            }
        });

        mBinding.selectEndTime.llBtnTimeWhen.setOnClickListener(v -> {
            // Choosing the end time is the last step. It clears nothing after itself, and it
            // triggers the price request once all ten slots are set.
            if (currentDay_end > 0) {
                HTimeSelectPopupWindow timeSelectPopupWindow = getHTimeSelectPopupWindow(mBinding.selectEndTime.tvBtnTimeWhen, new TitleSelectCallback() {
                    @Override
                    public void selectCall(int first, int second) {
                        currentHours_end = first;
                        currentMinute_end = second;
                        mEndCurrentTime[3] = first;
                        mEndCurrentTime[4] = second;
                        mBinding.selectEndTime.tvBtnTimeWhen.setText(first + ":" + second);

                        // 时间选完后查询价格
                        for (int i = 0; i < mStartCurrentTime.length; i++) {
                            if (mStartCurrentTime[i] < 0 || mEndCurrentTime[i] < 0) {
                                return;
                            }
                        }
                        String[] activityTime = getActivityTime();
                        getPrice(activityTime[0], activityTime[1], mIsTop);
                    }
                });
                // Unlike the start time popup, the end bounds are passed without rounding the
                // minutes up.
                timeSelectPopupWindow.setHours(startYear_end, endYear_end, startMonth_end, endMonth_end, startDay_end, endDay_end, startHours_end, endHours_end, startMinute_end, endMinute_end, currentYear_end, currentMonth_end, currentDay_end);
                timeSelectPopupWindow.showPopupWindow(v);
            } else {
                showToast(getString(R.string.text_please_select_end_time_first));
            }
        });


    }

    @Override
    public void initNetCallback() {
        // mCallback receives every network reply. onParseCallback turns the raw response into a
        // typed object by request code, and onSuccessCallback updates the UI. An unknown code
        // parses to null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        // The upload result is kept as a raw string, which becomes the image
                        // address.
                        return response;
                    case REQUEST_CHECK_PHOTO_CODE:
                    case REQUEST_CHECK_TEXT_CODE_NAME:
                    case REQUEST_CHECK_TEXT_CODE_INTRODUCE:
                    case REQUEST_CHECK_ROOM_ID_CODE:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    case REQUEST_CHECK_GET_PRICE_CODE:
                    case REQUEST_CREATE_CODE:
                        // The price and create replies share one model. The create branch reads
                        // its code and msg, while the price branch reads price, price_info and
                        // vip_tips.
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<CreateActivitiesPriceModel>>() {
                        }.getType());
                    case REQUEST_GET_INFO_CODE:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<EditActivitiesInfoModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // Every reply closes the loading dialog first, whichever request opened it.
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        // The uploaded address is not shown straight away. It is posted to the
                        // image view's queue, which runs it on the main thread, and then passed to
                        // checkImg. The image appears only after that check succeeds.
                        final String roomIcon = (String) data;

                        if (mBinding.ivItemPhoto != null) {
                            mBinding.ivItemPhoto.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!StringUtils.isEmpty(roomIcon)) {
                                        mPhoto = roomIcon;
                                        checkImg(mPhoto);
                                    } else {
                                        // The request code is appended to the error text, so a
                                        // failed upload shows the message followed by 1001.
                                        showToast(getString(R.string.user_page_error_net) + requestCode);
                                    }
                                }
                            });
                        }
                        break;
                    case REQUEST_CHECK_PHOTO_CODE:
                        ApiStringResponse apiStringResponse_photo = (ApiStringResponse) data;
                        if (apiStringResponse_photo.isSuccessed()) {
                            // The image is loaded with 8dp rounded corners, and refreshPhotoUi
                            // then swaps the placeholder for the image.
                            GlideUtils.loadRoundImage(mContext, mPhoto, mBinding.ivItemPhoto, SizeUtils.dp2px(8));
                            refreshPhotoUi();

                            mBinding.ivItemHintViewPhoto.setImageResource(R.drawable.icon_password_check_ok);
                            mBinding.ivItemHintViewPhoto.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewPhoto.setVisibility(View.GONE);

                        } else {
                            // Clearing the address makes the submit handler treat the photo as
                            // missing.
                            mPhoto = null;
                            mBinding.ivItemHintViewPhoto.setImageResource(R.drawable.icon_password_check_error);
                            mBinding.ivItemHintViewPhoto.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewPhoto.setVisibility(View.VISIBLE);
                        }
                        break;
                    case REQUEST_CHECK_TEXT_CODE_NAME:
                        ApiStringResponse apiStringResponse_name = (ApiStringResponse) data;
                        // The same ok/error icon pattern is repeated for name, introduction and
                        // room id. The hint text is shown only when the server rejects the value.
                        if (apiStringResponse_name.isSuccessed()) {
                            mBinding.ivItemHintViewName.setImageResource(R.drawable.icon_password_check_ok);
                            mBinding.ivItemHintViewName.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewName.setVisibility(View.GONE);
                        } else {
                            mBinding.ivItemHintViewName.setImageResource(R.drawable.icon_password_check_error);
                            mBinding.ivItemHintViewName.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewName.setVisibility(View.VISIBLE);
                        }
                        break;
                    case REQUEST_CHECK_TEXT_CODE_INTRODUCE:
                        ApiStringResponse apiStringResponse_introduce = (ApiStringResponse) data;
                        if (apiStringResponse_introduce.isSuccessed()) {
                            mBinding.ivItemHintViewIntroduce.setImageResource(R.drawable.icon_password_check_ok);
                            mBinding.ivItemHintViewIntroduce.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewIntroduce.setVisibility(View.GONE);
                        } else {
                            mBinding.ivItemHintViewIntroduce.setImageResource(R.drawable.icon_password_check_error);
                            mBinding.ivItemHintViewIntroduce.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewIntroduce.setVisibility(View.VISIBLE);
                        }
                        break;
                    case REQUEST_CHECK_ROOM_ID_CODE:
                        ApiStringResponse apiStringResponse_roomId = (ApiStringResponse) data;
                        if (apiStringResponse_roomId.isSuccessed()) {
                            mBinding.ivItemHintViewRoomId.setImageResource(R.drawable.icon_password_check_ok);
                            mBinding.ivItemHintViewRoomId.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewRoomId.setVisibility(View.GONE);
                        } else {
                            mBinding.ivItemHintViewRoomId.setImageResource(R.drawable.icon_password_check_error);
                            mBinding.ivItemHintViewRoomId.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewRoomId.setVisibility(View.VISIBLE);
                        }
                        break;
                    case REQUEST_CHECK_GET_PRICE_CODE:
                        ApiObjResponse<CreateActivitiesPriceModel> apiObjResponse_getPrice = (ApiObjResponse<CreateActivitiesPriceModel>) data;
                        if (apiObjResponse_getPrice.isSuccessed()) {
                            // mPrice is kept and later sent as activity_fee by create and
                            // updateActivity. Before any price reply it is null, except on page
                            // type three, where the info reply fills it.
                            mPrice = apiObjResponse_getPrice.getResult().getPrice();
                            mBinding.tvCreateDiamond.setText(getString(R.string.text_activity_btn_pay, mPrice));

                            // When price_info is empty, a fixed string is shown in its place.
                            if (TextUtils.isEmpty(apiObjResponse_getPrice.getResult().getPrice_info())) {
                                mBinding.tvItemHintViewRoomTop.setText(getStrRes(R.string.text_activity_placed_top_error_hint));
                            } else {
                                mBinding.tvItemHintViewRoomTop.setText(apiObjResponse_getPrice.getResult().getPrice_info());
                            }

                            // 是否显示 vip 文案提示
                            if (!TextUtils.isEmpty(apiObjResponse_getPrice.getResult().getVip_tips())) {
                                mBinding.tvVipHint.setText(apiObjResponse_getPrice.getResult().getVip_tips());
                                mBinding.tvVipHint.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvVipHint.setVisibility(View.GONE);
                            }

                            mBinding.ivItemHintViewTime.setImageResource(R.drawable.icon_password_check_ok);
                            mBinding.ivItemHintViewTime.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewTiem.setVisibility(View.GONE);
                        } else {
                            // On failure, the server message replaces the time hint text and uses
                            // a different colour from the local error set by the submit handler.
                            mBinding.ivItemHintViewTime.setImageResource(R.drawable.icon_password_check_error);
                            mBinding.ivItemHintViewTime.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewTiem.setVisibility(View.VISIBLE);
                            mBinding.tvItemHintViewTiem.setText(apiObjResponse_getPrice.getMsg());
                            mBinding.tvItemHintViewTiem.setTextColor(ContextCompat.getColor(mContext, R.color.universal_top_select));
                        }
                        break;
                    case REQUEST_CREATE_CODE:
                        ApiObjResponse<CreateActivitiesPriceModel> apiObjResponse_create = (ApiObjResponse<CreateActivitiesPriceModel>) data;
                        if (apiObjResponse_create.isSuccessed()) {
                            // Inside a successful reply, result code 1 shows the server message, 2
                            // opens the failure dialog that offers recharge, and 3 opens the
                            // success dialog. Any other code does nothing.
                            if (apiObjResponse_create.getResult().getCode() == 1) {
                                showToast(apiObjResponse_create.getResult().getMsg());
                            } else if (apiObjResponse_create.getResult().getCode() == 2) {
                                // 创建失败
                                showCreateResults(false);
                            } else if (apiObjResponse_create.getResult().getCode() == 3) {
                                // 创建成功
                                showCreateResults(true);
                            }
                        } else {
                            showToast(apiObjResponse_create.getMsg());
                        }

                        break;
                    // The image, texts, room id and pin state are restored for every page type
                    // that fetches info. What happens next depends on the page type.
                    case REQUEST_GET_INFO_CODE:
                        ApiObjResponse<EditActivitiesInfoModel> apiObjResponse_get_info = (ApiObjResponse<EditActivitiesInfoModel>) data;
                        if (apiObjResponse_get_info.isSuccessed() && apiObjResponse_get_info.getResult() != null) {
                            mPhoto = apiObjResponse_get_info.getResult().getImg();
                            GlideUtils.loadRoundImage(mContext, mPhoto, mBinding.ivItemPhoto, SizeUtils.dp2px(8));
                            refreshPhotoUi();

                            mBinding.etItemName.setText(apiObjResponse_get_info.getResult().getTitle());
                            mBinding.etItemIntroduce.setText(apiObjResponse_get_info.getResult().getInfo());
                            mBinding.etItemRoomId.setText(apiObjResponse_get_info.getResult().getUrl());
                            // is_top is an integer flag, and only the value 1 counts as pinned.
                            mIsTop = 1 == apiObjResponse_get_info.getResult().getIs_top();
                            if (mIsTop) {
                                mBinding.tvBtnSelectRoomTop.setText(getStrRes(R.string.plate_yes));
                            } else {
                                mBinding.tvBtnSelectRoomTop.setText(getStrRes(R.string.plate_no));
                            }

                            switch (mPagerType) {
                                case PAGE_TYPE_TWO:
                                    // On restart the old times are not restored, so the pay label
                                    // is reset to 0 until the user picks new times and a price
                                    // comes back.
                                    mBinding.tvCreateDiamond.setText(getString(R.string.text_activity_btn_pay, "0"));
                                    break;
                                case PAGE_TYPE_THREE:
                                    // Only re-editing restores the saved times, the activity
                                    // number and the fee. A resubmit can therefore pass the checks
                                    // without choosing a time or re-requesting the price.
                                    initEditTime(apiObjResponse_get_info.getResult().getStart_time(), apiObjResponse_get_info.getResult().getEnd_time());

                                    mActivityNumber = apiObjResponse_get_info.getResult().getLinkid();
                                    mBinding.tvBtnSelectActivityNumber.setText(mActivityNumber);

                                    mPrice = String.valueOf(apiObjResponse_get_info.getResult().getTotal_fee());
                                    mBinding.tvCreateDiamond.setText(getString(R.string.text_activity_btn_pay, mPrice));
                                    break;
                                case PAGE_TYPE_FOUR:
                                    if (!TextUtils.isEmpty(apiObjResponse_get_info.getResult().getAlert_tips())) {
                                        // The audit dialog appears only when the server supplies
                                        // alert text.
                                        showAuditFailureHint(apiObjResponse_get_info.getResult().getAlert_tips());
                                    }
                                    break;
                            }

                        } else {
                            showToast(apiObjResponse_get_info.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception error) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    /**
     * Exactly one of the image and the placeholder is visible, chosen by whether mPhoto holds an
     * address.
     */
    private void refreshPhotoUi() {
        if (TextUtils.isEmpty(mPhoto)) {
            mBinding.ivItemPhoto.setVisibility(View.GONE);
            mBinding.rlItemPhotoSelectLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivItemPhoto.setVisibility(View.VISIBLE);
            mBinding.rlItemPhotoSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Four labels per row are matched by index to the four default strings, while each time array
     * has five slots. The label at index 3 shows both hour and minute.
     */
    private TextView[] mStartCurrentTimeView;
    private TextView[] mEndCurrentTimeView;
    private String[] mDefaultTimeStr;

    @Override
    public void initValue() {
        // On the first run every current value is -1, so both arrays start fully unset.
        mStartCurrentTime = new int[]{currentYear, currentMonth, currentDay, currentHours, currentMinute};
        mEndCurrentTime = new int[]{currentYear_end, currentMonth_end, currentDay_end, currentHours_end, currentMinute_end};

        mStartCurrentTimeView = new TextView[]{
                mBinding.selectStartTime.tvBtnTimeYear,
                mBinding.selectStartTime.tvBtnTimeMonth,
                mBinding.selectStartTime.tvBtnTimeDay,
                mBinding.selectStartTime.tvBtnTimeWhen,
        };
        mEndCurrentTimeView = new TextView[]{
                mBinding.selectEndTime.tvBtnTimeYear,
                mBinding.selectEndTime.tvBtnTimeMonth,
                mBinding.selectEndTime.tvBtnTimeDay,
                mBinding.selectEndTime.tvBtnTimeWhen,
        };
        mDefaultTimeStr = new String[]{
                getString(R.string.text_year),
                getString(R.string.text_month),
                getString(R.string.text_day),
                getString(R.string.dice_time)
        };

        // Every page type except ONE fetches the saved activity by mActivityId, and the reply
        // fills the form.
        if (mPagerType != PAGE_TYPE_ONE) {
            getActivityInfo_2();
        }

        // Fills the start popup bounds, which must be in place before any start popup opens.
        initStartData();

        refreshSelectTimeUi(true, 0);
    }

    /**
     * 刷新时间选择页
     */
    final void refreshSelectTimeUi(boolean start, int index) {

        if (start) {
            for (int i = index; i < mStartCurrentTimeView.length; i++) {
                mStartCurrentTimeView[i].setText(mDefaultTimeStr[i]);
                mStartCurrentTime[i] = -1;
            }
        }

        for (int i = start ? 0 : index; i < mEndCurrentTimeView.length; i++) {
            mEndCurrentTimeView[i].setText(mDefaultTimeStr[i]);
            mEndCurrentTime[i] = -1;
        }

        // The time ok/error icon is hidden because the time it referred to has just been cleared.
        mBinding.ivItemHintViewTime.setVisibility(View.GONE);
    }

    /**
     * These are the start popup bounds, from now to 48 hours later, filled by initStartData.
     */
    private int startYear, endYear, startMonth, endMonth, startDay, endDay, startHours, endHours, startMinute, endMinute;
    /**
     * The current start choices, where -1 means unchosen. The popup gates test these for greater
     * than 0, and initEndData reads them.
     */
    int currentYear = -1, currentMonth = -1, currentDay = -1, currentHours = -1, currentMinute = -1;

    /**
     * 开始时间 (最早选择时间为当前时间)
     */
    private void initStartData() {
        // The window starts at the current moment and ends 2 × 24 × 60 × 60 × 1000 = 172,800,000
        // ms later. That product still fits in an int.
        Long currentTime = System.currentTimeMillis();

        Calendar startCalendar = Calendar.getInstance();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(currentTime + 1000 * 60 * 60 * 24 * 2);

        startYear = startCalendar.get(Calendar.YEAR);
        endYear = endCalendar.get(Calendar.YEAR);

        // Calendar months count from zero, so adding 1 gives the 1–12 values the popups and labels
        // use.
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        endMonth = endCalendar.get(Calendar.MONTH) + 1;

        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        startHours = startCalendar.get(Calendar.HOUR_OF_DAY);
        endHours = endCalendar.get(Calendar.HOUR_OF_DAY);

        startMinute = startCalendar.get(Calendar.MINUTE);
        endMinute = endCalendar.get(Calendar.MINUTE);
    }


    /**
     * These are the current end choices, matching the start set above. -1 means unchosen.
     */
    int currentYear_end = -1, currentMonth_end = -1, currentDay_end = -1, currentHours_end = -1, currentMinute_end = -1;
    /**
     * The slot order is year, month, day, hour, minute. getActivityTime joins the slots in this
     * order.
     */
    int[] mStartCurrentTime, mEndCurrentTime;
    /**
     * The end popup bounds, which initEndData recalculates from the chosen start.
     */
    private int startYear_end, endYear_end, startMonth_end, endMonth_end, startDay_end, endDay_end, startHours_end, endHours_end, startMinute_end, endMinute_end;

    /**
     * 结束时间 (最早为开始时间后 6 小时，最晚一周后)
     */
    private void initEndData() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(currentYear, currentMonth - 1, currentDay, currentHours, currentMinute);
        startCalendar.add(Calendar.HOUR_OF_DAY, 6); // 开始时间加 6 小时

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(currentYear, currentMonth - 1, currentDay, currentHours, currentMinute);
        endCalendar.add(Calendar.DAY_OF_MONTH, 7);// 开始时间加一周

        startYear_end = startCalendar.get(Calendar.YEAR);
        endYear_end = endCalendar.get(Calendar.YEAR);

        startMonth_end = startCalendar.get(Calendar.MONTH) + 1;
        endMonth_end = endCalendar.get(Calendar.MONTH) + 1;

        startDay_end = startCalendar.get(Calendar.DAY_OF_MONTH);
        endDay_end = endCalendar.get(Calendar.DAY_OF_MONTH);

        startHours_end = startCalendar.get(Calendar.HOUR_OF_DAY);
        endHours_end = endCalendar.get(Calendar.HOUR_OF_DAY);

        startMinute_end = startCalendar.get(Calendar.MINUTE);
        endMinute_end = endCalendar.get(Calendar.MINUTE);
    }

    /**
     * Holds the address only after the server has approved the image, or after the info reply sets
     * it. It is null again after a failed check.
     */
    private String mPhoto;
    private String mActivityNumber; // 活动编号
    /**
     * Sent as is_top "1" or "0" by getPrice, create and updateActivity.
     */
    boolean mIsTop = false;
    private String mPrice;
    /**
     * Both flags start as true. They gate the image picker and the pin popup.
     */
    private boolean mItemIsEditPhoto = true; // 图片是否可编辑
    private boolean mItemIsEditRoomTop = true; // 是否置顶可编辑


    /**
     * The right button always closes this screen. On success the left button opens activity
     * management and also finishes. On failure it opens the recharge screen and leaves this form
     * in place so the user can return to it.
     */
    private void showCreateResults(boolean isCreateOk) {
        HOkWarningDialog hCreateOkWarningDialog;
        if (isCreateOk) {
            // mKefy is the format argument in the success text, just as it is in the bottom hint.
            hCreateOkWarningDialog = new HOkWarningDialog(mContext, getString(R.string.text_creating_successful), getString(R.string.text_gongxininchuangjianchengg, mKefy));
            hCreateOkWarningDialog.setLeftBtnStr(getStrRes(R.string.text_activity_management));
            hCreateOkWarningDialog.setLeftCallBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    HCreateActivitiesActivity.this.launchActivity(HActivitiesCenterManagementActivity.class);
                }
            });
        } else {
            hCreateOkWarningDialog = new HOkWarningDialog(mContext, getString(R.string.text_create_failure), getString(R.string.henbaoqiannindezuanshiyuebuzu));
            hCreateOkWarningDialog.setLeftBtnStr(getStrRes(R.string.quchongzhis));
            hCreateOkWarningDialog.setLeftCallBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HCreateActivitiesActivity.this.launchActivity(HPayCoinActivity.class);
                }
            });
        }
        hCreateOkWarningDialog.setRightBtnStr(getStrRes(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
        hCreateOkWarningDialog.setRightCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hCreateOkWarningDialog.show();
    }

    /**
     * The left button clears both time rows so the user can pick new times. The right button opens
     * activity management and closes this screen.
     */
    private void showAuditFailureHint(String content) {
        new HOkWarningDialog(mContext, getString(R.string.text_audit_failed), content)
                .setLeftBtnStr(getStrRes(R.string.text_create_new_activity))
                .setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshSelectTimeUi(true, 0);
                    }
                }).setRightBtnStr(getStrRes(R.string.text_activity_management))
                .setRightCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchActivity(HActivitiesCenterManagementActivity.class);
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 24577 matches the request code passed to selectImageFromAlbum. Only the first image in
        // the list is uploaded.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK && data != null) {
                // The chosen images arrive as a serializable list under the key
                // "extra_result_items".
                ArrayList<GLImage> imageList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (imageList != null && !imageList.isEmpty()) {
                    uploadIcon(imageList.get(0).getPath());
                }
            }
        }
    }

    //region 初始化数据

    /**
     * 生成随机活动编号
     */
    private void createActivityNumber() {
        // Concatenating with an empty string turns the random value into a String.
        mActivityNumber = RandomNum.getIntRandom(mRandomLength) + "";
        mBinding.tvBtnSelectActivityNumber.setText(mActivityNumber);
    }

    /**
     * Although declared after its use, this final field is initialised when the object is built,
     * so it is already 4 by the time any method runs.
     */
    private final int mRandomLength = 4;

    //endregion

    //region 网络请求

    private void uploadIcon(String path) {
        showLoadingDialog(false);
        startAli(path, REQUEST_UPLOAD_ICON_CODE);
    }

    /**
     * Shows a loading dialog, unlike checkText and checkRoomId, so the user waits while the image
     * check runs.
     */
    private void checkImg(String photo) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("content", photo);
        startHttp("POST", "https://api.service.example/api/activity/checkImg", params, REQUEST_CHECK_PHOTO_CODE);
    }

    /**
     * The caller supplies the request code, which lets the one endpoint serve both the name and
     * the introduction.
     */
    private void checkText(String content, int requestCode) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("content", content);
        startHttp("POST", "https://api.service.example/api/activity/checkText", params, requestCode);
    }

    private void checkRoomId(String roomId) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", roomId);
        startHttp("POST", "https://api.service.example/api/activity/checkRoomId", params, REQUEST_CHECK_ROOM_ID_CODE);
    }

    /**
     * The times are epoch-second strings from getActivityTime, and is_top is sent as "1" or "0".
     * On page type three, activity_id is also sent with the existing id.
     */
    final void getPrice(String startTime, String endTime, boolean isTop) {
        showLoadingDialog(false);
        HashMap<String, String> getParams = getBaseParams();
        getParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        getParams.put("start_time", startTime);
        getParams.put("end_time", endTime);
        getParams.put("is_top", isTop ? "1" : "0");

        if (mPagerType == PAGE_TYPE_THREE) {
            getParams.put("activity_id", String.valueOf(mActivityId));
        }

        startHttp("POST", "https://api.service.example/api/activity/getPrice", getParams, REQUEST_CHECK_GET_PRICE_CODE);
    }

    /**
     * All fields are read at call time. The times come from getActivityTime, and activity_fee is
     * whatever mPrice holds.
     */
    private void create() {
        showLoadingDialog(false);
        String[] activityTime = getActivityTime();
        HashMap<String, String> getParams = getBaseParams();
        getParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        getParams.put("img", mPhoto);
        getParams.put("title", mBinding.etItemName.getText().toString());
        getParams.put("info", mBinding.etItemIntroduce.getText().toString());
        getParams.put("start_time", activityTime[0]);
        getParams.put("end_time", activityTime[1]);
        getParams.put("is_top", mIsTop ? "1" : "0");
        getParams.put("room_id", mBinding.etItemRoomId.getText().toString());
        getParams.put("activity_num", mActivityNumber);
        getParams.put("activity_fee", mPrice);
        startHttp("POST", "https://api.service.example/api/activity/record", getParams, REQUEST_CREATE_CODE);
    }


    /**
     * Sends the same fields as create plus activity_id. The reply shares REQUEST_CREATE_CODE, so
     * it is handled by the same result branch.
     */
    private void updateActivity() {
        showLoadingDialog(false);
        String[] activityTime = getActivityTime();
        HashMap<String, String> getParams = getBaseParams();
        getParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        getParams.put("activity_id", String.valueOf(mActivityId));
        getParams.put("img", mPhoto);
        getParams.put("title", mBinding.etItemName.getText().toString());
        getParams.put("info", mBinding.etItemIntroduce.getText().toString());
        getParams.put("start_time", activityTime[0]);
        getParams.put("end_time", activityTime[1]);
        getParams.put("is_top", mIsTop ? "1" : "0");
        getParams.put("room_id", mBinding.etItemRoomId.getText().toString());
        getParams.put("activity_num", mActivityNumber);
        getParams.put("activity_fee", mPrice);
        startHttp("POST", "https://api.service.example/api/activity/updateAcitivy", getParams, REQUEST_CREATE_CODE);
    }

    /**
     * 需要传入 ID
     */
    private void getActivityInfo_2() {
        showLoadingDialog(false);
        HashMap<String, String> getParams = getBaseParams();
        getParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        getParams.put("activity_id", String.valueOf(mActivityId));
        startHttp("POST", "https://api.service.example/api/activity/info", getParams, REQUEST_GET_INFO_CODE);
    }

    /**
     * Marks the tapped label as selected while its popup is open and unmarks it when the popup is
     * dismissed, whichever way that happens.
     */
    private HTimeSelectPopupWindow getHTimeSelectPopupWindow(View target, TitleSelectCallback callback) {
        HTimeSelectPopupWindow timeSelectPopupWindow = new HTimeSelectPopupWindow(mContext, callback);
        timeSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                target.setSelected(false);
            }
        });
        target.setSelected(true);
        return timeSelectPopupWindow;
    }

    //endregion


    private void setEditTextEnable(EditText et, boolean enable) {
        et.setFocusable(enable);
        et.setFocusableInTouchMode(enable);
        et.setLongClickable(enable);
        et.setRawInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Each of the five slots is zero-padded to two digits and joined into yyyyMMddHHmm. For
     * example, year Y, month 3, day 7, hour 9 and minute 5 give "Y03070905". The result is parsed
     * in the device time zone and returned as epoch seconds.
     */
    final String[] getActivityTime() {
        String[] result = new String[2];
        StringBuilder startTimeParam = new StringBuilder();
        StringBuilder endTimeParam = new StringBuilder();
        for (int i = 0; i < mStartCurrentTime.length; i++) {
            if (mStartCurrentTime[i] < 10) {
                startTimeParam.append(0);
            }
            startTimeParam.append(mStartCurrentTime[i]);

            if (mEndCurrentTime[i] < 10) {
                endTimeParam.append(0);
            }
            endTimeParam.append(mEndCurrentTime[i]);
        }

        // A new formatter is created on each call, so no formatter instance is shared between
        // calls.
        SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            // Integer division by 1000 turns milliseconds into whole seconds, which is the unit
            // the server requests use.
            result[0] = String.valueOf(yyyyMMddHHmm.parse(startTimeParam.toString()).getTime() / 1000);
            result[1] = String.valueOf(yyyyMMddHHmm.parse(endTimeParam.toString()).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (softKeyBoardListener != null) {
            softKeyBoardListener.removeListener();
        }
    }

    /**
     * The server sends times in seconds. Appending "000" to a value S turns it into S × 1000
     * milliseconds. Each start and end unit is copied into both the current fields and the slot
     * arrays, and the labels are then set.
     */
    private void initEditTime(String startTime, String endTime) {

        try {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(new Date(Long.parseLong(startTime + "000")));
            currentYear = startCalendar.get(Calendar.YEAR);
            mStartCurrentTime[0] = startCalendar.get(Calendar.YEAR);

            currentMonth = startCalendar.get(Calendar.MONTH) + 1;
            mStartCurrentTime[1] = startCalendar.get(Calendar.MONTH) + 1;

            currentDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            mStartCurrentTime[2] = startCalendar.get(Calendar.DAY_OF_MONTH);

            currentHours = startCalendar.get(Calendar.HOUR_OF_DAY);
            mStartCurrentTime[3] = startCalendar.get(Calendar.HOUR_OF_DAY);

            currentMinute = startCalendar.get(Calendar.MINUTE);
            mStartCurrentTime[4] = startCalendar.get(Calendar.MINUTE);

            mBinding.selectStartTime.tvBtnTimeYear.setText(String.valueOf(currentYear));
            mBinding.selectStartTime.tvBtnTimeMonth.setText(String.valueOf(currentMonth));
            mBinding.selectStartTime.tvBtnTimeDay.setText(String.valueOf(currentDay));
            // Like the picker, this writes hour and minute without zero-padding.
            mBinding.selectStartTime.tvBtnTimeWhen.setText(currentHours + ":" + currentMinute);

            // Must run after the start fields are set, because the end bounds are calculated from
            // them. This makes the restored end popup follow the restored start.
            initEndData();

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(new Date(Long.parseLong(endTime + "000")));
            currentYear_end = endCalendar.get(Calendar.YEAR);
            mEndCurrentTime[0] = endCalendar.get(Calendar.YEAR);

            currentMonth_end = endCalendar.get(Calendar.MONTH) + 1;
            mEndCurrentTime[1] = endCalendar.get(Calendar.MONTH) + 1;

            currentDay_end = endCalendar.get(Calendar.DAY_OF_MONTH);
            mEndCurrentTime[2] = endCalendar.get(Calendar.DAY_OF_MONTH);

            currentHours_end = endCalendar.get(Calendar.HOUR_OF_DAY);
            mEndCurrentTime[3] = endCalendar.get(Calendar.HOUR_OF_DAY);

            currentMinute_end = endCalendar.get(Calendar.MINUTE);
            mEndCurrentTime[4] = endCalendar.get(Calendar.MINUTE);

            mBinding.selectEndTime.tvBtnTimeYear.setText(String.valueOf(currentYear_end));
            mBinding.selectEndTime.tvBtnTimeMonth.setText(String.valueOf(currentMonth_end));
            mBinding.selectEndTime.tvBtnTimeDay.setText(String.valueOf(currentDay_end));
            mBinding.selectEndTime.tvBtnTimeWhen.setText(currentHours_end + ":" + currentMinute_end);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
