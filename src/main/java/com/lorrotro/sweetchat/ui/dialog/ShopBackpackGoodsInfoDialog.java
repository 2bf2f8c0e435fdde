/*
 * Shows a bottom sheet for one backpack item (image, name, description and a single quantity or
 * duration row) and lets the user use the item, gift it, or preview its animation or large image.
 * The host builds the dialog with a list of gift durations, registers a
 * ShopDialogGoodsGivingCallBack and calls setData before showing it, because onCreate renders
 * straight from mChooseData. The gift button only asks the host to pick a friend; the host then
 * calls setGivingData, which swaps to gift mode with up to three duration rows, or
 * setGivingErrorHint. Row clicks store mSelectIndex, which the confirm button hands back through
 * clickGivingClickListener.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsGivingCallBack;
import com.lorrotro.sweetchat.databinding.DialogMyBackpackItemInfoBinding;
import com.lorrotro.sweetchat.databinding.DialogShopItemPriceBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyGiftCustomizedCardDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.List;

public class ShopBackpackGoodsInfoDialog extends Dialog {

    /**
     * Kept as BaseActivity rather than a plain Context because the dialog uses launchActivity,
     * showToast and getSafeUser on it.
     */
    private BaseActivity mContext;
    private DialogMyBackpackItemInfoBinding binding;
    /**
     * Host callback for selecting, gifting and picking a friend; while it is null, the pay, gift
     * and confirm buttons do nothing.
     */
    private ShopDialogGoodsGivingCallBack mClickListener;
    /**
     * Item being shown; it must be set through setData before onCreate runs, since initView reads
     * it without a null check.
     */
    private ShopHeadModel mChooseData;
    /**
     * Filled in initView in row order 1, 2, 3 so that index i here matches the index passed to
     * setSelectPriceClick and reported by the confirm button.
     */
    private DialogShopItemPriceBinding[] mPriceBindings;
    /**
     * Gift durations or counts supplied by the host; only the first three entries are used, one
     * per price row.
     */
    private List<Integer> mGivingDayList;
    /**
     * Index of the highlighted price row, 0 to 2; it is the value reported when a gift is
     * confirmed.
     */
    private int mSelectIndex = 0;
    /**
     * Created lazily by showSvga and set back to null on dismiss, so a new parser is built on the
     * next preview.
     */
    private SVGAParser mSVGAParser;

    public ShopBackpackGoodsInfoDialog(@NonNull BaseActivity context, List<Integer> givingDayList) {
        super(context, R.style.dialog_style);
        mContext = context;
        mGivingDayList = givingDayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initView and initListener because both work through
        // binding; the root is attached to the dialog only after it has been filled in.
        binding = DialogMyBackpackItemInfoBinding.inflate(getLayoutInflater());
        initView();
        initListener();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取window属性
        try {
            // Expands the window to full width and height with bottom gravity, so the layout's own
            // background area covers the screen and can take outside taps through flAllFace.
            Window window = getWindow();
            if (window != null) {
                //设置dialog在屏幕底部显示
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.BOTTOM;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the sheet to its default use mode; it runs from onCreate, from setData once the
     * binding exists, and from the cancel button, so every run must fully undo gift mode.
     */
    private void initView() {
        GlideUtils.loadImage(mContext, mChooseData.getImg(), binding.ivShopPhoto);
        binding.tvName.setText(mChooseData.getName());
        if (!TextUtils.isEmpty(mChooseData.getDesc())) {
            binding.tvDesc.setText(mChooseData.getDesc());
            binding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvDesc.setVisibility(View.GONE);
        }
        binding.ivPlaySvga.setVisibility(View.VISIBLE);
        // The gift button appears only when can_send is exactly 1; any other value hides it.
        if (mChooseData.getCan_send() == 1) {
            binding.ivBtnZengsong.setVisibility(View.VISIBLE);
        } else {
            binding.ivBtnZengsong.setVisibility(View.GONE);
        }
        // An item already marked as checked offers a cancel label instead of the use label; both
        // cases go through the same pay listener.
        if (mChooseData.isIschecked()) {
            binding.tvBtnPay.setText(mContext.getString(R.string.cancel));
        } else {
            binding.tvBtnPay.setText(mContext.getString(R.string.my_backpack_use_text));
        }

        mPriceBindings = new DialogShopItemPriceBinding[3];
        mPriceBindings[0] = binding.llGoodsPrice1;
        mPriceBindings[1] = binding.llGoodsPrice2;
        mPriceBindings[2] = binding.llGoodsPrice3;
        // INVISIBLE rather than GONE keeps the three rows in place, so showing only row 0 does not
        // shift the layout.
        for (int i = 0; i < mPriceBindings.length; i++) {
            mPriceBindings[i].getRoot().setVisibility(View.INVISIBLE);
        }
        binding.llGoodsPrice1.tvMyBackpackTime.setVisibility(View.VISIBLE);
        binding.llGoodsPrice2.tvMyBackpackTime.setVisibility(View.VISIBLE);
        binding.llGoodsPrice3.tvMyBackpackTime.setVisibility(View.VISIBLE);

        initDefaultView();
    }

    /**
     * Fills only row 0 with the item's own amount and selects it; rows 1 and 2 stay invisible
     * until gift mode.
     */
    private void initDefaultView() {
        if (mChooseData != null) {
            if ("num".equals(mChooseData.getBuy_type())) {
                int num = mChooseData.getBuy_num();
                // Count-based items choose the string by size: with buy_num 2 the text comes from
                // sing_ci with 2, with buy_num 5 it comes from sing_ge with 5.
                if (num < 3) {
                    mPriceBindings[0].tvMyBackpackTime.setText(mContext.getString(R.string.sing_ci, num));
                } else {
                    mPriceBindings[0].tvMyBackpackTime.setText(mContext.getString(R.string.sing_ge, num));
                }
            } else {
                // Day counts of 99999 or more show the text_yongjiu string instead of a number; a
                // day_num of 30 is formatted through my_backpack_day_num_unit_text as 30.
                if (mChooseData.getDay_num() >= 99999) {
                    mPriceBindings[0].tvMyBackpackTime.setText(R.string.text_yongjiu);
                } else {
                    mPriceBindings[0].tvMyBackpackTime.setText(mContext.getString(R.string.my_backpack_day_num_unit_text, mChooseData.getDay_num()));
                }
            }
            mPriceBindings[0].getRoot().setVisibility(View.VISIBLE);
            setSelectPriceClick(binding, 0);
        }
        // Use mode: the gift button row is shown while the recipient info, confirm and cancel row
        // and error hint are hidden.
        binding.llGivingUserInfoLayout.setVisibility(View.GONE);
        binding.llGivingButtonLayout.setVisibility(View.VISIBLE);
        binding.llConfirmButtonLayout.setVisibility(View.GONE);
        binding.llGivingErrorHintLayut.setVisibility(View.GONE);
    }

    /**
     * Switches to gift mode for the chosen friend; it needs onCreate to have run, because it
     * writes into binding and mPriceBindings without null checks.
     */
    private void initGivingView(FriendBean friendBean) {
        GlideUtils.loadImage(mContext, friendBean.getIcon_url(), binding.ivGivingUserPhoto);
        binding.tvGivingUserName.setText(friendBean.getNickname());

        if (mGivingDayList != null) {
            // The loop stops at whichever ends first, the list or the three rows; with [7, 30,
            // 99999] on a day-based item the rows read 7 days, 30 days and the text_yongjiu
            // string. A list of two entries leaves row 3 as it was.
            for (int i = 0; i < mGivingDayList.size() && i < mPriceBindings.length; i++) {
                // In gift mode count-based items always use sing_ge, whatever the number, unlike
                // the threshold of 3 in initDefaultView.
                if ("num".equals(mChooseData.getBuy_type())) {
                    mPriceBindings[i].tvMyBackpackTime.setText(mContext.getString(R.string.sing_ge, mGivingDayList.get(i)));
                } else {
                    if (mGivingDayList.get(i) >= 99999) {
                        mPriceBindings[i].tvMyBackpackTime.setText(R.string.text_yongjiu);
                    } else {
                        mPriceBindings[i].tvMyBackpackTime.setText(mContext.getString(R.string.my_backpack_day_num_unit_text, mGivingDayList.get(i)));
                    }
                }
                mPriceBindings[i].getRoot().setVisibility(View.VISIBLE);
            }
            // Row 0 is reselected only when a list exists; with a null list, mSelectIndex keeps
            // its previous value.
            setSelectPriceClick(binding, 0);
        }
        binding.llGivingUserInfoLayout.setVisibility(View.VISIBLE);
        binding.llGivingButtonLayout.setVisibility(View.GONE);
        binding.llConfirmButtonLayout.setVisibility(View.VISIBLE);
        binding.llGivingErrorHintLayut.setVisibility(View.GONE);
    }

    /**
     * Shows the gift error hint over the current view without changing mode; it is hidden again by
     * the OK button or the next initView.
     */
    private void initGivingErrorHintView() {
        binding.llGivingErrorHintLayut.setVisibility(View.VISIBLE);
        // The message depends only on day_num: under 7 gives the not_7_day text, otherwise the
        // not_send_day text.
        if (mChooseData.getDay_num() < 7) {
            binding.tvGivingErrorHint.setText(R.string.giving_error_hint_text_not_7_day);
        } else {
            binding.tvGivingErrorHint.setText(R.string.giving_error_hint_text_not_send_day);
        }
    }

    private void initListener() {
        // Each price row maps to a fixed index; clicks on rows that are invisible are not
        // delivered, so only filled rows can be selected.
        binding.llGoodsPrice1.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPriceClick(binding, 0);
            }
        });
        binding.llGoodsPrice2.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPriceClick(binding, 1);
            }
        });
        binding.llGoodsPrice3.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPriceClick(binding, 2);
            }
        });

        binding.ivBtnZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.clickSelectFriendClickListener();
                }
            }
        });
        // Prop types 4, 5 and 6 are handled here and return without calling
        // clickSelectClickListener. Type 3 opens its card dialog and then continues to the type
        // checks below, so it may also reach clickSelectClickListener.
        binding.tvBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    switch (mChooseData.getProps_type()) {
                        case 4:
                            //跳转到设置页面
                            EventUtil.post(new CloseStoreEvent());
                            Intent intent4 = new Intent(mContext, HSetUserActivity.class);
                            intent4.putExtra("param1", 910059);
                            mContext.launchActivity(intent4);
                            return;
                        case 5:
                            //跳转到设置页面
                            EventUtil.post(new CloseStoreEvent());
                            Intent intent5 = new Intent(mContext, HSetUserActivity.class);
                            intent5.putExtra("param1", 910060);
                            mContext.launchActivity(intent5);
                            return;
                        case 6:
                            new SayHiSendDialog(mContext, mChooseData.getId(), String.valueOf(mChooseData.getProps_type())).show();
                            return;
                        case 3:
                            new AristocracyGiftCustomizedCardDialog(mContext, mChooseData).show();
                            break;
                    }
                    // Item type is checked only after props_type; sing_vote items just show a
                    // toast, and square_props items close the store and jump to the square, and
                    // neither reaches the host callback.
                    if ("sing_vote".equals(mChooseData.getType())) {
                        mContext.showToast(mContext.getString(R.string.sing_fangneishiyong));
                        return;
                    }
                    if ("square_props".equals(mChooseData.getType())) {
                        //关闭店铺界面，跳转到广场
                        EventUtil.post(new CloseStoreEvent());
                        EventUtil.post(new JumpSquareEvent());
                        return;
                    }

                    mClickListener.clickSelectClickListener();
                }
            }
        });
        binding.tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves gift mode by rebuilding the default view, which hides the extra
                // rows and reselects row 0.
                initView();
            }
        });
        binding.tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The host turns this index into an entry of its own duration list; it is the
                    // row last clicked or defaulted, from 0 to 2.
                    mClickListener.clickGivingClickListener(mSelectIndex);
                }
            }
        });
        binding.ivPlaySvga.setOnClickListener(v -> {
            showView();
        });

        binding.rlShowGifLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
        // Tapping the full-screen background closes the dialog, which also stops any preview
        // through the dismiss override.
        binding.flAllFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty listener makes this view clickable, so taps landing on it are consumed here
        // rather than passed on to an enclosing clickable view.
        binding.rlTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Same as above: this view takes its own taps so they do not reach a clickable view behind
        // it.
        binding.llBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Same as above for the error hint panel; only tvBtnOk below closes it.
        binding.llGivingErrorHintLayut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llGivingErrorHintLayut.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every row is first reset to the unselected background and text color, then the row at index
     * is highlighted; an index outside 0 to 2 is still stored but leaves no row highlighted.
     */
    private void setSelectPriceClick(DialogMyBackpackItemInfoBinding bindings, int index) {
        mSelectIndex = index;
        bindings.llGoodsPrice1.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        bindings.llGoodsPrice1.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));
        bindings.llGoodsPrice2.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        bindings.llGoodsPrice2.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));
        bindings.llGoodsPrice3.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        bindings.llGoodsPrice3.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));

        switch (index) {
            case 0:
                bindings.llGoodsPrice1.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                bindings.llGoodsPrice1.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
            case 1:
                bindings.llGoodsPrice2.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                bindings.llGoodsPrice2.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
            case 2:
                bindings.llGoodsPrice3.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                bindings.llGoodsPrice3.tvMyBackpackTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
        }
    }

    /**
     * 显示播放svga
     *
     * @param svgShow
     * @param gif_id
     */
    private void showSvga(SVGAImageView svgShow, String gif_id) {
        // The outer catch also handles a null gif_id, whose startsWith call throws; the preview
        // view is then hidden with GONE.
        try {
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(mContext);
            }
            // Any string starting with http, which includes https, is fetched as a URL; everything
            // else is first tried as a bundled asset.
            if (gif_id.startsWith("http") || gif_id.startsWith("https")) {
                try {
                    mSVGAParser.decodeFromURL(new URL(gif_id), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            try {
                                // Each successful decode follows the same steps: wrap the entity
                                // in a drawable, start playback, show the view, and hide it with
                                // INVISIBLE once playback finishes.
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgShow.setImageDrawable(drawable);
                                svgShow.startAnimation();
                                svgShow.setVisibility(View.VISIBLE);
                                svgShow.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        //播放完隐藏
                                        try {
                                            svgShow.setVisibility(View.INVISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The asset lookup appends the extension, so a gif_id of name loads name.svga from
                // the assets.
                mSVGAParser.decodeFromAssets(gif_id + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgShow.setImageDrawable(drawable);
                            svgShow.startAnimation();
                            svgShow.setVisibility(View.VISIBLE);
                            svgShow.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    //播放完隐藏
                                    try {
                                        svgShow.setVisibility(View.INVISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        try {
                            // When no matching asset exists, the same id is retried as a URL; a
                            // failure there is only printed, leaving the view as it was.
                            mSVGAParser.decodeFromURL(new URL(gif_id), new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                    try {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgShow.setImageDrawable(drawable);
                                        svgShow.startAnimation();
                                        svgShow.setVisibility(View.VISIBLE);
                                        svgShow.setCallback(new SVGACallback() {
                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onFinished() {
                                                //播放完隐藏
                                                try {
                                                    svgShow.setVisibility(View.INVISIBLE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError() {
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                svgShow.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens the preview overlay and fills it by dress_type; a type not listed below shows the
     * empty overlay, which a tap closes through hideView.
     */
    private void showView() {
        binding.rlShowGifLayout.setVisibility(View.VISIBLE);
        switch (mChooseData.getDress_type()) {
            case 1:
            case 9:
                binding.svgaPhotoView.setVisibility(View.VISIBLE);
                // Types 1 and 9 play the animation around the current user's avatar, shown in
                // ivPhotoImg for 1 and ivPhotoImgYinbo for 9.
                if (mChooseData.getDress_type() == 1) {
                    binding.ivPhotoImg.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPhotoImgYinbo.setVisibility(View.VISIBLE);
                }
                showSvga(binding.svgaPhotoView, mChooseData.getGif_id());
                if (mChooseData.getDress_type() == 1) {
                    GlideUtils.loadCircleImage(mContext, mContext.getSafeUser().getIcon_url(), binding.ivPhotoImg);
                } else {
                    GlideUtils.loadCircleImage(mContext, mContext.getSafeUser().getIcon_url(), binding.ivPhotoImgYinbo);
                }
                break;
            case 3:
            case 4:
                binding.svgaView.setVisibility(View.VISIBLE);
                showSvga(binding.svgaView, mChooseData.getGif_id());
                break;
            // Types 5, 6 and 8 enlarge the item's own image, while 2 and 7 below use des_img
            // instead.
            case 5:
            case 6:
            case 8:
                binding.ivBigImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mChooseData.getImg(), binding.ivBigImg);
                break;
            case 2:
            case 7:
                binding.ivBigImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mChooseData.getDes_img(), binding.ivBigImg);
                break;
        }
    }

    /**
     * Hides the overlay and every preview view and stops both animations, so the next showView
     * starts from a closed state.
     */
    private void hideView() {
        binding.rlShowGifLayout.setVisibility(View.GONE);
        binding.ivBigImg.setVisibility(View.GONE);
        binding.svgaView.setVisibility(View.GONE);
        binding.svgaView.stopAnimation(true);
        binding.ivPhotoImg.setVisibility(View.GONE);
        binding.svgaPhotoView.stopAnimation(true);
        binding.ivPhotoImgYinbo.setVisibility(View.GONE);
    }

    /**
     * Before onCreate only the model is stored and rendering waits for onCreate; afterwards the
     * view is rebuilt at once, which also drops any gift mode.
     */
    public void setData(ShopHeadModel data) {
        mChooseData = data;
        if (binding != null) {
            initView();
        }
    }

    /**
     * Meant to follow the host's friend picker; the dialog must already be created.
     */
    public void setGivingData(FriendBean data) {
        initGivingView(data);
    }

    public void setGivingErrorHint() {
        initGivingErrorHintView();
    }

    public void setClickListener(ShopDialogGoodsGivingCallBack clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Stops the animation after the window is dismissed and drops the parser, then resets the
     * preview views so a dialog shown again opens without the overlay.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (binding != null) {
            if (binding.svgaView != null) {
                binding.svgaView.stopAnimation(true);
                binding.svgaView.clearAnimation();
            }
        }
        mSVGAParser = null;
        if (binding != null) {
            hideView();
        }
    }

}
