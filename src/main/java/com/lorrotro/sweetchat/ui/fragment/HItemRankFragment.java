/*
 * Shows one page of a ranking: the first three entries on a podium, the remaining entries in a
 * list, and up to three entries from the previous period. onCreate reads the rank type, period
 * position and room id that getInstance stored in the arguments. initView inflates and binds the
 * layout and posts the request, and initAdapter creates the list adapter that the success callback
 * later refills. The response is parsed into an ApiObjResponse of RankAllModel. Its now_info is
 * split into top3_list and all_list and its before_info is kept, and then refreshLast, RefreshTop3
 * and the adapter update the screen. onDestroyView stops the six SVGA animations and unbinds the
 * views.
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
import com.lorrotro.sweetchat.model.RankAllModel;
import com.lorrotro.sweetchat.model.RankModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.ui.rank.RankItemAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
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

public class HItemRankFragment extends BaseLazyFragment {

    /**
     * The view fields are package-private so that the ViewBinder in this package can assign them
     * and null them out.
     */
    ImageView ivIconTop1;
    TextView tvNicknameTop1;
    ImageView ivSexTop1;
    TextView tvNumTop1;
    LinearLayout llTop1;
    ImageView ivIconTop3;
    TextView tvNicknameTop3;
    ImageView ivSexTop3;
    TextView tvNumTop3;
    LinearLayout llTop3;
    ImageView ivIconTop2;
    TextView tvNicknameTop2;
    ImageView ivSexTop2;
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
    RecyclerView rvLevelOne;
    RecyclerView rvLevelThree;
    RecyclerView rvLevelTwo;
    ImageView ivVipIcon1;
    ImageView ivVipIcon2;
    ImageView ivVipIcon3;

    /**
     * Sent as rank_index with the request. No view depends on it directly.
     */
    int ranktype = 0;
    /**
     * Period index. 1 selects the week strings; 2 selects the total strings and hides the
     * previous-period row; any other value selects the day strings. It is also sent as date_index.
     */
    int mPosition = 0;
    /**
     * Sent as room_id with the request.
     */
    String roomid = "";

    /**
     * top3_list holds at most the first three now_info entries, and all_list holds the rest. Each
     * response replaces both lists.
     */
    List<RankModel> top3_list = new ArrayList<>();
    List<RankModel> all_list = new ArrayList<>();
    /**
     * Previous-period entries, taken exactly as getBefore_info returns them. For that reason
     * refreshLast checks this list for null before reading its size.
     */
    List<RankModel> before_info = new ArrayList<>();

    /**
     * Created in initAdapter around the initial all_list. Because each response replaces all_list
     * with a fresh list, the new list has to be handed over through setNewData.
     */
    RankItemAdapter mAdapter;

    /**
     * Request code that links getRankDate to the parse and success branches in mCallback.
     */
    private final static int URL_GET_RANK_REQUEST = 20009;//获取排行

    /**
     * Packs the three values into the arguments under the keys that onCreate reads back. Because
     * they live in the arguments, they are still present when the system re-creates the fragment.
     */
    public static HItemRankFragment getInstance(int ranktype, int position, String roomid) {
        HItemRankFragment fragment = new HItemRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", ranktype);
        bundle.putInt("position", position);
        bundle.putString("roomid", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set through getInstance. A missing int key reads as 0, which selects
        // the day strings, and a missing roomid reads as null.
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
        ranktype = bundle.getInt("ranktype");
        roomid = bundle.getString("roomid");
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and then bound, so all view fields are filled before
        // getRankDate is called and before the title switch uses tvTitle.
        mRootView = inflater.inflate(R.layout.fragment_item_rank, null);
        ButterKnife.bind(this, mRootView);
        // This only posts the request. The result arrives later in onSuccessCallback, which needs
        // mAdapter to have been created by initAdapter by that time.
        getRankDate();
        switch (mPosition) {
            case 1:
                tvTitle.setText(R.string.rank_title_week);
                break;
            case 2:
                tvTitle.setText(R.string.rank_title_total);
                break;
            default:
                tvTitle.setText(R.string.rank_title_day);
                break;
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The item callback turns a tapped room id into a RoomModel that carries only that id. It
        // posts the model, serialized to JSON, in a ReadyJoinRoomEvent.
        mAdapter = new RankItemAdapter(mContext, all_list);
        mAdapter.setItemCallBack(new RankItemCallBack() {
            @Override
            public void goRoom(String roomid) {
                RoomModel roomM = new RoomModel();
                roomM.setRoom_id(roomid);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomM)));
            }
        });
        MyLinearLayoutManager linearLayoutManagerFun = new MyLinearLayoutManager(mContext);
        // SpaceItemDecoration gets 7dp, converted to pixels by SizeUtils, as its fourth argument
        // and 0 for the other three.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(7)));
        rvList.setLayoutManager(linearLayoutManagerFun);
        // Nested scrolling is turned off for this list, so it does not take part in nested
        // scrolling with an enclosing scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                // Only URL_GET_RANK_REQUEST is parsed. Any other code yields null, which
                // onSuccessCallback passes over without effect.
                switch (requestCode) {
                    case URL_GET_RANK_REQUEST:
                        return JSON.parseObject(data, new
                                TypeReference<ApiObjResponse<RankAllModel>>() {
                                });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // The loading dialog is closed on every success callback, whatever the code or the
                // result.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_RANK_REQUEST:
                        // A null response, or one whose isSuccessed is false, leaves all lists and
                        // views as they were.
                        ApiObjResponse urlObjRs = (ApiObjResponse) data;
                        if (urlObjRs != null) {
                            if (urlObjRs.isSuccessed()) {
                                RankAllModel all_model = (RankAllModel) urlObjRs.getResult();
                                // The three lists are replaced rather than cleared. A null result
                                // model therefore still resets the screen: placeholders in the
                                // previous-period row, an empty adapter, and tvNo shown.
                                top3_list = new ArrayList<>();
                                all_list = new ArrayList<>();
                                before_info = new ArrayList<>();
                                if (all_model != null) {
                                    try {
                                        // before_info is kept as returned, and now_info is split
                                        // by index. Example: 5 entries put indices 0 to 2 in
                                        // top3_list and 3 and 4 in all_list; 2 entries fill only
                                        // top3_list and leave all_list empty.
                                        before_info = all_model.getBefore_info();
                                        List<RankModel> model_list = all_model.getNow_info();
                                        if (model_list != null) {
                                            for (int i = 0; i < model_list.size(); i++) {
                                                if (i < 3) {
                                                    top3_list.add(model_list.get(i));
                                                } else {
                                                    all_list.add(model_list.get(i));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Entries added before an exception stay in the lists, and
                                        // the refresh below still runs on whatever was collected.
                                        e.printStackTrace();
                                    }
                                }
                                // refreshLast and RefreshTop3 read the fields just assigned, so
                                // they must run after the split.
                                refreshLast();
                                RefreshTop3();
                                mAdapter.setNewData(all_list);
                                // Emptiness is judged from top3_list alone. Entries reach all_list
                                // only after top3_list holds three, so an empty top3_list means
                                // the whole result was empty.
                                if (top3_list.size() == 0) {
                                    svAll.setVisibility(View.GONE);
                                    tvNo.setVisibility(View.VISIBLE);
                                } else {
                                    tvNo.setVisibility(View.GONE);
                                    svAll.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // A failure shows the network-error string with the request code appended
                // directly, for example the message followed by 20009. No list or view is changed.
                closeLoadingDialog();
                showToast(getString(R.string.user_page_error_net_again) + "" + requestCode);
            }
        };
    }

    /**
     * Fills the three previous-period slots from before_info. For any position other than 2, with
     * a non-empty list, the heading gets the week or yesterday string and missing entries become
     * placeholders. Example: two entries fill slots one and two and leave slot three as a
     * placeholder; three or more entries use only the first three.
     */
    private void refreshLast() {
        if (mPosition != 2 && before_info != null && before_info.size() > 0) {
            if (mPosition == 1) {
                tvLastBottom.setText(R.string.rank_last_week);
            } else {
                tvLastBottom.setText(R.string.rank_last_yesterday);
            }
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
        } else {
            // This branch runs when position is 2 or when there are no previous entries. Every
            // slot is reset to its placeholder. The row is hidden for position 2 and otherwise
            // stays visible with its heading.
            setLastInfo(null, ivLastHeadOne, ivLastRingOne, svgaLastHeadOne, tvLastOne);
            setLastInfo(null, ivLastHeadTwo, ivLastRingTwo, svgaLastHeadTwo, tvLastTwo);
            setLastInfo(null, ivLastHeadThree, ivLastRingThree, svgaLastHeadThree, tvLastThree);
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
        }

    }

    /**
     * Renders one previous-period slot. A null model shows the rank_nothing text and the default
     * head, shows the ring, and hides and stops the SVGA view. Otherwise it sets the name, a round
     * avatar and a profile click. When mic_head_id is not blank, it loads an animated head frame
     * that replaces the ring once decoded. Each failure path falls back to the visible ring with
     * the animation stopped.
     */
    private void setLastInfo(RankModel rankModel, ImageView ivIcon, ImageView ivRing, SVGAImageView svgaImageView, TextView tvName) {
        try {
            if (rankModel != null) {
                final String wowoid = rankModel.getWowo_id();
                // A null nickname becomes an empty string, so a slot that is refilled does not
                // keep the previous name.
                if (rankModel.getNickname() != null) {
                    tvName.setText(rankModel.getNickname());
                } else {
                    tvName.setText("");
                }
                GlideUtils.loadCircleImage(mContext, rankModel.getIcon_url(), ivIcon);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the clickTime field that onClickUser also uses. Any accepted avatar
                        // tap therefore blocks taps on the other avatars for the next 600 ms.
                        if (System.currentTimeMillis() - clickTime > 600L) {
                            clickTime = System.currentTimeMillis();
                            Intent in_user = new Intent(mContext, HUserPageActivity.class);
                            in_user.putExtra("wowoid", wowoid);
                            launchActivity(in_user);
                        }
                    }
                });
                String head_id = rankModel.getMic_head_id();
                if (!StringUtil.isBlank(head_id)) {
                    //svga 头像
                    try {
                        // The URL is the part after the first "###"; for example, "x###y" gives
                        // heads[1] = "y". A value without the separator has no heads[1]. The
                        // resulting exception lands in the catch below, which shows the ring.
                        String[] heads = head_id.split("###");
                        SVGAParser parser = new SVGAParser(mContext);
                        // Decoding finishes later in onComplete or onError. Until one of them
                        // runs, the ring and SVGA visibility stay as they were before this call.
                        parser.decodeFromURL(new URL(heads[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(final SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaImageView.setImageDrawable(drawable);
                                    // On success the ring is hidden with GONE and the SVGA view is
                                    // shown. Every failure path does the reverse, using INVISIBLE
                                    // for the SVGA view.
                                    svgaImageView.startAnimation();
                                    ivRing.setVisibility(View.GONE);
                                    svgaImageView.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ivRing.setVisibility(View.VISIBLE);
                                    svgaImageView.setVisibility(View.INVISIBLE);
                                    try {
                                        // stopAnimation is called with the clear flag set. Its own
                                        // exceptions are caught so that a failure here cannot
                                        // escape the callback.
                                        svgaImageView.stopAnimation(true);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                ivRing.setVisibility(View.VISIBLE);
                                svgaImageView.setVisibility(View.INVISIBLE);
                                try {
                                    svgaImageView.stopAnimation(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ivRing.setVisibility(View.VISIBLE);
                        svgaImageView.setVisibility(View.INVISIBLE);
                        try {
                            svgaImageView.stopAnimation(true);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    //svga 清理
                    ivRing.setVisibility(View.VISIBLE);
                    svgaImageView.setVisibility(View.INVISIBLE);
                    try {
                        svgaImageView.stopAnimation(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                tvName.setText(R.string.rank_nothing);
                ivIcon.setImageResource(R.drawable.ic_defalt_head);
                ivRing.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.INVISIBLE);
                try {
                    svgaImageView.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Fills the podium slots from top3_list: slot one from index 0, slot two from index 1 and slot
     * three from index 2. A slot with no entry is left exactly as it was, because nothing is reset
     * here. A filled slot gets the avatar, nickname, VIP styling, sex icon, up to four medals, a
     * profile click and an optional animated head frame.
     */
    private void RefreshTop3() {
        RankModel model1_top = null;
        RankModel model2_top = null;
        RankModel model3_top = null;

        // The nested size checks keep each get in range. Example: two entries set model1_top and
        // model2_top and leave model3_top null.
        try {
            if (top3_list.size() > 0) {
                model1_top = top3_list.get(0);
                if (top3_list.size() > 1) {
                    model2_top = top3_list.get(1);
                    if (top3_list.size() > 2) {
                        model3_top = top3_list.get(2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model1_top != null) {
            loadCircleImage(model1_top.getIcon_url(), ivIconTop1, R.drawable.ic_defalt_head);
            tvNicknameTop1.setText(model1_top.getNickname());
            // With VIP info the nickname gets a gradient in the VIP colour and the VIP icon is
            // loaded. Without it, the colour is cleared and the icon is hidden, so a reused slot
            // sheds earlier styling.
            if (model1_top.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop1, model1_top.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, model1_top.getUser_vip_info_model().getVip_level_img(), ivVipIcon1);
                ivVipIcon1.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon1.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop1);
            }
            // Sex 1 selects the boy drawable. Every other value, including 0, selects the other
            // drawable.
            if (model1_top.getSex() == 1) {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop1.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop1.setVisibility(View.VISIBLE);
            showMedalInfo(getMedalInfoList(model1_top, 4), rvLevelOne);
            // First place shows a period label instead of a number, using the same position
            // mapping as the title.
            switch (mPosition) {
                case 1:
                    tvNumTop1.setText(R.string.rank_top_week);
                    break;
                case 2:
                    tvNumTop1.setText(R.string.rank_top_total);
                    break;
                default:
                    tvNumTop1.setText(R.string.rank_top_day);
                    break;
            }
            final String wowo_id = model1_top.getWowo_id();
            ivIconTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUser(wowo_id);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                // A blank mic_head_id, or an exception before decoding starts, sets the
                // list_head_one background. onError and exceptions inside onComplete set nothing
                // and leave the view as it was.
                if (!StringUtils.isEmpty(model1_top.getMic_head_id())) {
                    try {
                        // Same "###" split as in setLastInfo. heads[1] is the URL, and a missing
                        // part throws into the catch below.
                        String[] heads = model1_top.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(heads[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(final SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaHeadOne.setImageDrawable(drawable);
                                    svgaHeadOne.startAnimation();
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
                        svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                    }
                } else {
                    svgaHeadOne.setBackgroundResource(R.drawable.list_head_one);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model2_top != null) {
            loadCircleImage(model2_top.getIcon_url(), ivIconTop2, R.drawable.ic_defalt_head);
            tvNicknameTop2.setText(model2_top.getNickname());
            if (model2_top.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop2, model2_top.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, model2_top.getUser_vip_info_model().getVip_level_img(), ivVipIcon2);
                ivVipIcon2.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon2.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop2);
            }
            if (model2_top.getSex() == 1) {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop2.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop2.setVisibility(View.VISIBLE);
            showMedalInfo(getMedalInfoList(model2_top, 4), rvLevelTwo);
            // Second place shows the rank_top_gap text, a line break, and count_new as formatted
            // by getDecimalNumber. If that result is blank, "0" is shown instead.
            String gap_price = MyCommonUtil.getDecimalNumber(model2_top.getCount_new());
            if (!StringUtil.isBlank(gap_price)) {
                tvNumTop2.setText(getString(R.string.rank_top_gap) + "\n" + gap_price);
            } else {
                tvNumTop2.setText(getString(R.string.rank_top_gap) + "\n" + "0");
            }
            final String wowo_id = model2_top.getWowo_id();
            ivIconTop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUser(wowo_id);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                if (!StringUtils.isEmpty(model2_top.getMic_head_id())) {
                    try {
                        String[] heads = model2_top.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(heads[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(final SVGAVideoEntity videoItem) {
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
                } else {
                    svgaHeadTwo.setBackgroundResource(R.drawable.list_head_two);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Third place follows the same steps as second place, with its own views and the
        // list_head_three fallback.
        if (model3_top != null) {
            loadCircleImage(model3_top.getIcon_url(), ivIconTop3, R.drawable.ic_defalt_head);
            tvNicknameTop3.setText(model3_top.getNickname());
            if (model3_top.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tvNicknameTop3, model3_top.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, model3_top.getUser_vip_info_model().getVip_level_img(), ivVipIcon3);
                ivVipIcon3.setVisibility(View.VISIBLE);
            } else {
                ivVipIcon3.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tvNicknameTop3);
            }
            if (model3_top.getSex() == 1) {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSexTop3.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            ivSexTop3.setVisibility(View.VISIBLE);
            showMedalInfo(getMedalInfoList(model3_top, 4), rvLevelThree);
            String gap_price = MyCommonUtil.getDecimalNumber(model3_top.getCount_new());
            if (!StringUtil.isBlank(gap_price)) {
                tvNumTop3.setText(getString(R.string.rank_top_gap) + "\n" + gap_price);
            } else {
                tvNumTop3.setText(getString(R.string.rank_top_gap) + "\n" + "0");
            }
            final String wowo_id = model3_top.getWowo_id();
            ivIconTop3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUser(wowo_id);
                }
            });
            try {
                SVGAParser parser = new SVGAParser(mContext);
                if (!StringUtils.isEmpty(model3_top.getMic_head_id())) {
                    try {
                        String[] heads = model3_top.getMic_head_id().split("###");
                        parser.decodeFromURL(new URL(heads[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(final SVGAVideoEntity videoItem) {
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
                } else {
                    svgaHeadThree.setBackgroundResource(R.drawable.list_head_three);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minimum gap, in milliseconds, between two accepted profile clicks.
     */
    private final static long MIN_CLICK_DELAY_TIME = 600;
    /**
     * Time of the last accepted profile click. It is shared by onClickUser and the previous-period
     * avatar listeners.
     */
    private long clickTime = 0;//记录上一次点击的时间

    /**
     * Opens HUserPageActivity for the id at most once per 600 ms. Example: an accepted click at
     * t=1000 blocks a tap at t=1500, because 500 is not above 600, but accepts one at t=1601. An
     * empty id shows a toast instead and leaves clickTime unchanged, so the next tap is not
     * delayed.
     */
    private void onClickUser(String wowo_id) {
        if (System.currentTimeMillis() - clickTime > MIN_CLICK_DELAY_TIME) {
            if (TextUtils.isEmpty(wowo_id)) {
                showToast(getString(R.string.text_not_check_shenmiren));
                return;
            }
            clickTime = System.currentTimeMillis();
            Intent in_user = new Intent(mContext, HUserPageActivity.class);
            in_user.putExtra("wowoid", wowo_id);
            launchActivity(in_user);
        }
    }


    private void initPullRefreshLayout() {

    }

    private void getRankDate() {
        // Adds rank_index, date_index and room_id to the base parameters. The response comes back
        // under URL_GET_RANK_REQUEST.
        HashMap paramsMap = getBaseParams();
        paramsMap.put("rank_index", "" + ranktype);
        paramsMap.put("date_index", "" + mPosition);
        paramsMap.put("room_id", roomid);
        startHttp("POST", InterfaceAddress.URL_GET_RANK_LIST, paramsMap, URL_GET_RANK_REQUEST);
    }

    /**
     * 组装勋章
     */
    private List<MedalInfoModel> getMedalInfoList
    (RankModel rankModel, int limitTotal) {
        // Builds the medal list in a fixed order: the wealth, charm and online level images when
        // they are not blank, then the user's own medals. Example: three level images plus two
        // medals give five entries; with limitTotal 4 the result is wealth, charm, online and the
        // first medal.
        List<MedalInfoModel> medalInfoModelList = new ArrayList<>();
        if (rankModel != null) {
            String wealth_level_img = rankModel.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel mediaInfo = new MedalInfoModel();
                mediaInfo.setImg(wealth_level_img);
                medalInfoModelList.add(mediaInfo);
            }
            String charm_level_img = rankModel.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel mediaInfo = new MedalInfoModel();
                mediaInfo.setImg(charm_level_img);
                medalInfoModelList.add(mediaInfo);
            }
            String online_level_img = rankModel.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel mediaInfo = new MedalInfoModel();
                mediaInfo.setImg(online_level_img);
                medalInfoModelList.add(mediaInfo);
            }
            List<MedalInfoModel> user_medal = rankModel.getUser_medal();
            if (user_medal != null && user_medal.size() > 0) {
                medalInfoModelList.addAll(user_medal);
            }
        }
        List<MedalInfoModel> returnList;
        // subList returns a view backed by the full list, not a copy. A list with limitTotal
        // entries or fewer is returned whole.
        if (limitTotal < medalInfoModelList.size()) {
            //如果总数大于长度
            returnList = medalInfoModelList.subList(0, limitTotal);
        } else {
            returnList = medalInfoModelList;
        }
        return returnList;
    }

    /**
     * Each call installs a new horizontal LayoutManager and a new MedalInfoAdapter, so a refresh
     * replaces the medal rows rather than adding to them. A null RecyclerView is skipped.
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfoModels, RecyclerView recyclerView) {
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            MedalInfoAdapter adapter = new MedalInfoAdapter(mContext);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setNewData(medalInfoModels);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the six animations with the clear flag. unbind sits in finally, so the view fields
        // are nulled even when a stop call throws.
        try {
            svgaHeadOne.stopAnimation(true);
            svgaHeadTwo.stopAnimation(true);
            svgaHeadThree.stopAnimation(true);
            svgaLastHeadOne.stopAnimation(true);
            svgaLastHeadTwo.stopAnimation(true);
            svgaLastHeadThree.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ButterKnife.unbind(this);
        }


    }
}
