/*
 * Binds each RankModel row of a ranking list into the item_game_rank layout: the rank number,
 * avatar, nickname with optional VIP colouring and badge, gender icon, a horizontal strip of level
 * and medal images, a count, and an optional animated head frame. convert fills one recycled row
 * per call. getMedalInfoList gathers the images, and showMedalInfo hands them to a fresh
 * MedalInfoAdapter. Tapping a row opens the user page, throttled by the clickTime field that all
 * rows share, and setItemColor changes the tint used for rows bound after it is called.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.RankItemCallBack;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class GameListItemAdapter extends BaseMyQuickAdapter<RankModel, BaseViewHolder> {
    /**
     * Time in ms of the last accepted row tap; there is one value for the whole adapter, so a tap
     * on any row blocks taps on every row for the next 600 ms.
     */
    private long clickTime = 0;
    private BaseActivity mContext;
    private RankItemCallBack itemCallBack;
    /**
     * Hex color string given to Color.parseColor on every bind; it must be in a form that method
     * accepts, such as #RRGGBB, or binding a row throws.
     */
    private String itemColor="#01735F";
    public GameListItemAdapter(BaseActivity context, List<RankModel> data) {
        super(context,R.layout.item_game_rank, data);
        // The BaseActivity is kept so rows can show toasts, start activities and load images
        // through it.
        this.mContext = context;

    }

    /**
     * Runs on every bind of a recycled row, so each view whose state depends on the item is set on
     * both branches (visible/gone, gradient/clean) to clear what the previous item left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankModel item) {
        TextView tv_rank_index = helper.getView(R.id.tv_rank_index);
        ImageView iv_icon = helper.getView(com.oaks.halan.R.id.iv_icon);
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);

        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        TextView tv_num = helper.getView(R.id.tv_num);
        RecyclerView rv_level = helper.getView(R.id.rv_level);
        // Rows are numbered from 4: adapter position 0 shows "4" and position 5 shows "9".
        tv_rank_index.setText("" +(helper.getAdapterPosition()+4));
        loadCircleImage(item.getIcon_url(), iv_icon, R.drawable.ic_defalt_head);
        tv_nickname.setText(item.getNickname());

        ImageView ivVipIcon = helper.getView(R.id.iv_vip_icon);
        // With VIP info the nickname gets the VIP gradient and the level badge is loaded; without
        // it the gradient is cleared and the badge is hidden.
        if (item.getUser_vip_info_model() != null){
            UserNameColorUtils.userNameColorLinearGradient(tv_nickname,item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mContext,item.getUser_vip_info_model().getVip_level_img(),ivVipIcon);
            ivVipIcon.setVisibility(View.VISIBLE);
        }else {
            ivVipIcon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tv_nickname);
        }
        // Only sex 1 gets the boy icon; 0, 2 or any other value falls through to the girl icon.
        if (item.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        showMedalInfo(getMedalInfoList(item), rv_level);
        String count = item.getCount();
        // jsoup's isBlank treats null, empty and whitespace-only counts as blank, so any of those
        // hides tv_num.
        if (!StringUtil.isBlank(count)) {
            tv_num.setText(count);
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }
        // The tint is rebuilt from itemColor on every bind, which is why a later setItemColor
        // reaches rows as they are rebound.
        rl_all.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(itemColor)));
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no wowo id cannot open a profile: the toast is shown and clickTime is
                // left unchanged, so the next valid tap is not throttled by it.
                if(TextUtils.isEmpty(item.getWowo_id())){
                    mContext.showToast(mContext.getString(R.string.text_not_check_shenmiren));
                    return;
                }
                // Taps 600 ms or less after the last accepted one are dropped; with clickTime
                // 10000, a tap at 10600 is ignored, while one at 10700 opens the page and sets
                // clickTime to 10700.
                if (System.currentTimeMillis() - clickTime > 600) {
                    clickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The user page receives the id under the key wowoid.
                    intent.putExtra("wowoid", item.getWowo_id());
                   mContext.launchActivity(intent);
                }
            }
        });

        // Any failure in finding or tagging the head view is logged, and the rest of the row stays
        // as already bound.
        try {
            SVGAImageView svga_head = helper.getView(R.id.svga_head);
            // The tag records which item this view was last bound to; the decode callback compares
            // against it because the row may be recycled for another item before the download
            // finishes.
            svga_head.setTag(item);
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                SVGAParser parser = null;
                try {
                    parser = new SVGAParser(mContext);
                    svga_head.setVisibility(View.VISIBLE);
                    // mic_head_id holds parts joined by ###, with the URL second: for "x###u" it
                    // decodes u. Without ###, index 1 throws, and the catch below logs the error
                    // and hides the view; a malformed URL ends the same way.
                    String[] head_id_split = item.getMic_head_id().split("###");
                    parser.decodeFromURL(new URL(head_id_split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                // This is an identity check: if the view now holds a different
                                // item, the finished animation is dropped instead of showing on
                                // the wrong row.
                                if (svga_head.getTag() != item) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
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
                    svga_head.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the frame's space, so rows with and without a
                // head frame keep the same layout.
                svga_head.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the strip in a fixed order: the wealth, charm and online level images, each only if
     * non-blank, then the user's own medals as given. A null item, or one with none of these,
     * yields an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(RankModel item) {
        List<MedalInfoModel> medalInfoList = new ArrayList<>();
        if (item != null) {
            String wealth_level_img = item.getWealth_level_img();//获取用户财富 等级图片
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(wealth_level_img);
                medalInfoList.add(medalInfoModel);
            }
            String charm_level_img = item.getCharm_level_img();//获取用户魅力 等级图片
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(charm_level_img);
                medalInfoList.add(medalInfoModel);
            }
            String online_level_img = item.getOnline_level_img();//获取用户在线 等级图片
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(online_level_img);
                medalInfoList.add(medalInfoModel);
            }
            List<MedalInfoModel> user_medal = item.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                medalInfoList.addAll(user_medal);
            }
        }
        return medalInfoList;
    }

    /**
     * 设置勋章/等级信息
     */
    private void showMedalInfo(List<MedalInfoModel> list, RecyclerView rv_medal) {
        // A new horizontal layout manager and MedalInfoAdapter are attached on each call,
        // replacing what a previous bind left. The strip is made visible even when the list is
        // empty, and a null RecyclerView is skipped.
        if (rv_medal != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_medal.setLayoutManager(layoutManager);
            rv_medal.setHasFixedSize(true);
            MedalInfoAdapter videoListAdapter = new MedalInfoAdapter(mContext);
            videoListAdapter.bindToRecyclerView(rv_medal);
            videoListAdapter.setNewData(list);
            rv_medal.setVisibility(View.VISIBLE);
        }
    }
    public void setItemCallBack(RankItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }
    /**
     * Only rows bound after this call use the new color; rows already on screen keep their tint
     * until they are rebound.
     */
    public void setItemColor(String itemColor) {
        this.itemColor=itemColor;
    }

}
