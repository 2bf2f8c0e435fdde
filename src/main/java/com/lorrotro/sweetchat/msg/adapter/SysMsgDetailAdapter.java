/*
 * Renders system push messages in a multi-type list, picking one of five layouts for each message
 * and binding its date, text, images and click targets. The constructor installs a delegate that
 * derives the row type from msg_type, extra, img, url and extra_new, and registers a layout for
 * each type. convert then binds a recycled row according to that type. Row and link clicks call
 * jump, which either reads jump_type from extra_new to open an in-app screen, or routes url to the
 * store, a deep link or a web page.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.SysMsgInvitationJoinUnionModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

public class SysMsgDetailAdapter extends BaseMyQuickAdapter<PushMsgModel, BaseViewHolder> {
    /**
     * Kept as a BaseActivity, not just a context, because jump reads the current user from it
     * through getUser_2.
     */
    BaseActivity mActivity;
    /**
     * Fixed pattern with Locale.US, so digits and separators stay Western whatever the app
     * language is.
     */
    SimpleDateFormat mDateFormat;


    /**
     * Each value keys both the delegate's choice and a layout registration, so the values must
     * stay distinct.
     */
    private static final int TYPE_TEXT = 0x0001;
    private static final int TYPE_TEXT_URL = 0x0002;
    private static final int TYPE_TEXT_IMAGE = 0x0003;
    private static final int TYPE_WO = 0x0004;
    private static final int INVITATION_JOIN_UNION = 0x001a;

    public SysMsgDetailAdapter(BaseActivity context, List<PushMsgModel> data) {
        super(context, data);
        this.mActivity = context;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

        setMultiTypeDelegate(new MultiTypeDelegate<PushMsgModel>() {
            @Override
            protected int getItemType(PushMsgModel pushMsgModel) {

                // The order of checks decides the type. msg_type 2 wins even when extra is set. A
                // non-empty extra beats img. An item with both img and url becomes
                // TYPE_TEXT_IMAGE, not TYPE_TEXT_URL. extra_new only gives a link row when img and
                // url are both empty.
                if (2 == pushMsgModel.getMsg_type()) {
                    return TYPE_WO;
                } else if (!TextUtils.isEmpty(pushMsgModel.getExtra())) {
                    return INVITATION_JOIN_UNION;
                } else if (!TextUtils.isEmpty(pushMsgModel.getImg())) {
                    return TYPE_TEXT_IMAGE;
                } else if (!TextUtils.isEmpty(pushMsgModel.getUrl())) {
                    return TYPE_TEXT_URL;
                } else if (!StringUtils.isEmpty(pushMsgModel.getExtra_new())) {
                    return TYPE_TEXT_URL;
                } else {
                    return TYPE_TEXT;
                }

            }
        });

        // Every value getItemType can return is registered here; a returned type without a layout
        // would have nothing to inflate.
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, R.layout.msg_item_sys_msg_text_item)
                .registerItemType(TYPE_TEXT_URL, R.layout.msg_item_sys_msg_url_item)
                .registerItemType(TYPE_TEXT_IMAGE, R.layout.msg_item_sys_msg_image_item)
                .registerItemType(TYPE_WO, R.layout.msg_item_swo)
                .registerItemType(INVITATION_JOIN_UNION, R.layout.msg_item_sys_invitati_in_union);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushMsgModel item) {
        // A single catch covers the whole bind. A non-numeric datetime makes parseLong throw, and
        // the rest of the row is then left as it was last bound.
        try {
            TextView timeTv = helper.getView(R.id.sys_time_tv_id);
            // datetime is read as epoch milliseconds held in a string.
            timeTv.setText(mDateFormat.format(new Date(Long.parseLong(item.getDatetime()))));
            switch (helper.getItemViewType()) {
                case INVITATION_JOIN_UNION:
                    // extra holds the invitation as JSON. LanguageUtil picks one of the three
                    // content variants for the title.
                    SysMsgInvitationJoinUnionModel model = GsonUtils.fromJson(item.getExtra(), SysMsgInvitationJoinUnionModel.class);
                    helper.setText(R.id.add_friend_title_tv_id,
                            LanguageUtil.getLanguageString(model.getContent_ar(), model.getContent(), model.getContent_en()));

                    RelativeLayout resultRl = helper.getView(R.id.result_rl_id);
                    LinearLayout addFriendReason = helper.getView(R.id.add_friend_liear_id);
                    TextView resultTv = helper.getView(R.id.result_tv_id);

                    if (model != null) {
                        // State "2" shows the agreed result and "3" the refused result. Any other
                        // state hides the result and shows the reason block with the action
                        // buttons.
                        if ("2".equals(model.getState())) {
                            resultRl.setVisibility(View.VISIBLE);
                            addFriendReason.setVisibility(View.GONE);
                            resultTv.setText(R.string.agree);
                        } else if ("3".equals(model.getState())) {
                            resultRl.setVisibility(View.VISIBLE);
                            addFriendReason.setVisibility(View.GONE);
                            resultTv.setText(R.string.refuse);
                        } else {
                            resultRl.setVisibility(View.GONE);
                            addFriendReason.setVisibility(View.VISIBLE);
                        }
                        // These ids are only registered as child clicks. Accepting or cancelling
                        // is left to whatever child-click listener the owner of the adapter sets.
                        helper.addOnClickListener(R.id.add_friend_rl_id);
                        helper.addOnClickListener(R.id.cancel_friend_rl_id);
                    }

                    break;
                case TYPE_WO:
                    TextView woInfoTv = helper.getView(R.id.tv_wo_info);
                    ImageView woPhotoIv = helper.getView(R.id.iv_wo_photo);
                    TextView woJump = helper.getView(R.id.tv_wo_jump);
                    // Without an image the row shows plain content. With an image it prefers the
                    // localized content_new, falls back to title, and hides the text when both are
                    // blank.
                    if (StringUtils.isEmpty(item.getImg())) {
                        woInfoTv.setText(item.getContent());
                        woInfoTv.setVisibility(View.VISIBLE);
                        woPhotoIv.setVisibility(View.GONE);
                    } else {
                        String wowoContent = item.getContent_new();
                        if (!StringUtil.isBlank(wowoContent)) {
                            woInfoTv.setText(LanguageUtil.getLanguageString(wowoContent));
                            woInfoTv.setVisibility(View.VISIBLE);
                        } else {
                            String title = item.getTitle();
                            if (!StringUtil.isBlank(title)) {
                                woInfoTv.setText(title);
                                woInfoTv.setVisibility(View.VISIBLE);
                            } else {
                                woInfoTv.setVisibility(View.GONE);
                            }
                        }
                        // Rounded corners use the value 8 here, while image rows in the default
                        // branch pass 5.
                        loadRoundImage(item.getImg(), woPhotoIv, 8);
                        woPhotoIv.setVisibility(View.VISIBLE);
                    }

                    // The jump hint depends only on url, yet the click below also accepts
                    // extra_new, so such rows react to taps without showing the hint.
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        woJump.setVisibility(View.VISIBLE);
                    } else {
                        woJump.setVisibility(View.GONE);
                    }
                    // The listener is set again on every bind so that a recycled row captures its
                    // current item, not an earlier one.
                    helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows with neither url nor extra_new ignore taps, which avoids the
                            // empty-address toast in jump.
                            if (!StringUtils.isEmpty(item.getUrl()) ||!StringUtils.isEmpty(item.getExtra_new())) {
                                jump(item);
                            }

                        }
                    });
                    break;
                default:
                    ImageView sys_msg_icon_pic = helper.getView(R.id.sys_msg_iv_icon_picture);
                    // msg_type 2 never reaches this branch because it becomes TYPE_WO, so any type
                    // other than 1 gets the news icon.
                    if (item.getMsg_type() == 1) {
                        sys_msg_icon_pic.setBackgroundResource(R.drawable.message_bth_ic_system);
                    } else {
                        sys_msg_icon_pic.setBackgroundResource(R.drawable.msg_img_news_list_wowonews);
                    }
                    switch (helper.getItemViewType()) {
                        case TYPE_TEXT:
                            helper.setText(R.id.sys_msg_detail_tv_id, item.getContent());
                            break;
                        case TYPE_TEXT_URL:
                            RelativeLayout rel_urtl = helper.getView(R.id.sys_msg_bottom_rel_id);
                            helper.setText(R.id.sys_msg_detail_tv_id, item.getContent());
                            // A TYPE_TEXT_URL row may come from url or from extra_new alone, and
                            // jump handles both.
                            rel_urtl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jump(item);
                                }
                            });
                            break;
                        case TYPE_TEXT_IMAGE:
                            helper.setText(R.id.sys_msg_detail_tv_id, item.getTitle());
                            ImageView picture = helper.getView(R.id.wowo_image_iv_id);
                            loadRoundImage(item.getImg(), picture, 5);
                            RelativeLayout rel_url = helper.getView(R.id.sys_msg_bottom_rel_id);
                            // Image rows hide the link bar whenever url is empty, even if
                            // extra_new is set, so extra_new cannot be reached from them.
                            if (TextUtils.isEmpty(item.getUrl())) {
                                rel_url.setVisibility(View.GONE);
                            } else {
                                rel_url.setVisibility(View.VISIBLE);
                                rel_url.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        jump(item);
                                    }
                                });
                            }
                            break;
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * extra_new takes precedence over url. For example, {"jump_type":"rw_zx"} opens the task
     * screen even when a url is present.
     */
    private void jump(PushMsgModel item) {
        if (!StringUtils.isEmpty(item.getExtra_new())) {
            try {
                JSONObject jData = new JSONObject(item.getExtra_new());
                // A missing jump_type makes getString throw a JSONException, which the catch below
                // swallows. An unlisted value matches no case and opens nothing.
                String keyType = jData.getString("jump_type");
                switch (keyType){
                    case "cp_kj":
                        Intent homeIntent = new Intent(mActivity, HNestActivity.class);
                        // The home screen is opened for the signed-in user's own wowo_id, not for
                        // anything taken from the message.
                        homeIntent.putExtra("wowo_id", mActivity.getUser_2().getWowo_id());
                        launchActivity(homeIntent);
                        break;
                    case "rw_zx":
                        launchActivity( new Intent(mActivity, HTaskActivity.class));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty url shows a toast and returns, so nothing is launched.
            if (TextUtils.isEmpty(item.getUrl())) {
                ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.dizhiweikongwufadaka_b26ccd315d3408cc722190fbf8e10e50));
                return;
            }
            if (item.getUrl().startsWith("wowo_dp://")) {
                String[] url = item.getUrl().split("wowo_dp://");
                if (url != null && url.length > 1) {
                    if (url[1].contains("decorate")) {
                        launchActivity(StoreActivity.class);
                    } else {
                        // The full url, prefix included, is handed to the deep-link helper, not
                        // just the part after the prefix.
                        ChatUtils.startUpAppDeepLink(mContext, item.getUrl());
                    }
                }

            } else {
                // Any other url, whatever its scheme, opens in the in-app web page, with
                // need_title set to false.
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        }
    }
}
