/*
 * Fetches a list of RankModel entries with one POST request and displays them. The first three
 * entries fill three fixed header slots (avatar, nickname, VIP styling, sex icon, up to four medal
 * images, count text and an optional animated SVGA frame), and every later entry goes to a
 * GameListItemAdapter in rvList. The request parameters and colours come from the arguments Bundle
 * written by getInstance and read in onCreate. initView binds the views and starts the request;
 * mCallback then parses the response, splits it into top3_list and all_list, and refreshes both
 * areas. Taps on header avatars open HUserPageActivity behind a 600 ms debounce, and list rows
 * post a ReadyJoinRoomEvent.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.callback.RankItemCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.ui.rank.GameListItemAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class GameItemFragment extends BaseLazyFragment {

    // views are bound by GameItemFragment$$ViewBinder
    ImageView ivIconTop1;
    TextView tvNicknameTop1;
    ImageView ivSexTop1;
    ImageView ivLevelIconTop1;
    TextView tvNumTop1;
    LinearLayout llTop1;
    ImageView ivIconTop3;
    TextView tvNicknameTop3;
    ImageView ivSexTop3;
    ImageView ivLevelIconTop3;
    TextView tvNumTop3;
    LinearLayout llTop3;
    ImageView ivIconTop2;
    TextView tvNicknameTop2;
    ImageView ivSexTop2;
    ImageView ivLevelIconTop2;
    TextView tvNumTop2;
    LinearLayout llTop2;
    RecyclerView rvList;
    ScrollView svAll;
    TextView tvNo;
    SVGAImageView svgaHeadOne;
    SVGAImageView svgaHeadThree;
    SVGAImageView svgaHeadTwo;
    TextView tvTitle;
    TextView tvLastBottom;
    ImageView ivLastHeadOne;
    ImageView ivLastRingOne;
    SVGAImageView svgaLastHeadOne;
    ImageView ivLastHeadTwo;
    ImageView ivLastRingTwo;
    SVGAImageView svgaLastHeadTwo;
    ImageView ivLastHeadThree;
    ImageView ivLastRingThree;
    SVGAImageView svgaLastHeadThree;
    LinearLayout llLast;
    TextView tvLastOne;
    TextView tvLastTwo;
    TextView tvLastThree;
    ImageView ivStation;

    RecyclerView rvLevelOne;
    RecyclerView rvLevelThree;
    RecyclerView rvLevelTwo;

    ImageView ivVipIcon1;
    ImageView ivVipIcon2;
    ImageView ivVipIcon3;

    /**
     * Sent as rank_index in getRankDate; set from the "ranktype" argument.
     */
    int ranktype = 0;
    /**
     * Sent as date_index in getRankDate. In refreshLast, 2 hides the llLast block, 1 selects the
     * week caption and any other value the yesterday caption.
     */
    int mPosition = 0;
    /**
     * Sent as room_id; becomes null if the argument was stored as null.
     */
    String roomid = "";

    /**
     * Request code shared by getRankDate, onParseCallback and onSuccessCallback to recognise this
     * one request.
     */
    private static final int URL_GET_RANK_REQUEST = 20009;

    GameListItemAdapter mAdapter;
    /**
     * Default colour is replaced in onCreate by the item_color argument, which may be null, before
     * initAdapter hands it to the adapter.
     */
    private String mItemColor = "#01735F";
    /**
     * Placeholder replaced in onCreate by iv_station_bg before initView loads it into ivStation.
     */
    private String mIvStationBG = "url";

    /**
     * Both lists are replaced with new instances on each successful response. The adapter is given
     * the new all_list through setNewData, not by sharing this initial instance.
     */
    List<RankModel> top3_list = new ArrayList<>();
    List<RankModel> all_list = new ArrayList<>();
    /**
     * Read by refreshLast to fill the three llLast slots. It starts empty, which refreshLast
     * treats the same as no data.
     */
    List<RankModel> before_info = new ArrayList<>();


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are not resolved against
        // a container.
        mRootView = inflater.inflate(R.layout.fragment_item_game, null);
        // Must run before any view field is touched; it fills them through
        // GameItemFragment$$ViewBinder.
        ButterKnife.bind(this, mRootView);
        // The response is handled asynchronously in mCallback, which uses mAdapter and the bound
        // views, so both must exist by the time it arrives.
        getRankDate();
        GlideUtils.loadImage(mContext, mIvStationBG, ivStation);
    }

    /**
     * Factory that packs all constructor data into arguments so the values survive fragment
     * recreation; onCreate reads them back under the same five keys.
     */
    public static GameItemFragment getInstance(int type, int position, String room_id, String item_color, String iv_station_bg) {
        GameItemFragment fragment = new GameItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", type);
        bundle.putInt("position", position);
        bundle.putString("roomid", room_id);
        bundle.putString("item_color", item_color);
        bundle.putString("iv_station_bg", iv_station_bg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so the fragment must be created through getInstance or
        // with an equivalent Bundle.
        Bundle arguments = getArguments();
        mPosition = arguments.getInt("position");
        ranktype = arguments.getInt("ranktype");
        roomid = arguments.getString("roomid");
        mItemColor = arguments.getString("item_color");
        mIvStationBG = arguments.getString("iv_station_bg");

    }


    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The adapter starts with the empty all_list; rows arrive later through setNewData in
        // onSuccessCallback.
        mAdapter = new GameListItemAdapter(mContext, all_list);
        mAdapter.setItemColor(mItemColor);
        // A row callback gives only a room id. It is wrapped in an otherwise empty RoomModel,
        // serialised with BaseJson and posted on the event bus as a ReadyJoinRoomEvent.
        mAdapter.setItemCallBack(new RankItemCallBack() {
            @Override
            public void goRoom(String room_id) {
                RoomModel room = new RoomModel();
                room.setRoom_id(room_id);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(room)));
            }
        });
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        // The only non-zero spacing value is 7dp, converted to pixels for the current screen
        // density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(7)));
        rvList.setLayoutManager(layoutManager);
        // With nested scrolling off, the RecyclerView does not dispatch nested-scroll events to
        // its parents while scrolling.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {
        // Parsing and result handling are split: onParseCallback turns the body into an object,
        // and onSuccessCallback receives that object under the same request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseBody) throws IOException {
                // Only URL_GET_RANK_REQUEST is parsed; any other code falls through the default
                // branch to return null.
                switch (requestCode) {
                    default:
                        break;
                    case URL_GET_RANK_REQUEST:
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // builds RankModel items instead of plain JSON objects.
                        return JSON.parseObject(responseBody, new TypeReference<ApiListResponse<RankModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed for every request code before the result is
                // checked.
                closeLoadingDialog();
                switch (requestCode) {
                    default:
                        break;
                    case URL_GET_RANK_REQUEST:
                        ApiListResponse<RankModel> response = (ApiListResponse<RankModel>) object;
                        // A null or unsuccessful response leaves the lists, the header and the
                        // visibility of svAll and tvNo unchanged.
                        if (response != null && response.isSuccessed()) {
                            List<RankModel> sonListModel = response.getResult();
                            // Fresh lists mean entries from an earlier response never mix with the
                            // new ones.
                            top3_list = new ArrayList<>();
                            all_list = new ArrayList<>();
                            RankModel listBeanX;
                            if (sonListModel != null) {
                                try {
                                    for (int i = 0; i < sonListModel.size(); i++) {
                                        listBeanX = sonListModel.get(i);
                                        // Split by index: with 5 results, indices 0 to 2 go to
                                        // top3_list and 3 to 4 go to all_list; with 2 results,
                                        // all_list stays empty.
                                        if (i < 3)
                                            top3_list.add(listBeanX);
                                        else
                                            all_list.add(listBeanX);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // RefreshTop3 reads the top3_list just built, so it must run after the
                            // loop.
                            RefreshTop3();
                            mAdapter.setNewData(all_list);
                            // The empty state depends only on top3_list, so any result with at
                            // least one entry shows svAll even when all_list is empty.
                            if (top3_list.size() == 0) {
                                svAll.setVisibility(View.GONE);
                                tvNo.setVisibility(View.VISIBLE);
                            } else {
                                tvNo.setVisibility(View.GONE);
                                svAll.setVisibility(View.VISIBLE);
                            }
                        }


                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorType, Exception e) {
                closeLoadingDialog();
                // The request code is appended directly to the localized message text.
                showToast(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    /**
     * Fills three slots from before_info at indices 0 to 2 and labels them with a caption chosen
     * by mPosition.
     */
    private void refreshLast() {
        // When mPosition is 2 or there is no data, every slot is reset to the placeholder state by
        // passing null.
        if (mPosition == 2 || before_info == null || before_info.size() <= 0) {
            setLastInfo(null, ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
            setLastInfo(null, ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
            setLastInfo(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
            // mPosition 2 hides the block. Otherwise the empty placeholders stay visible with the
            // week caption for 1 or the yesterday caption for any other value.
            if (mPosition == 2) {
                llLast.setVisibility(View.GONE);
            } else {
                if (mPosition == 1) {
                    tvLastBottom.setText(R.string.rank_last_week);
                } else {
                    tvLastBottom.setText(R.string.rank_last_yesterday);
                }
                llLast.setVisibility(View.VISIBLE);
            }

        } else {
            if (mPosition == 1) {
                tvLastBottom.setText(R.string.rank_last_week);
            } else {
                tvLastBottom.setText(R.string.rank_last_yesterday);
            }
            // The size picks how many slots get real data. For example, size 2 fills slots one and
            // two and resets slot three, and any size of 3 or more uses only the first three
            // entries.
            switch (before_info.size()) {
                case 1:
                    setLastInfo(before_info.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    setLastInfo(null, ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    setLastInfo(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
                case 2:
                    setLastInfo(before_info.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    setLastInfo(before_info.get(1), ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    setLastInfo(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
                default:
                    setLastInfo(before_info.get(0), ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
                    setLastInfo(before_info.get(1), ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
                    setLastInfo(before_info.get(2), ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
                    break;
            }

            llLast.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Shows one entry in a head, ring, SVGA and text group, or resets it when bean is null. The
     * ring image and the SVGA view are shown alternately: the ring appears unless an SVGA frame
     * loads and starts. The outer try keeps any failure from escaping into refreshLast.
     */
    private void setLastInfo(RankModel bean, ImageView iv_head, ImageView iv_ring, SVGAImageView svga_head, TextView tv_text) {
        try {
            if (bean != null) {
                String name = bean.getNickname();
                if (name != null) {
                    tv_text.setText(name);
                } else
                    tv_text.setText("");
                // The avatar loads with a circular crop; the text is already set above, with a
                // null nickname shown as an empty string.
                GlideUtils.loadCircleImage(mContext, bean.getIcon_url(), iv_head);
                String wowoid = bean.getWowo_id();
                // The id is captured now, so the listener opens the page of the user shown at bind
                // time, going through onClickUser's debounce.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickUser(wowoid);
                    }
                });

                // A non-blank value is expected to contain "###"; the part after the first
                // separator is used as the SVGA file URL.
                String svga = bean.getMic_head_id();
                if (!StringUtil.isBlank(svga)) {
                    try {
                        // If there is no "###", svga_array[1] throws
                        // ArrayIndexOutOfBoundsException; the catch below then shows the ring
                        // instead.
                        String[] svga_array = svga.split("###");
                        SVGAParser parser = new SVGAParser(mContext);
                        // decodeFromURL loads asynchronously, so the visibility swap happens in
                        // onComplete or onError later, not on this line.
                        parser.decodeFromURL(new URL(svga_array[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svga_head.setImageDrawable(drawable);
                                    svga_head.startAnimation();
                                    // The ring is hidden only after the drawable is set and the
                                    // animation has started, so a failure in those steps falls
                                    // into the catch and shows the ring again.
                                    iv_ring.setVisibility(View.GONE);
                                    svga_head.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iv_ring.setVisibility(View.VISIBLE);
                                    svga_head.setVisibility(View.INVISIBLE);
                                    try {
                                        svga_head.stopAnimation(true);
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError() {
                                // A failed download or parse gives the same fallback as a blank
                                // value: ring visible, SVGA view invisible and its animation
                                // stopped and cleared.
                                iv_ring.setVisibility(View.VISIBLE);
                                svga_head.setVisibility(View.INVISIBLE);
                                try {
                                    svga_head.stopAnimation(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached for a malformed URL or a value without "###".
                        iv_ring.setVisibility(View.VISIBLE);
                        svga_head.setVisibility(View.INVISIBLE);
                        try {
                            svga_head.stopAnimation(true);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                } else {
                    iv_ring.setVisibility(View.VISIBLE);
                    svga_head.setVisibility(View.INVISIBLE);
                    try {
                        svga_head.stopAnimation(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A null bean means no entry for this slot: placeholder text, default head image
                // and no click listener change.
                tv_text.setText(R.string.rank_nothing);
                iv_head.setImageResource(R.drawable.ic_defalt_head);
                iv_ring.setVisibility(View.VISIBLE);
                svga_head.setVisibility(View.INVISIBLE);
                try {
                    svga_head.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the three header slots from top3_list. Only slots that have an entry are updated; a
     * slot without an entry keeps whatever an earlier call put there.
     */
    private void RefreshTop3() {//刷新前三名排行榜
        RankModel top_one = null;
        RankModel top_two = null;
        RankModel top_three = null;
        // The nested size checks mean 1 entry sets only top_one and 2 entries set top_one and
        // top_two.
        try {
            if (top3_list.size() > 0) {
                top_one = top3_list.get(0);
                if (top3_list.size() > 1) {
                    top_two = top3_list.get(1);
                    if (top3_list.size() > 2) {
                        top_three = top3_list.get(2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //第一名
        if (top_one != null) {
            // loadCircleImage is not shown in this document; it takes the URL, the target view and
            // a default head drawable.
            loadCircleImage(top_one.getIcon_url(), ivIconTop1, R.drawable.ic_defalt_head);
            tvNicknameTop1.setText(top_one.getNickname());
            // With VIP info, the nickname gets a gradient from the VIP name colour and the VIP
            // icon is shown. Without it, the name colour is cleared, so a reused slot does not
            // keep earlier styling.
            if (top_one.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop1, top_one.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext,top_one.getUser_vip_info_model().getVip_level_img(),ivVipIcon1);
                ivVipIcon1.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon1.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop1);
            }
            // Sex value 1 selects the boy icon; every other value, including 0, selects the other
            // icon.
            if (top_one.getSex() == 1)
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            else
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            ivSexTop1.setVisibility(View.VISIBLE);
            // Caps the medal strip at four images taken in priority order; see getMedalInfoList.
            List<MedalInfoModel> mMedals = getMedalInfoList(top_one, 4);
            showMedalInfo(mMedals,rvLevelOne);
            // A blank count hides tvNumTop1 completely rather than showing empty text.
            String show_num = top_one.getCount();
            if (!StringUtil.isBlank(show_num)) {
                tvNumTop1.setText(show_num);
                tvNumTop1.setVisibility(View.VISIBLE);
            } else {
                tvNumTop1.setVisibility(View.GONE);
            }
            // The captured id opens the user page on tap. A null or empty id makes onClickUser
            // show a toast instead.
            String wowoid = top_one.getWowo_id();
            ivIconTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickUser(wowoid);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                // An empty value sets a static background frame. Otherwise the part after "###" is
                // downloaded as an SVGA animation.
                if (StringUtils.isEmpty(top_one.getMic_head_id())) {
                    svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                } else {
                    try {
                        // A value without "###" throws here and falls into the catch, which sets
                        // the static frame instead.
                        String[] svga_array = top_one.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(svga_array[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadOne.setImageDrawable(drawable);
                                    svgaHeadOne.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // A failed download leaves the SVGA view as it was, with neither an
                            // animation nor the static frame.
                            @Override
                            public void onError() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //第二名
        if (top_two != null) {
            // Second slot: the same steps as the first slot, using the ...Two and ...Top2 views
            // and the list_head_two frame.
            loadCircleImage(top_two.getIcon_url(), ivIconTop2, R.drawable.ic_defalt_head);
            tvNicknameTop2.setText(top_two.getNickname());
            if (top_two.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop2, top_two.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext,top_two.getUser_vip_info_model().getVip_level_img(),ivVipIcon2);
                ivVipIcon2.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon2.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop2);
            }
            if (top_two.getSex() == 1)
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            else
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            ivSexTop2.setVisibility(View.VISIBLE);
            List<MedalInfoModel> mMedals = getMedalInfoList(top_two, 4);
            showMedalInfo(mMedals,rvLevelTwo);
            String show_num = top_two.getCount();
            if (!StringUtil.isBlank(show_num)) {
                tvNumTop2.setText(show_num);
                tvNumTop2.setVisibility(View.VISIBLE);
            } else {
                tvNumTop2.setVisibility(View.GONE);
            }
            String wowoid = top_two.getWowo_id();
            ivIconTop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickUser(wowoid);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                if (StringUtils.isEmpty(top_two.getMic_head_id())) {
                    svgaHeadTwo.setBackgroundResource(R.drawable.list_head_two);
                } else {
                    try {
                        String[] svga_array = top_two.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(svga_array[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadTwo.setImageDrawable(drawable);
                                    svgaHeadTwo.startAnimation();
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
                        svgaHeadTwo.setBackgroundResource(R.drawable.list_head_two);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //第三名
        if (top_three != null) {
            // Third slot: the same steps as the first slot, using the ...Three and ...Top3 views
            // and the list_head_three frame.
            loadCircleImage(top_three.getIcon_url(), ivIconTop3, R.drawable.ic_defalt_head);
            tvNicknameTop3.setText(top_three.getNickname());
            if (top_three.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop3, top_three.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext,top_three.getUser_vip_info_model().getVip_level_img(),ivVipIcon3);
                ivVipIcon3.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon3.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop3);
            }
            if (top_three.getSex() == 1)
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            else
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            ivSexTop3.setVisibility(View.VISIBLE);
            List<MedalInfoModel> mMedals = getMedalInfoList(top_three, 4);
            showMedalInfo(mMedals,rvLevelThree);
            String show_num = top_three.getCount();
            if (!StringUtil.isBlank(show_num)) {
                tvNumTop3.setText(show_num);
                tvNumTop3.setVisibility(View.VISIBLE);
            } else {
                tvNumTop3.setVisibility(View.GONE);
            }
            String wowoid = top_three.getWowo_id();
            ivIconTop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickUser(wowoid);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                if (StringUtils.isEmpty(top_three.getMic_head_id())) {
                    svgaHeadThree.setBackgroundResource(R.drawable.list_head_three);
                } else {
                    try {
                        String[] svga_array = top_three.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(svga_array[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadThree.setImageDrawable(drawable);
                                    svgaHeadThree.startAnimation();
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
                        svgaHeadThree.setBackgroundResource(R.drawable.list_head_three);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Time in milliseconds of the last click that opened a user page; 0 lets the first click
     * through.
     */
    private long clickTime = 0;

    private void onClickUser(String wowoId) {
        // A click counts only if more than 600 ms have passed since the last accepted one. For
        // example, accepted at 1000 and tapped at 1400, the difference is 400, so the tap is
        // ignored.
        if ((System.currentTimeMillis() - clickTime) > 600) {
            // An empty id shows a toast and returns before clickTime is updated, so it does not
            // start the 600 ms window.
            if (TextUtils.isEmpty(wowoId)) {
                showToast(getString(R.string.text_not_check_shenmiren));
                return;
            }
            clickTime = System.currentTimeMillis();
            Intent intent = new Intent(mContext, HUserPageActivity.class);
            intent.putExtra("wowoid", wowoId);
            // launchActivity is inherited from the base fragment; the target page reads the id
            // from the "wowoid" extra.
            launchActivity(intent);
        }
    }

    @Override
    public void initListener() {

    }

    private void initPullRefreshLayout() {

    }

    private void getRankDate() {
        // getBaseParams supplies the shared parameters; the three added keys are the fragment's
        // arguments, with the ints turned into strings by concatenation.
        HashMap params = getBaseParams();
        params.put("rank_index", ranktype + "");
        params.put("date_index", mPosition + "");
        params.put("room_id", roomid);
        // Results come back through mCallback under URL_GET_RANK_REQUEST.
        startHttp("POST", InterfaceAddress.URL_GAME_RANK_LIST, params, URL_GET_RANK_REQUEST);
    }

    /**
     * Builds the medal list in a fixed order: wealth, charm and online level images, each only if
     * non-blank, then the user's own medals. It then keeps only the first show entries. For
     * example, 3 level images plus 2 user medals gives 5 entries, and show 4 drops the last medal.
     * A null model gives an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(RankModel model, int show) {
        List<MedalInfoModel> medal_list = new ArrayList<>();
        if (model != null) {
            String wealth_level_img = model.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                // Each level image is wrapped in a new MedalInfoModel with only img set, so it
                // renders like a regular medal.
                MedalInfoModel medalModel = new MedalInfoModel();
                medalModel.setImg(wealth_level_img);
                medal_list.add(medalModel);
            }
            String charm_level_img = model.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel medalModel = new MedalInfoModel();
                medalModel.setImg(charm_level_img);
                medal_list.add(medalModel);
            }
            String online_level_img = model.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel medalModel = new MedalInfoModel();
                medalModel.setImg(online_level_img);
                medal_list.add(medalModel);
            }
            List<MedalInfoModel> user_medalList = model.getUser_medal();
            if (user_medalList != null && user_medalList.size() > 0) {
                medal_list.addAll(user_medalList);
            }
        }
        // subList returns a view backed by medal_list rather than a copy; medal_list is local and
        // not changed afterwards.
        if (show < medal_list.size()) {
            return medal_list.subList(0, show);
        } else
            return medal_list;
    }

    /**
     * Sets a new horizontal LinearLayoutManager and a new MedalInfoAdapter on every call,
     * replacing whatever the strip showed before. A null RecyclerView is skipped.
     */
    private void showMedalInfo(List<MedalInfoModel> data, RecyclerView rv_level) {
        if (rv_level != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_level.setLayoutManager(layoutManager);
            rv_level.setHasFixedSize(true);
            // A local adapter that shadows the field mAdapter; the list adapter in rvList is not
            // affected.
            MedalInfoAdapter mAdapter = new MedalInfoAdapter(mContext);
            mAdapter.bindToRecyclerView(rv_level);
            mAdapter.setNewData(data);
            rv_level.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null through GameItemFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
        try {
            svgaHeadOne.stopAnimation(true);
            svgaHeadTwo.stopAnimation(true);
            svgaHeadThree.stopAnimation(true);
            svgaLastHeadOne.stopAnimation(true);
            svgaLastHeadTwo.stopAnimation(true);
            svgaLastHeadThree.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
