/*
 * Lists per-player results: the rank or a win marker, avatar, name, score and win amount, plus a
 * horizontal strip of that player's cards. Each bind sorts the row's no_card list and hands it to
 * a new SevenResultPokerAdapter. Call setAward_type before rows bind, because convert reads
 * award_type to style the amount.
 */
package com.lorrotro.sweetchat.room.seven.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SevenPokerModel;
import com.lorrotro.sweetchat.model.SevenResultModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SevenResultAdapter extends BaseQuickAdapter<SevenResultModel, BaseViewHolder> {
    private BaseActivity mActivity;
    /**
     * Compared against "coin" to set tv_money's selected state; null leaves it unselected.
     */
    private String award_type;

    public SevenResultAdapter(BaseActivity context) {
        super(R.layout.item_seven_result);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SevenResultModel item) {
        ImageView iv_num = helper.getView(R.id.iv_num);
        TextView tv_num = helper.getView(R.id.tv_num);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_mark = helper.getView(R.id.tv_mark);
        TextView tv_name = helper.getView(R.id.tv_name);
        // This id comes from com.oaks.halan.R, unlike the other ids in the row, so
        // item_seven_result must carry it.
        RecyclerView rvList = helper.getView(com.oaks.halan.R.id.rv_list);
        if(item.getInfo()!=null){
            tv_money.setSelected("coin".equals(award_type));
            tv_money.setText("x"+item.getInfo().getWin_num());
            tv_mark.setText(item.getInfo().getNo_card_num()+ mActivity.getStrRes(R.string.seven_fen));
            tv_name.setText(MyCommonUtil.goS(item.getInfo().getNickname()));
            GlideUtils.loadCircleImage(mActivity,item.getInfo().getIcon_url(),iv_photo);
        }else {
            tv_money.setText("");
            tv_mark.setText("");
            tv_name.setText("");
            iv_photo.setImageDrawable(null);
        }
        // The shown rank is the absolute position plus one, so the third row (position 2) shows 3.
        int i = helper.getAbsoluteAdapterPosition();
        // A winner, whose check_win is the string "true", gets the selected iv_num image in place
        // of the number.
        if(item.getInfo()!=null&&"true".equals(item.getInfo().getCheck_win())){
            iv_num.setSelected(true);
            tv_num.setVisibility(View.INVISIBLE);
            iv_num.setVisibility(View.VISIBLE);
        }else {
            tv_num.setText(""+(i+1));
            iv_num.setVisibility(View.INVISIBLE);
            tv_num.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager and child adapter are built on every bind, so no card strip is
        // shared between recycled rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        SevenResultPokerAdapter adapter = new SevenResultPokerAdapter(mActivity);
        rvList.setAdapter(adapter);
        // The list that getNo_card returns is sorted in place, and that same list is then handed
        // to the child adapter.
        sortKou(item.getNo_card());
        adapter.setNewData(item.getNo_card());
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    /**
     * Orders cards by number ascending, then by color ascending; a null card compares equal to
     * anything, and a null or empty list is left alone.
     */
    private void sortKou(List<SevenPokerModel> list) {
        if (list!=null&&list.size()>0) {
            Collections.sort(list, new Comparator<SevenPokerModel>() {
                @Override
                public int compare(SevenPokerModel first, SevenPokerModel second) {
                    if(first==null||second==null){
                        return 0;
                    }else {
                        if(first.getNum()>second.getNum()){
                            return 1;
                        }else if(first.getNum()==second.getNum()){
                            if(first.getColor()>second.getColor()){
                                return 1;
                            }else {
                                return -1;
                            }
                        }else {
                            return -1;
                        }
                    }

                }
            });
        }
    }
}
