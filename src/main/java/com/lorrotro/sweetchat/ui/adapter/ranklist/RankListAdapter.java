/*
 * Builds and shows the rank list as a flat sequence in which each category title row is followed
 * by that category's entries. initData turns the categories into that sequence and tags each row
 * with a view type, which the multi-type delegate maps to a layout. convert fills each row by its
 * type: titles get a tinted background, popularity and game entries show up to three avatars, and
 * relation entries show up to three avatar pairs. Tapping an entry goes through the debounced
 * onClick, which opens the matching rank screen; tapping an avatar opens that user's page.
 */
package com.lorrotro.sweetchat.ui.adapter.ranklist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.ranklist.RankItemListModel;
import com.lorrotro.sweetchat.model.ranklist.RankListModel;
import com.lorrotro.sweetchat.model.ranklist.RankSecondaryListModel;
import com.lorrotro.sweetchat.ui.activity.GameRankActivity;
import com.lorrotro.sweetchat.ui.activity.HGxRankActivity;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is itself the click listener, so one instance serves the click area of every entry
 * row and tells rows apart by the position stored in the view's tag.
 */
public class RankListAdapter extends BaseQuickAdapter<RankSecondaryListModel, BaseViewHolder>
        implements View.OnClickListener {

    private BaseActivity mActivity;

    /**
     * View type ids stored on each row model; they must match the ids registered with the delegate
     * in the constructor.
     */
    private final int type_one = 1;//title
    private final int type_two = 2;//人气榜
    private final int type_three = 3;//游戏榜
    private final int type_four = 4;//关系榜
    /**
     * Category codes from the data, mapped to the view types above by initItemList and to title
     * tints in convert.
     */
    private final String type_two_str = "hot";
    private final String type_three_str = "game";
    private final String type_four_str = "relation";

    /**
     * Time of the last accepted entry click, in milliseconds, which onClick compares against to
     * ignore taps less than 700 ms apart.
     */
    private long mTime = 0;

    public RankListAdapter(BaseActivity activity) {
        // Passing null starts the adapter with no rows.
        super(null);
        mActivity = activity;
        setMultiTypeDelegate(new MultiTypeDelegate<RankSecondaryListModel>() {
            @Override
            protected int getItemType(RankSecondaryListModel model) {
                return model.getItem_view_type();
            }
        });

        // Popularity and game entries share one layout and differ only in the colours set in
        // convert; relation entries use a layout with paired avatars.
        getMultiTypeDelegate().registerItemType(type_one, R.layout.item_rank_list_title_layout)//排行榜-二级分类（title）
                .registerItemType(type_two, R.layout.item_rank_list_type_one_layout)//类型1 - 人气榜
                .registerItemType(type_three, R.layout.item_rank_list_type_one_layout)//类型2 - 游戏榜
                .registerItemType(type_four, R.layout.item_rank_list_type_two_layout);//类型3 - 关系榜
    }

    @Override
    public void onClick(View v) {
        try {
            // Taps within 700 ms of the last accepted one are dropped. An accepted tap resets the
            // timer before any other work, so even a tap that then fails blocks the next 700 ms.
            if (System.currentTimeMillis() - mTime < 700) {
                return;
            } else {
                mTime = System.currentTimeMillis();
            }
            // The tag is the layout position stored by initGeneralView, so it indexes getData()
            // directly.
            int position = (int) v.getTag();
            RankSecondaryListModel model = getData().get(position);

            switch (model.getItem_view_type()) {
                case type_one:
                    break;
                case type_two:
                    Intent intent = new Intent(mActivity, HPopularRankActivity.class);
                    intent.putExtra("title", LanguageUtil.getLanguageString(model.getName_ar(),model.getName(),model.getName_en()));
                    // Maps the entry's type code to the tab to open, for example "charm" to 1; an
                    // unknown code adds no jumpPosition extra.
                    switch (model.getType()) {
                        case "wealth":
                            intent.putExtra("jumpPosition", 0);
                            break;
                        case "charm":
                            intent.putExtra("jumpPosition", 1);
                            break;
                        case "consumption":
                            intent.putExtra("jumpPosition", 2);
                            break;
                        case "room":
                            intent.putExtra("jumpPosition", 3);
                            break;
                    }
                    mActivity.launchActivity(intent);
                    break;
                case type_three:
                    intent = new Intent(mActivity, GameRankActivity.class);
                    intent.putExtra("title", LanguageUtil.getLanguageString(model.getName_ar(),model.getName(),model.getName_en()));
                    // The type code must be numeric here; otherwise the NumberFormatException is
                    // caught below and no screen opens.
                    intent.putExtra("jumpPosition", Integer.valueOf(model.getType()));
                    intent.putExtra("h5_url", model.getH5());
                    intent.putExtra("iv_page_bg", model.getBg_image());//页面的图片
                    intent.putExtra("iv_station_bg", model.getTop_image());
                    intent.putExtra("item_color", model.getItem_color());
                    mActivity.launchActivity(intent);
                    break;
                case type_four:
                    intent = new Intent(mActivity, HGxRankActivity.class);
                    intent.putExtra("title", LanguageUtil.getLanguageString(model.getName_ar(),model.getName(),model.getName_en()));
                    switch (model.getType()) {
                        case "cp":
                            intent.putExtra("jumpPosition", 0);
                            break;
                        case "intimate":
                            intent.putExtra("jumpPosition", 1);
                            break;
                        case "userrelation":
                            intent.putExtra("jumpPosition", 2);
                            break;
                    }
                    mActivity.launchActivity(intent);
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a missing tag or a bad type code, is logged and the tap does
            // nothing else.
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankSecondaryListModel item) {
        switch (helper.getItemViewType()) {
            case type_one:
                helper.setText(R.id.tv_title_name, LanguageUtil.getLanguageString(item.getName_ar(),item.getName(),item.getName_en()));

                ImageView iv_title_name_bg = helper.getView(R.id.iv_title_name_bg);
                // An unknown category code sets no tint, so the view keeps whatever tint it last
                // had.
                switch (item.getCate_type()) {
                    case type_two_str:
                        setImageTintColor(iv_title_name_bg, R.color.colro_rank_list_title_renqibang);
                        break;
                    case type_three_str:
                        setImageTintColor(iv_title_name_bg, R.color.colro_rank_list_title_guanxibang);
                        break;
                    case type_four_str:
                        setImageTintColor(iv_title_name_bg, R.color.colro_rank_list_title_youxibang);
                        break;
                }

                break;
            case type_two://类型1 - 人气榜 || 类型2 - 游戏榜
            case type_three:
                initGeneralView(helper, item);

                setItemUserPhotoOne(item.getList(),
                        new ImageView[]{
                                helper.getView(R.id.iv_user_photo_1),
                                helper.getView(R.id.iv_user_photo_2),
                                helper.getView(R.id.iv_user_photo_3),
                        },
                        new ImageView[]{
                                helper.getView(R.id.iv_user_photo_1_bg),
                                helper.getView(R.id.iv_user_photo_2_bg),
                                helper.getView(R.id.iv_user_photo_3_bg),
                        });
                // The two types share one layout, so the text and arrow colours are the only
                // difference between popularity and game entries.
                if (helper.getItemViewType() == type_two) {
                    helper.setTextColor(R.id.tv_item_name,
                            ContextCompat.getColor(mActivity, R.color.colro_rank_list_text_renqibang));
                    setImageTintColor(helper.getView(R.id.iv_btn_next), R.color.colro_rank_list_text_renqibang);
                } else {
                    helper.setTextColor(R.id.tv_item_name,
                            ContextCompat.getColor(mActivity, R.color.colro_rank_list_text_youxibang));
                    setImageTintColor(helper.getView(R.id.iv_btn_next), R.color.colro_rank_list_text_youxibang);
                }
                break;
            case type_four:
                //类型3 - 关系榜
                initGeneralView(helper, item);

                setItemUserPhotoTwo(item.getList(),
                        new ImageView[]{
                                helper.getView(R.id.iv_user_photo_1),
                                helper.getView(R.id.iv_user_photo_2),
                                helper.getView(R.id.iv_user_photo_3),
                        },
                        new ImageView[]{
                                helper.getView(R.id.iv_user_photo_1_right),
                                helper.getView(R.id.iv_user_photo_2_right),
                                helper.getView(R.id.iv_user_photo_3_right),
                        });
                break;
        }
    }

    /**
     * Sets up the parts every entry row has: the background image, the localized name, and the
     * click area wired to onClick with this row's position as its tag.
     */
    private void initGeneralView(BaseViewHolder helper, RankSecondaryListModel item) {
        ImageView iv_item_bg_view = helper.getView(R.id.iv_item_bg_view);
        GlideUtils.loadImage(mActivity, item.getWhite_image(), iv_item_bg_view);

        helper.setText(R.id.tv_item_name, LanguageUtil.getLanguageString(item.getName_ar(),item.getName(),item.getName_en()));

        // onClick reads this tag back to find the row's model in getData().
        helper.getView(R.id.item_click_view).setTag(helper.getLayoutPosition());
        helper.getView(R.id.item_click_view).setOnClickListener(this);
    }

    private void setImageTintColor(ImageView imageView, int colorId) {
        imageView.setImageTintList(ContextCompat.getColorStateList(mActivity, colorId));
    }

    private void setItemUserPhotoOne(List<RankItemListModel> mUserList, ImageView[] iv_user_photo, ImageView[] iv_user_photo_bg) {
        // Always fills exactly three slots. A slot beyond the list length has its avatar hidden,
        // its click listener removed and its ring set INVISIBLE, so a list of two users leaves
        // slot index 2 blank.
        for (int i = 0; i <= 2; i++) {
            if (mUserList.size() > i) {
                loadCircleImage(mUserList.get(i).getIcon_url(), iv_user_photo[i]);
                // The user_id is passed on as the wowoid that the user page receives.
                setClick(iv_user_photo[i], mUserList.get(i).getUser_id());

                iv_user_photo_bg[i].setVisibility(View.VISIBLE);
            } else {
                loadCircleImage("", iv_user_photo[i]);
                setClick(iv_user_photo[i], "-1");

                iv_user_photo_bg[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the same three slots, but each entry fills a left and a right avatar; here the second
     * array holds the right-hand avatars rather than rings.
     */
    private void setItemUserPhotoTwo(List<RankItemListModel> mUserList, ImageView[] iv_user_photo, ImageView[] iv_user_photo_bg) {
        for (int i = 0; i <= 2; i++) {
            if (mUserList.size() > i) {
                loadCircleImage(mUserList.get(i).getLeft_icon(), iv_user_photo[i]);
                loadCircleImage(mUserList.get(i).getRight_icon(), iv_user_photo_bg[i]);

                setClick(iv_user_photo[i], mUserList.get(i).getLeft_wowoid());
                setClick(iv_user_photo_bg[i], mUserList.get(i).getRight_wowoid());
            } else {
                loadCircleImage("", iv_user_photo[i]);
                loadCircleImage("", iv_user_photo_bg[i]);
                setClick(iv_user_photo[i], "-1");
                setClick(iv_user_photo_bg[i], "-1");
            }
        }
    }

    /**
     * An empty or null URL hides the view with INVISIBLE, which keeps its space so the other slots
     * do not move, and skips the image load.
     */
    private void loadCircleImage(String url, ImageView iv_user_photo) {
        if (TextUtils.isEmpty(url)) {
            iv_user_photo.setVisibility(View.INVISIBLE);
        } else {
            GlideUtils.loadCircleImage(mActivity, url, iv_user_photo);
            iv_user_photo.setVisibility(View.VISIBLE);
        }
    }

    private void setClick(View view, String wowoid) {
        // "-1" marks an empty slot and removes the listener. An empty id still gets a listener,
        // which shows a toast instead of opening a page.
        if ("-1".equals(wowoid)) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (TextUtils.isEmpty(wowoid)) {
                        mActivity.showToast(mActivity.getString(R.string.text_not_check_shenmiren));
                        return;
                    }

                    Intent intent = new Intent(mActivity, HUserPageActivity.class);
                    intent.putExtra("wowoid", wowoid);
                    mActivity.launchActivity(intent);
                }
            });
        }
    }

    /**
     * Produces one title row per category followed by that category's entries, so two categories
     * with 3 and 2 entries give 7 rows in that order. The entry rows are the models inside data,
     * changed in place by initItemList rather than copied.
     */
    public ArrayList<RankSecondaryListModel> initData(List<RankListModel> data) {
        ArrayList<RankSecondaryListModel> mList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            RankListModel model = data.get(i);
            RankSecondaryListModel firstItem = new RankSecondaryListModel();
            firstItem.setItem_view_type(type_one);
            // The title row copies the category's code and names so that convert can localize the
            // title and pick its tint.
            firstItem.setCate_type(model.getCate_type());
            firstItem.setName(model.getCate_name());
            firstItem.setName_ar(model.getCate_name_ar());
            firstItem.setName_en(model.getCate_name_en());
            mList.add(firstItem);

            initItemList(model.getList(), model.getCate_type());
            mList.addAll(model.getList());
        }
        return mList;
    }

    /**
     * Stamps each entry with its category code and the matching view type; an unrecognized code
     * leaves the entry's existing view type as it was. A null code makes the string switch throw a
     * NullPointerException.
     */
    private void initItemList(List<RankSecondaryListModel> list, String type) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCate_type(type);
            switch (type) {
                case type_two_str:
                    list.get(i).setItem_view_type(type_two);
                    break;
                case type_three_str:
                    list.get(i).setItem_view_type(type_three);
                    break;
                case type_four_str:
                    list.get(i).setItem_view_type(type_four);
                    break;
            }
        }
    }

}
