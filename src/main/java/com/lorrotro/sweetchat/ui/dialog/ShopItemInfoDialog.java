/*
 * Shows one shop item in a full-screen dialog anchored at the bottom of the screen. It shows the
 * item's picture, name, description and up to three price rows, a pay button whose label and
 * action depend on the item's VIP tip status, and a preview overlay that plays an SVGA animation
 * or shows a large image. The host calls setData before show, because onCreate inflates the
 * binding and runs initView on that model straight away; calling setData later redraws the views
 * in place. The price rows, gift button and pay button report the chosen row index, kept in
 * mSelectIndex, through a ShopDialogGoodsPriceCallBack, except when the pay button opens the VIP
 * screen instead. showView opens the preview overlay and hideView closes it, and dismiss stops
 * animations and resets the overlay so a reopened dialog starts on the item view.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsPriceCallBack;
import com.lorrotro.sweetchat.databinding.DialogShopItemInfoBinding;
import com.lorrotro.sweetchat.databinding.DialogShopItemPriceBinding;
import com.lorrotro.sweetchat.model.tab_mine.ShopGoodsPriceLevelModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class ShopItemInfoDialog extends Dialog {

    /**
     * Kept as BaseActivity because the dialog calls its launchActivity to open the VIP screen and
     * its getSafeUser for the avatar shown in previews.
     */
    private BaseActivity mContext;

    /**
     * The item on display. Every view setup and click handler reads it, so it must be non-null
     * before onCreate runs.
     */
    private ShopHeadModel mChooseData;

    private DialogShopItemInfoBinding binding;

    /**
     * Index 0 to 2 of the highlighted price row, passed to the gift and pay callbacks. It stays 0
     * until a row is tapped or initView resets the highlight.
     */
    private int mSelectIndex = 0;

    public ShopItemInfoDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before initView and initListener because both reach every view
        // through it. setData checks whether it is null to tell if the views exist yet.
        binding = DialogShopItemInfoBinding.inflate(getLayoutInflater());
        initView();
        initListener();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Done in onStart, once the window exists, so the window fills the screen with its
            // content at the bottom. Any exception here is only printed, and the default window
            // size remains.
            Window dialogWindow = getWindow();
            if (null != dialogWindow) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                if (null != lp) {
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.BOTTOM;
                    dialogWindow.setAttributes(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The purple tint is set again on every call because case 3 below darkens it, and setData
        // can rerun initView for another item.
        binding.tvBtnPay.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#5F53FF")));
        // 有VIP提示
        if (null != mChooseData.getVip_tips()) {
            // 隐藏赠送按钮
            binding.ivBtnZengsong.setVisibility(View.GONE);
            // The hint row is hidden first so that only cases 1 and 4 below can show it again.
            binding.llVipHintLayout.setVisibility(View.GONE);
            // btn_status picks the pay button's label. 1 invites opening VIP and shows the hint
            // row, 2 gets a different label, 3 marks the item owned and darkens the button, and 4
            // offers a purchase. Any other value leaves the label as it was.
            switch (mChooseData.getVip_tips().getBtn_status()) {
                case 1: // 立即开通
                    binding.tvBtnPay.setText(R.string.text_kaitonng);
                    // 提示
                    binding.tvVipHintView.setText(mChooseData.getVip_tips().getTips());
                    // 图标
                    GlideUtils.loadImage(mContext, mChooseData.getVip_tips().getVip_icon(), binding.ivVipPhotoView);
                    binding.llVipHintLayout.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    binding.tvBtnPay.setText(R.string.novice_over_two);
                    break;
                case 3: // 已拥有
                    binding.tvBtnPay.setText(R.string.text_yiyongyou);
                    binding.tvBtnPay.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#252347")));
                    break;
                case 4:

                    binding.tvBtnPay.setText(R.string.goumai_bdc336339cd05ede697c47f64c12abcf);

                    // Only when vip_scenes is 1 does status 4 also show the hint row and the gift
                    // button that this branch hid above.
                    if (mChooseData.getVip_scenes() == 1) {
                        // 提示
                        binding.tvVipHintView.setText(mChooseData.getVip_tips().getTips());
                        // 图标
                        GlideUtils.loadImage(mContext, mChooseData.getVip_tips().getVip_icon(), binding.ivVipPhotoView);
                        binding.llVipHintLayout.setVisibility(View.VISIBLE);
                        // 显示赠送按钮
                        binding.ivBtnZengsong.setVisibility(View.VISIBLE);
                    }

                    break;
                default:

            }
        } else {
            // Without VIP tips only the hint row is hidden. The gift button keeps whatever
            // visibility the layout or an earlier item gave it.
            binding.llVipHintLayout.setVisibility(View.GONE);
        }

        // 商品图标
        GlideUtils.loadImage(mContext, mChooseData.getImg(), binding.ivShopPhoto);

        binding.tvName.setText(mChooseData.getName());
        // A null or empty description clears the text and hides the view, so an earlier item's
        // description never remains.
        if (!TextUtils.isEmpty(mChooseData.getDesc())) {
            binding.tvDesc.setText(mChooseData.getDesc());
            binding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvDesc.setText("");
            binding.tvDesc.setVisibility(View.GONE);
        }

        binding.ivPlaySvga.setVisibility(View.VISIBLE);

        // All three rows start invisible, and the loop below reveals one row per price level. With
        // two levels, the third row stays invisible but keeps its space.
        binding.llGoodsPrice1.getRoot().setVisibility(View.INVISIBLE);
        binding.llGoodsPrice2.getRoot().setVisibility(View.INVISIBLE);
        binding.llGoodsPrice3.getRoot().setVisibility(View.INVISIBLE);

        DialogShopItemPriceBinding[] priceBindings = {binding.llGoodsPrice1, binding.llGoodsPrice2, binding.llGoodsPrice3};

        String sys = UtilsHelper.getSystemLanguage();
        // Entry i fills row i of priceBindings, so the list must hold no more than three entries
        // for the three rows to cover it.
        if (null != mChooseData.getPrice_level()) {
            for (int i = 0; i < mChooseData.getPrice_level().size(); i++) {
                ShopGoodsPriceLevelModel priceModel = mChooseData.getPrice_level().get(i);
                // 多语言
                if ("ar".equals(sys)) {
                    priceBindings[i].tvGoodsTime.setText(String.valueOf(priceModel.getAr_info()));
                } else {
                    priceBindings[i].tvGoodsTime.setText(String.valueOf(priceModel.getEn_info()));
                }

                priceBindings[i].tvGoodsPrice.setText(String.valueOf(priceModel.getNum()));
                // num_type 1 marks each price text selected and any other value unmarks it. Rows
                // reused through setData therefore never keep an earlier item's state.
                if (mChooseData.getNum_type() == 1) {
                    priceBindings[i].tvGoodsPrice.setSelected(true);
                } else {
                    priceBindings[i].tvGoodsPrice.setSelected(false);
                }

                priceBindings[i].getRoot().setVisibility(View.VISIBLE);
            }

            // 设置第一个为选中状态
            setSelectPriceClick(binding, 0);
        }
        // The time and price texts are set visible on all three rows whatever the number of
        // levels. The row visibility set above still decides what shows.
        binding.llGoodsPrice1.tvGoodsTime.setVisibility(View.VISIBLE);
        binding.llGoodsPrice1.tvGoodsPrice.setVisibility(View.VISIBLE);

        binding.llGoodsPrice2.tvGoodsTime.setVisibility(View.VISIBLE);
        binding.llGoodsPrice2.tvGoodsPrice.setVisibility(View.VISIBLE);

        binding.llGoodsPrice3.tvGoodsTime.setVisibility(View.VISIBLE);
        binding.llGoodsPrice3.tvGoodsPrice.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // Each row passes its fixed index 0, 1 or 2 to setSelectPriceClick, which stores it in
        // mSelectIndex for the callbacks.
        binding.llGoodsPrice1.getRoot().setOnClickListener(v -> setSelectPriceClick(binding, 0));

        binding.llGoodsPrice2.getRoot().setOnClickListener(v -> setSelectPriceClick(binding, 1));

        binding.llGoodsPrice3.getRoot().setOnClickListener(v -> setSelectPriceClick(binding, 2));

        // 赠送按钮点击
        binding.ivBtnZengsong.setOnClickListener(v -> {
            // The gift action is dropped when no listener has been given through setClickListener.
            if (null != mClickListener) {
                mClickListener.clickZengSongClickListener(mSelectIndex);
            }
        });

        // 购买支付立即开通
        binding.tvBtnPay.setOnClickListener(v -> {
            // Status 3 does nothing and status 1 opens the VIP screen instead of paying. Any other
            // status, or no VIP tips at all, reports the selected row to clickPayClickListener.
            if (null != mChooseData.getVip_tips()) {
                if (3 == mChooseData.getVip_tips().getBtn_status()) {
                    return;
                }
                // 立即开通打开VIP界面
                if (1 == mChooseData.getVip_tips().getBtn_status()) {
                    Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                    // 跳转到对应的VIP
                    if (mChooseData.getVip_type() > 0) {
                        // vip_type is passed on minus one, so vip_type 2 becomes extra value 1. A
                        // type of zero or less adds no extra.
                        intent.putExtra(OpenAristocracyActivity.sIndex, mChooseData.getVip_type() - 1);
                    }
                    mContext.launchActivity(intent);
                    return;
                }
            }

            if (null != mClickListener) {
                mClickListener.clickPayClickListener(mSelectIndex);
            }
        });

        // 跳转到立即开通的VIP界面
        binding.tvBtnOpenVip.setOnClickListener(v -> {
            // Opens the VIP screen whenever VIP tips exist, without checking btn_status. It uses
            // the same vip_type minus one mapping as the pay button.
            if (null == mChooseData.getVip_tips()) {
                return;
            }
            Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
            // 跳转到对应的VIP
            if (mChooseData.getVip_type() > 0) {
                intent.putExtra(OpenAristocracyActivity.sIndex, mChooseData.getVip_type() - 1);
            }
            mContext.launchActivity(intent);
        });

        // 播放svga
        binding.ivPlaySvga.setOnClickListener(v -> {
            showView();
        });

        // 点击消失播放的svg
        binding.rlShowGifLayout.setOnClickListener(v -> {
            hideView();
        });

        // 空白关闭
        binding.flAllFace.setOnClickListener(v -> {
            // flAllFace gets the taps the content doesn't take. rlTopLayout and llBottomLayout
            // register empty listeners below, so taps on them are consumed instead of reaching
            // this one.
            dismiss();
        });

        // 防止点击事件冒泡
        binding.rlTopLayout.setOnClickListener(v -> {
        });

        // 防止点击事件冒泡
        binding.llBottomLayout.setOnClickListener(v -> {
        });
    }

    /**
     * Receives the gift and pay actions with the selected row index. It stays null until
     * setClickListener is called, and every use checks for null.
     */
    private ShopDialogGoodsPriceCallBack mClickListener;

    /**
     * Resets all three rows to the unselected background and text colours, then gives the row at
     * index the selected look. An index outside 0 to 2 still updates mSelectIndex but leaves every
     * row unselected. Callers always pass the binding field as the binding parameter.
     */
    private void setSelectPriceClick(DialogShopItemInfoBinding binding, int index) {
        mSelectIndex = index;

        // 重置背景颜色
        binding.llGoodsPrice1.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        binding.llGoodsPrice1.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));
        binding.llGoodsPrice1.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));

        binding.llGoodsPrice2.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        binding.llGoodsPrice2.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));
        binding.llGoodsPrice2.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));

        binding.llGoodsPrice3.getRoot().setBackgroundResource(R.drawable.bg_dialog_shop_item_price);
        binding.llGoodsPrice3.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));
        binding.llGoodsPrice3.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color));

        switch (index) {
            case 0:
                binding.llGoodsPrice1.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                binding.llGoodsPrice1.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                binding.llGoodsPrice1.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
            case 1:
                binding.llGoodsPrice2.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                binding.llGoodsPrice2.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                binding.llGoodsPrice2.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
            case 2:
                binding.llGoodsPrice3.getRoot().setBackgroundResource(R.drawable.daojushangcheng_jiage_xuanzhong);
                binding.llGoodsPrice3.tvGoodsTime.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                binding.llGoodsPrice3.tvGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_dialog_shop_item_price_text_color_selected));
                break;
            default:

        }
    }

    /**
     * Decodes an SVGA animation into svgShow. It loads from a URL when gif_id starts with http,
     * which also covers https. Otherwise it loads the asset gif_id plus .svga and retries as a URL
     * if that asset fails. On success the view becomes visible and plays, then turns INVISIBLE
     * when the player reports the animation finished.
     */
    private void showSvga(SVGAImageView svgShow, String gif_id) {
        try {
            // One parser is created when first needed and reused across previews. dismiss sets it
            // to null, so the next preview builds a new one.
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(mContext);
            }
            // 加载SVG动画
            if (gif_id.startsWith("http") || gif_id.startsWith("https")) {
                try {
                    mSVGAParser.decodeFromURL(new URL(gif_id), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                svgShow.setImageDrawable(svgaDrawable);
                                svgShow.startAnimation();
                                svgShow.setVisibility(View.VISIBLE);
                                svgShow.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        try {
                                            // INVISIBLE rather than GONE, so the view keeps its
                                            // place in the overlay after playback.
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

                        // A failed network decode is ignored and the view is left as it was.
                        @Override
                        public void onError() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mSVGAParser.decodeFromAssets(gif_id + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            svgShow.setImageDrawable(svgaDrawable);
                            svgShow.startAnimation();
                            svgShow.setVisibility(View.VISIBLE);
                            svgShow.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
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
                        // 本地资源加载失败时按网络地址加载
                        try {
                            // The retry passes the same gif_id to URL, so it only loads when the
                            // id also parses as a URL. Otherwise the MalformedURLException is
                            // caught and printed and nothing is shown.
                            mSVGAParser.decodeFromURL(new URL(gif_id), new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    try {
                                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                        svgShow.setImageDrawable(svgaDrawable);
                                        svgShow.startAnimation();
                                        svgShow.setVisibility(View.VISIBLE);
                                        svgShow.setCallback(new SVGACallback() {
                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onFinished() {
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
            // Reached when the synchronous setup throws, for example startsWith on a null gif_id.
            // The target view is then removed from the layout.
            e.printStackTrace();
            try {
                svgShow.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private SVGAParser mSVGAParser;

    /**
     * Shows the overlay and fills it by dress_type. 1 plays gif_id over the user's round avatar, 2
     * and 7 show des_img large, 3 and 4 play gif_id full size, 5, 6 and 8 show the item image
     * large, and 9 plays gif_id over the avatar in the sound-wave image view. Any other type shows
     * an empty overlay, which a tap closes through hideView.
     */
    private void showView() {
        binding.rlShowGifLayout.setVisibility(View.VISIBLE);

        switch (mChooseData.getDress_type()) {
            case 1: // 头像气泡
                binding.svgaPhotoView.setVisibility(View.VISIBLE);
                binding.ivPhotoImg.setVisibility(View.VISIBLE);
                showSvga(binding.svgaPhotoView, mChooseData.getGif_id());
                GlideUtils.loadCircleImage(mContext, mContext.getSafeUser().getIcon_url(), binding.ivPhotoImg);
                break;
            case 2:
            case 7:
                binding.ivBigImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mChooseData.getDes_img(), binding.ivBigImg);
                break;
            case 3:
            case 4:
                binding.svgaView.setVisibility(View.VISIBLE);
                showSvga(binding.svgaView, mChooseData.getGif_id());
                break;
            case 5:
            case 6:
            case 8:
                binding.ivBigImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mChooseData.getImg(), binding.ivBigImg);
                break;
            case 9: // 音波
                binding.svgaPhotoView.setVisibility(View.VISIBLE);
                binding.ivPhotoImgYinbo.setVisibility(View.VISIBLE);
                showSvga(binding.svgaPhotoView, mChooseData.getGif_id());
                GlideUtils.loadCircleImage(mContext, mContext.getSafeUser().getIcon_url(), binding.ivPhotoImgYinbo);
                break;
            default:

        }
    }

    /**
     * Hides the overlay and the preview views and stops both SVGA views with clearing, so no
     * animation keeps running after the overlay closes.
     */
    private void hideView() {
        binding.rlShowGifLayout.setVisibility(View.GONE);
        binding.ivBigImg.setVisibility(View.GONE);
        binding.svgaView.setVisibility(View.GONE);
        binding.svgaView.stopAnimation(true);
        // 头像气泡画面
        binding.ivPhotoImg.setVisibility(View.GONE);
        binding.svgaPhotoView.stopAnimation(true);
        // 音波
        binding.ivPhotoImgYinbo.setVisibility(View.GONE);
    }

    /**
     * Stores the item and, if onCreate has already built the binding, reruns initView so an open
     * dialog switches items in place. Before that, onCreate's own initView picks the item up.
     * Listeners are not attached again, but they read mChooseData when clicked and so act on the
     * new item.
     */
    public void setData(ShopHeadModel chooseData) {
        mChooseData = chooseData;
        if (null != binding) {
            initView();
        }
    }

    /**
     * Can be called before or after show, because every handler checks mClickListener at click
     * time.
     */
    public void setClickListener(ShopDialogGoodsPriceCallBack clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The cleanup after it needs binding, which is null if the
        // dialog was never created.
        super.dismiss();
        if (binding != null && binding.svgaView != null) {
            binding.svgaView.stopAnimation(true);
            binding.svgaView.clearAnimation();
        }
        // Dropping the parser means the next preview creates a fresh SVGAParser in showSvga.
        mSVGAParser = null;
        if (binding != null) {
            // hideView also stops svgaPhotoView and hides the overlay, so reopening the dialog
            // shows the item view rather than a preview.
            hideView();
        }
    }

}
