/*
 * Binds each SingBottomModel row to item_sing_bottom, showing the user's name with optional VIP
 * styling, their round avatar, and an action button whose look and target depend on the mode set
 * through setBottom_type. Tapping the name or avatar posts a SingUserShowEvent on the event bus.
 * Button and close-icon taps go to the SingBottomCallBack as invite, closeMic or gift. The mode,
 * the admin and host flags and the callback are plain fields that convert reads each time a row
 * binds, so they should be set before rows are bound.
 */
package com.lorrotro.sweetchat.room.sing.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class SingBottomAdapter extends BaseQuickAdapter<SingBottomModel, BaseViewHolder> {

    /**
     * Together with isHost, decides whether the close icon, which calls closeMic, is shown in mode
     * 2 and in the default gift mode.
     */
    private boolean isMasterAdmin;

    private boolean isHost;

    /**
     * Selects the row layout in convert: 1, 3 and 4 give the invite button, 2 gives the queue
     * state with numbering, and any other value gives the gift button, including the default 0
     * when setBottom_type is never called.
     */
    private int bottom_type;

    /**
     * May stay null; every click handler checks it before calling, so taps do nothing until
     * setCallBack is called.
     */
    private SingBottomCallBack callBack;

    private BaseActivity mActivity;

    public SingBottomAdapter(BaseActivity mActivity) {
        super(R.layout.item_sing_bottom);

        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingBottomModel item) {
        // The number label shows this value plus one, so the row at position 0 reads 1 and the row
        // at position 2 reads 3.
        int position = helper.getAbsoluteAdapterPosition();

        ImageView ivSingPhoto = helper.getView(R.id.iv_sing_photo);
        ImageView ivSingDel = helper.getView(R.id.iv_sing_cancel);
        ImageView ivSingNum = helper.getView(R.id.iv_sing_num);

        TextView tvSingName = helper.getView(R.id.tv_sing_name);
        TextView tvSingBtn = helper.getView(R.id.tv_sing_btn);
        TextView tvSingNum = helper.getView(R.id.tv_sing_num);

        View vLine = helper.getView(R.id.v_sing_one);

        tvSingName.setText(MyCommonUtil.goS(item.getNickname()));

        ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
        // Holders are reused, so both branches set the VIP badge and the name colour; without the
        // else, a recycled row would keep the previous user's gradient and badge.
        if (item.getUser_vip_info_model()!=null) {
            UserNameColorUtils.userNameColorLinearGradient(tvSingName, item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mActivity, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
            iv_vip_icon.setVisibility(View.VISIBLE);
        }else {
            iv_vip_icon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tvSingName);
        }

        GlideUtils.loadCircleImage(mActivity, item.getIcon_url(), ivSingPhoto);

        // Name and avatar post the same event, carrying this row's wowo_id and the fixed mic
        // number -999.
        tvSingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingUserShowEvent singUserShowEvent = new SingUserShowEvent();
                singUserShowEvent.setMic_num(-999);
                singUserShowEvent.setWowo_id(item.getWowo_id());
                EventUtil.post(singUserShowEvent);
            }
        });

        ivSingPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingUserShowEvent singUserShowEvent = new SingUserShowEvent();
                singUserShowEvent.setMic_num(-999);
                singUserShowEvent.setWowo_id(item.getWowo_id());
                EventUtil.post(singUserShowEvent);
            }
        });

        // Each branch sets the visibility of the number, image and close views again, because a
        // recycled holder may still carry the settings of another state.
        switch (bottom_type) {
            case 1:
            case 3:
            case 4:
                tvSingNum.setVisibility(View.GONE);
                ivSingNum.setVisibility(View.GONE);
                ivSingDel.setVisibility(View.GONE);

                vLine.setVisibility(View.VISIBLE);
                // Only the exact string "true" counts as invited; null or any other value shows
                // the active invite button.
                if ("true".equals(item.getInvite_state())) {
                    tvSingBtn.setTextColor(Color.parseColor("#9897AF"));
                    tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_one);
                    tvSingBtn.setText(R.string.sing_invite_over);
                    tvSingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.showToast(mActivity.getString(R.string.sing_nigangyaoqing));
                        }
                    });
                } else {
                    tvSingBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_invite);
                    tvSingBtn.setText(R.string.sing_invite);
                    tvSingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The invite is sent only when a callback exists and
                            // MyCommonUtil.isDoubleClick returns true.
                            if (callBack!=null && MyCommonUtil.isDoubleClick()){
                                callBack.invite(item);
                            }
                        }
                    });
                }

                break;
            case 2:
                vLine.setVisibility(View.GONE);
                // Clears a listener that an earlier bind may have left on this holder, so in this
                // mode the button only displays the state.
                tvSingBtn.setOnClickListener(null);

                ivSingDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.closeMic(item);
                        }
                    }
                });

                // State "1" shows the position number and lets admins or hosts close the mic; "2"
                // replaces the number with the sing_img image; any other value, null included,
                // shows the number with no close icon.
                if ("1".equals(item.getSing_state())) {
                    ivSingNum.setVisibility(View.GONE);
                    tvSingNum.setVisibility(View.VISIBLE);
                    if (isMasterAdmin || isHost) {
                        ivSingDel.setVisibility(View.VISIBLE);
                    } else {
                        ivSingDel.setVisibility(View.GONE);
                    }
                    tvSingNum.setText("" + (position + 1));

                    tvSingBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_biaowei);
                    tvSingBtn.setText(R.string.sing_weibiaoyan);

                } else if ("2".equals(item.getSing_state())) {
                    // INVISIBLE keeps the number's layout space while the image is shown, unlike
                    // the GONE used in the other branches.
                    tvSingNum.setVisibility(View.INVISIBLE);
                    ivSingNum.setVisibility(View.VISIBLE);
                    if (isMasterAdmin || isHost) {
                        ivSingDel.setVisibility(View.VISIBLE);
                    } else {
                        ivSingDel.setVisibility(View.GONE);
                    }

                    tvSingBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_biaozhong);
                    tvSingBtn.setText(R.string.sing_biaoyanzhong);

                    GlideUtils.loadGifOrNormalImage(mActivity, item.getSing_img(), ivSingNum);
                } else {
                    // The closeMic listener set above stays attached, but the icon is hidden, so
                    // it cannot be tapped in this state.
                    ivSingNum.setVisibility(View.GONE);
                    ivSingDel.setVisibility(View.GONE);
                    tvSingNum.setVisibility(View.VISIBLE);
                    tvSingNum.setText("" + (position + 1));

                    tvSingBtn.setTextColor(Color.parseColor("#9897AF"));
                    tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_one);
                    tvSingBtn.setText(R.string.sing_yibiaoyan);
                }

                break;
            default:

                //送礼物
                vLine.setVisibility(View.GONE);
                // Gift mode numbers the rows the same way as state "1" and gives admins or hosts
                // the close icon, which also routes to closeMic.
                ivSingNum.setVisibility(View.GONE);
                tvSingNum.setVisibility(View.VISIBLE);
                if (isMasterAdmin || isHost) {
                    ivSingDel.setVisibility(View.VISIBLE);
                } else {
                    ivSingDel.setVisibility(View.GONE);
                }
                tvSingNum.setText("" + (position + 1));

                tvSingBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_gift);
                tvSingBtn.setText(R.string.sing_send_gift);

                tvSingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.gift(item);
                        }
                    }
                });

                ivSingDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.closeMic(item);
                        }
                    }
                });


                break;
        }

    }


    /**
     * Only rows bound after this call use the new mode; rows already on screen keep their look
     * until they are rebound, for example by notifyDataSetChanged.
     */
    public void setBottom_type(int bottom_type) {
        this.bottom_type = bottom_type;
    }

    public void setCallBack(SingBottomCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Like setHost, this is read at bind time, so it affects only rows bound afterwards.
     */
    public void setMasterAdmin(boolean masterAdmin) {
        isMasterAdmin = masterAdmin;
    }

    public void setHost(boolean host) {
        isHost = host;
    }
}
