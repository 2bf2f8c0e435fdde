/*
 * Renders one row of a rank list from a RankModel. Each row shows a rank number, avatar, nickname
 * with VIP styling, gender icon, score, a strip of medals and an optional animated SVGA head
 * frame. convert runs for each bound row; it builds the medal list with getMedalInfoList and shows
 * it in a nested horizontal RecyclerView through showMedalInfo. A tap on the row opens the user's
 * page, with a click time shared by all rows to ignore rapid repeats. The head frame is loaded
 * asynchronously, and a tag on the view drops results that arrive after the view was reused.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Intent;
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
import com.lorrotro.sweetchat.utils.MyCommonUtil;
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

public class RankItemAdapter extends BaseMyQuickAdapter<RankModel, BaseViewHolder> {

    /**
     * Kept as BaseActivity because the click handler uses its showToast as well as getString.
     */
    BaseActivity mContext;
    /**
     * One value shared by every row, so a second tap on any row within 600 ms of an accepted tap
     * is ignored.
     */
    private long clickTime = 0;

    private RankItemCallBack itemCallBack;

    public RankItemAdapter(BaseActivity context, List<RankModel> data) {
        super(context, R.layout.item_rank, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankModel item) {
        TextView tvRankIndex = helper.getView(R.id.tv_rank_index);
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        RecyclerView rv_level = helper.getView(R.id.rv_level);
        TextView tv_num = helper.getView(R.id.tv_num);


        // Numbering starts at 4: adapter position 0 shows "4", and position 2 shows "6".
        tvRankIndex.setText(helper.getAdapterPosition() + 4 + "");

        loadCircleImage(item.getIcon_url(), ivIcon, R.drawable.ic_defalt_head);

        tv_nickname.setText(item.getNickname());

        ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
        // Both branches set the nickname colour and the VIP icon, because a reused view holder
        // would otherwise keep the styling of the previous row.
        if (null != item.getUser_vip_info_model()) {
            UserNameColorUtils.userNameColorLinearGradient(tv_nickname, item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
            iv_vip_icon.setVisibility(View.VISIBLE);
        } else {
            iv_vip_icon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tv_nickname);
        }
        //设置用户性别
        if (item.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }


        String decimalNumber = MyCommonUtil.getDecimalNumber(item.getCount_new());
        // When the formatted count is blank, the row shows the label followed by "0" on the next
        // line.
        if (!StringUtil.isBlank(decimalNumber)) {
            tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n" + decimalNumber);
        } else {
            tv_num.setText(mContext.getString(R.string.rank_top_gap) + "\n0");
        }

        List<MedalInfoModel> medal_list = getMedalInfoList(item);

        showMedalInfo(medal_list, rv_level);


        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user with no wowo id gets a toast instead of a profile page.
                if (TextUtils.isEmpty(item.getWowo_id())) {
                    mContext.showToast(mContext.getString(R.string.text_not_check_shenmiren));
                } else {
                    // clickTime starts at 0, so the first tap always passes. For example, a tap
                    // 400 ms after an accepted one is dropped, while one 700 ms after it opens the
                    // page.
                    if (System.currentTimeMillis() - clickTime > 600L) {
                        clickTime = System.currentTimeMillis();
                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                        mIntent.putExtra("wowoid", item.getWowo_id());
                        launchActivity(mIntent);
                    }
                }
            }
        });

        try {
            final SVGAImageView svga_head = helper.getView(R.id.svga_head);
            // The view is tagged with this row's item so the parse callback can tell whether the
            // view has since been rebound.
            svga_head.setTag(R.id.svga_head, item);
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    SVGAParser parser = new SVGAParser(mContext);
                    svga_head.setVisibility(View.VISIBLE);
                    // Only the part after the first "###" is used as the URL. If the string has no
                    // "###", mSource[1] throws, and the catch below hides the frame.
                    String[] mSource = item.getMic_head_id().split("###");
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                // This is an identity check: if the recycled view now shows
                                // another item, the late result is discarded.
                                if (svga_head.getTag(R.id.svga_head) != item) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed parse changes nothing on the view.
                        @Override
                        public void onError() {
                        }
                    };
                    parser.decodeFromURL(new URL(mSource[1]), parseCompletion);
                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the frame's space in the row layout.
                svga_head.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the medal list in a fixed order: wealth, charm and online level images, each skipped
     * when blank, followed by the user's own medals. A null item gives an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(RankModel item) {
        List<MedalInfoModel> list = new ArrayList<>();
        if (item != null) {
            String wealth_level_img = item.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(wealth_level_img);
                list.add(medalInfoModel);
            }
            String charmLevelImg = item.getCharm_level_img();
            if (!StringUtil.isBlank(charmLevelImg)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(charmLevelImg);
                list.add(medalInfoModel);
            }
            String onlineLevelImg = item.getOnline_level_img();
            if (!StringUtil.isBlank(onlineLevelImg)) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(onlineLevelImg);
                list.add(medalInfoModel);
            }

            List<MedalInfoModel> user_medal = item.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                list.addAll(user_medal);
            }
        }
        return list;
    }

    //兼容所有的 展示荣誉勋章
    private void showMedalInfo(final List<MedalInfoModel> list_mine, RecyclerView recyclerView) {
        // Each call installs a new layout manager and MedalInfoAdapter on the nested list,
        // replacing whatever an earlier bind of this view holder left there.
        if (null == recyclerView) return;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        MedalInfoAdapter mRadarAdapter = new MedalInfoAdapter(mContext);
        mRadarAdapter.bindToRecyclerView(recyclerView);
        mRadarAdapter.setNewData(list_mine);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Stores the callback in itemCallBack, and a later call replaces the earlier one.
     */
    public void setItemCallBack(RankItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

}
