/*
 * Shows a bottom popup in a room where the user can send a square message, either typed or
 * recorded, using an item chosen from the user's stock list. The constructor wires the click
 * handlers and the recorder callback, colours part of the hint text and requests the stock list.
 * The send, stock and tips requests all go through startHttp and return to the shared mCallback
 * built in initNetCallback, which parses and dispatches each reply by request code. A voice clip
 * is first uploaded through UpDateAliOSSUtils, and the returned path is then sent like text but
 * with content type "2". mSelectLaba is shared state: it is set by the stock reply or by the
 * picker, and read when a message is sent.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.AudioRecordPopupCallBack;
import com.lorrotro.sweetchat.callback.MyAudioRecordViewCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.PopupWindowSquareInRoomSendMsgLayoutBinding;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomKeepEvent;
import com.lorrotro.sweetchat.interfaces.ListLabaCallback;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.square.RoomListLabaTypeModel;
import com.lorrotro.sweetchat.model.square.SquareMsgTipsModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.UpDateAliOSSUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SquareInRoomSendMsgPopupWindow extends BasePopupWindow {
    private BaseActivity mContext;
    private PopupWindowSquareInRoomSendMsgLayoutBinding mBinding;
    /**
     * Set in the constructor to minus 334 dp in pixels, so showAsDropDown draws the popup that far
     * up from the anchor's bottom edge instead of below it.
     */
    private int mY_Off;
    /**
     * True while the text row is visible and the recorder is hidden; ivBtnSelectInput flips it.
     */
    private boolean isInputTypeStr = true;
    private AudioRecordPopupCallBack mCallBack;
    private View.OnClickListener mListener;
    private String mRoomId;
    private HListLabaPopupWindow mLabaPopupWindow;
    /**
     * Last successful stock list from the server; stays null until the first stock reply arrives,
     * and the picker will not open while it is null.
     */
    private List<RoomListLabaTypeModel> mLabaDatas;
    /**
     * Item whose id goes out as props_id; null until a stock reply or a picker choice sets it, in
     * which case the request is sent without props_id.
     */
    private RoomListLabaTypeModel mSelectLaba;

    public SquareInRoomSendMsgPopupWindow(BaseActivity context, String roomId) {
        super(context);
        mContext = context;
        mRoomId = roomId;
        mBinding = PopupWindowSquareInRoomSendMsgLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        mY_Off = -SizeUtils.dp2px(334);

        // Listeners need mBinding, so they can only be wired after the layout is inflated.
        initListener();

        mBinding.myAudioRecordView.setCallBack(new MyAudioRecordViewCallBack() {
            @Override
            public void onClickCommit(File file, String audioPlayTime, String ext, long duration) {
                // The outside callback is told about the clip before the upload starts, whether or
                // not the upload later succeeds.
                if (mCallBack != null) {
                    mCallBack.onClickCommit(file, audioPlayTime, ext, duration);
                }
                UpDateAliOSSUtils mAliOSS = new UpDateAliOSSUtils(mContext);
                // This upload uses its own callback, not mCallback; onParseCallback hands back the
                // raw response, so obj in onSuccessCallback is the uploaded file path as a String.
                mAliOSS.startAli(file.getPath(), audioPlayTime, ext, mContext.getBaseParams(), 999948, new NetAndParseCallback() {
                    @Override
                    public Object onParseCallback(int requestCode, String response) throws IOException {
                        return response;
                    }

                    @Override
                    public void onSuccessCallback(int requestCode, Object obj) {
                        final String path = (String) obj;
                        // Posting to the root view runs the send on the view's main thread, where
                        // the loading dialog and toasts are touched.
                        mBinding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                if (!StringUtils.isEmpty(path)) {
                                    // Voice messages reuse the text send path with type "2", the
                                    // uploaded path as content, and the recorder's duration turned
                                    // into a string.
                                    sendSquareLabaMsg(mRoomId, "2", path, String.valueOf(duration));
                                } else {
                                    // An empty path counts as a failure; the request code is
                                    // appended to the error text shown to the user.
                                    mContext.showToast(mContext.getString(R.string.user_page_error_net) + requestCode);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailureCallback(int requestCode, int code, Exception exception) {
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                    }
                });
            }
        });

        // Colours the first occurrence of the square name inside the longer hint sentence and puts
        // the result on the hint view.
        stringInterceptionChangeRed(
                mBinding.tvJumpSquareHint,
                mContext.getString(R.string.text_dongtaiguangchang),
                mContext.getString(R.string.text_qianwangdongtaiguangchang));

        // Stock is fetched right away so the count and image are filled before the user opens the
        // picker; this also shows the loading dialog at construction.
        getSquareLabaNumber();
    }

    @Override
    public void initNetCallback() {
        // Shared by every startHttp call in this class; unknown request codes parse to null and
        // fall through to default in onSuccessCallback.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_SQUARE_SEND_MSG:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_SQUARE_GET_PROPS_SUM:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<RoomListLabaTypeModel>>() {
                        });
                    case InterfaceAddress.I_SQUARE_MSG_TIPS:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<SquareMsgTipsModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // Each request here opens a loading dialog first, so every reply closes it before
                // anything else runs.
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_SQUARE_SEND_MSG:
                        try {
                            ApiStringResponse response = (ApiStringResponse) obj;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    if (!TextUtils.isEmpty(response.getResult())) {
                                        // The result is matched with contains, so "2" is tested
                                        // first: a result holding both "2" and "3" takes the
                                        // purchase prompt, and only results without "2" can reach
                                        // the success toast.
                                        if (response.getResult().contains("2")) {
                                            // Arabic layout uses a mirrored dialog with the buy
                                            // and cancel buttons swapped.
                                            if (LanguageUtil.languageIsAr()) {
                                                showHintJumpDialog_ar();
                                            } else {
                                                showHintJumpDialog();
                                            }
                                        } else if (response.getResult().contains("3")) {
                                            showToast(getStrRes(R.string.fasongchenggong));
                                            dismiss();
                                        } else {
                                            // Any other non-empty result shows the server message
                                            // and reloads the stock so the count on screen stays
                                            // current.
                                            showToast(response.getMsg());
                                            getSquareLabaNumber();
                                        }
                                    } else {
                                        // A successful reply with an empty result closes the popup
                                        // without a toast.
                                        dismiss();
                                    }
                                } else {
                                    // A failed send also reloads the stock after showing the
                                    // server message.
                                    showToast(response.getMsg());
                                    getSquareLabaNumber();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_SQUARE_GET_PROPS_SUM:
                        try {
                            ApiListResponse response = (ApiListResponse) obj;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    //获取所有的喇叭类型
                                    mLabaDatas = response.getResult();
                                    // This return leaves onSuccessCallback entirely, so the count
                                    // and image keep whatever they showed before.
                                    if (mLabaDatas == null || mLabaDatas.isEmpty()) {
                                        return;
                                    }
                                    //获取默认选择的喇叭类型--拥有数大于0
                                    for (int j = 0; j < mLabaDatas.size(); j++) {
                                        mSelectLaba = mLabaDatas.get(j);
                                        if (mSelectLaba.getBuy_num() > 0)
                                            break;
                                    }
                                    mBinding.tvLabaSum.setText(String.valueOf(mSelectLaba.getBuy_num()));
                                    GlideUtils.loadImage(mContext, mSelectLaba.getImg(), mBinding.ivLabaImg);
                                } else {
                                    showToast(response.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case InterfaceAddress.I_SQUARE_MSG_TIPS:
                        try {
                            ApiObjResponse response = (ApiObjResponse) obj;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    // The tips reply opens an explanation dialog built from the
                                    // parsed model.
                                    new SquareExplainDialog(mContext, (SquareMsgTipsModel) response.getResult()).show();
                                } else {
                                    showToast(response.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception exception) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }

    /**
     * Left button only closes the dialog; right button opens StoreActivity with the page and
     * goType extras and then closes this popup too.
     */
    private void showHintJumpDialog() {
        HOkWarningDialog dialog = new HOkWarningDialog(mContext, mContext.getString(R.string.seven_tips),
                mContext.getString(R.string.text_lababuzu_qianwanggoumai));
        dialog.setLeftBtnStr(mContext.getString(R.string.cancel), R.color.colorDefault)
                .setLeftCallBack(v -> {
                });
        dialog.setRightBtnStr(mContext.getString(R.string.goumai_bdc336339cd05ede697c47f64c12abcf), R.color.mine_diamond_select)
                .setRightCallBack(v -> {
                    Intent intent = new Intent(mContext, StoreActivity.class);
                    intent.putExtra("page", 5);
                    intent.putExtra("goType", 1);
                    mContext.launchActivity(intent);
                    dismiss();
                });
        dialog.show();
    }

    /**
     * Mirror of showHintJumpDialog for Arabic: buy is on the left and cancel on the right, each
     * with an explicit text colour.
     */
    private void showHintJumpDialog_ar() {
        HOkWarningDialog dialog = new HOkWarningDialog(mContext, mContext.getString(R.string.seven_tips),
                mContext.getString(R.string.text_lababuzu_qianwanggoumai));
        dialog.setRightBtnStr(mContext.getString(R.string.cancel), R.color.colorDefault, R.color.color_7f)
                .setRightCallBack(v -> {
                });
        dialog.setLeftBtnStr(mContext.getString(R.string.goumai_bdc336339cd05ede697c47f64c12abcf), R.color.mine_diamond_select, R.color.white)
                .setLeftCallBack(v -> {
                    Intent intent = new Intent(mContext, StoreActivity.class);
                    intent.putExtra("page", 5);
                    intent.putExtra("goType", 1);
                    mContext.launchActivity(intent);
                    dismiss();
                });
        dialog.show();
    }

    private void initListener() {
        mBinding.ivBtnSelectInput.setOnClickListener(v -> {
            // Switching to voice hides the text row and shows the recorder; switching back
            // reverses this and clears focus from the text field.
            isInputTypeStr = !isInputTypeStr;
            if (isInputTypeStr) {
                mBinding.ivBtnSelectInput.setImageResource(R.drawable.message_bth_ic_voice);
                mBinding.etInputView.clearFocus();
                mBinding.llInputLayout.setVisibility(View.VISIBLE);
                mBinding.myAudioRecordView.setVisibility(View.GONE);
            } else {
                mBinding.ivBtnSelectInput.setImageResource(R.drawable.message_bth_ic_keyboard);
                mBinding.etInputView.findFocus();
                mBinding.llInputLayout.setVisibility(View.GONE);
                mBinding.myAudioRecordView.setVisibility(View.VISIBLE);
            }
        });

        // The outside callback is told first, then the tips request runs and its reply opens the
        // explanation dialog.
        mBinding.ivBtnIssue.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onClickIssue();
            }
            getSquareMsgTips();
        });
        mBinding.tvJumpSquareHint.setOnClickListener(v -> {
            // A stored "room_jump_square" of true skips the confirmation; both paths post the same
            // three events and then close the popup.
            if (CMMKVUtils.outB("room_jump_square",false)) {
                EventUtil.post(new JumpSquareEvent());
                EventUtil.post(new RoomKeepEvent());
                EventUtil.post(new RefreshSquareDataEvent());
                dismiss();
            } else {
                HOkWarningDialog dialog = new HOkWarningDialog(mContext, mContext.getString(R.string.seven_tips),
                        mContext.getString(R.string.text_quedingqianwang_square));
                dialog.setRemindCallBack(new HOkWarningDialog.DialogCallBack() {
                    @Override
                    public void onClickRemind(Boolean isCheck) {
                        // Stores whatever the checkbox reports, so a checked box makes later taps
                        // jump straight away, and an unchecked one keeps the dialog.
                        CMMKVUtils.enter("room_jump_square",isCheck);
                    }
                })
                .setLeftBtnStr(mContext.getString(R.string.cancel), R.color.colorDefault)
                .setLeftCallBack(v1 -> {
                });
                dialog.setRightBtnStr(mContext.getString(R.string.queding_38cf16f2204ffab8a6e0187070558721), R.color.mine_diamond_select)
                        .setRightCallBack(v1 -> {
                            EventUtil.post(new JumpSquareEvent());
                            EventUtil.post(new RoomKeepEvent());
                            EventUtil.post(new RefreshSquareDataEvent());
                            dismiss();
                        });
                dialog.show();
            }
        });
        // Debounced so rapid taps do not start several send requests.
        mBinding.tvBtnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Blank or whitespace-only input is rejected, but the text actually sent below is
                // the untrimmed field content.
                if (TextUtils.isEmpty(mBinding.etInputView.getText().toString().trim())) {
                    mContext.showToast(mContext.getString(R.string.qingshurufasongneiro));
                    return;
                }
                if (mListener != null) {
                    // The listener receives the input field itself as the clicked view, before the
                    // request is started.
                    mListener.onClick(mBinding.etInputView);
                }
                sendSquareLabaMsg(mRoomId, "1", mBinding.etInputView.getText().toString(), null);
            }
        });
        mBinding.ivLabaImg.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The picker is built once and reused; its dismiss listener puts the hint arrow
                // back to the selected state and darker tint.
                if (mLabaPopupWindow == null) {
                    mLabaPopupWindow = new HListLabaPopupWindow(mBinding.ivLabaImg.getContext(), new ListLabaCallback() {
                        @Override
                        public void selectCall(RoomListLabaTypeModel typeModel) {
                            // A picked item replaces the default chosen from the stock reply and
                            // updates the image and count at once.
                            mSelectLaba = typeModel;
                            GlideUtils.loadImage(mContext, mSelectLaba.getImg(), mBinding.ivLabaImg);
                            mBinding.tvLabaSum.setText(String.valueOf(typeModel.getBuy_num()));
                        }
                    });
                    mLabaPopupWindow.setOnDismissListener(() -> {
                        mBinding.ivLabaSelectHint.setSelected(true);
                        mBinding.ivLabaSelectHint.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.black_6));
                    });
                }
                // Tapping before the stock list has loaded does nothing, apart from creating the
                // picker on the first tap.
                if (mLabaDatas != null) {
                    mLabaPopupWindow.setData(mLabaDatas);
                    mLabaPopupWindow.showPopupWindow(mBinding.ivLabaImg);
                    mBinding.ivLabaSelectHint.setSelected(false);
                    mBinding.ivLabaSelectHint.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.white));
                }
            }
        });
    }

    /**
     * Leaves the view unchanged when str is null, blank or not inside wholeStr; wholeStr must not
     * be null. For str "AB" and wholeStr "xxABy", start is 2 and end is 4, so characters 2 to 3
     * get the colour span.
     */
    public void stringInterceptionChangeRed(TextView hintTv, String str, String wholeStr) {
        if (str == null || str.trim().length() == 0 || !wholeStr.contains(str)) {
            return;
        }
        int start = wholeStr.indexOf(str);// 要截取的字符串在文本中开始的位置
        int end = start + str.length();// 要截取的字符串结束的位置
        // After the contains check above, start cannot be -1 here, and end is at least 1 because
        // str is not blank.
        if (end == 0 || start == -1) {
            //没找到该字符串，不做操作
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(wholeStr);
            // Exclusive-exclusive means text later inserted at either edge of the span does not
            // pick up the colour.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00FFF1")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintTv.setText(builder);
        }
    }

    /**
     * Builds the send request on top of the base params; type "1" is text and "2" is voice, and
     * the reply is handled under I_SQUARE_SEND_MSG in mCallback.
     */
    private void sendSquareLabaMsg(String roomId, String type, String content, String duration) {
        showLoadingDialog(false);
        HashMap<String, String> mParams = getBaseParams();
        mParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        mParams.put("content_type", type);
        mParams.put("content", content);
        if (mSelectLaba != null) {
            mParams.put("props_id", mSelectLaba.getId());//选择小喇叭ID
        }
        mParams.put("room_id", roomId);
        // Only voice sends pass a duration, so text messages carry no duration field.
        if (!TextUtils.isEmpty(duration)) {
            mParams.put("duration", duration);//语音时长
        }
        startHttp("POST", "https://api.service.example/api/center/sendcenter", mParams, InterfaceAddress.I_SQUARE_SEND_MSG);
    }

    //获取广场小喇叭数量
    public void getSquareLabaNumber() {
        // The stock reply resets mSelectLaba to the default pick, replacing any earlier choice
        // from the picker.
        showLoadingDialog(false);
        HashMap<String, String> mParams = getBaseParams();
        mParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.service.example/api/center/getUserProps", mParams, InterfaceAddress.I_SQUARE_GET_PROPS_SUM);
    }

    //获取消息广播的tips
    public void getSquareMsgTips() {
        // The reply opens SquareExplainDialog when the server reports success, otherwise shows its
        // message.
        showLoadingDialog(false);
        HashMap<String, String> mParams = getBaseParams();
        mParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.service.example/api/center/tips", mParams, InterfaceAddress.I_SQUARE_MSG_TIPS);
    }

    /**
     * Receives the recorded clip and issue-button taps; may stay null, since each use checks for
     * null first.
     */
    public void setCallBack(AudioRecordPopupCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Runs before each text send that passes the empty check, with the input field as the view.
     */
    public void setSendText(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Uses the fixed upward offset from the constructor.
     */
    public void showAsViewDown(View v) {
        showAsDropDown(v, 0, mY_Off);
    }

    public void showAsViewDown(View v, int yOff) {
        // The extra offset is added to the fixed one; for yOff 20 the popup sits 20 pixels lower
        // than with the one-argument version.
        yOff =  mY_Off + yOff;
        showAsDropDown(v, 0, yOff);
    }
}
