/*
 * Shows one dynamic as a header row above its liker list and its comment list, and acts on them
 * through the callbacks of the row adapters. Every network call goes through startHttp with its
 * own request code, and mCallback parses and dispatches each answer by that code. refreshAll loads
 * the dynamic, the comments and the likes together. Sending or deleting a comment reloads all
 * three, a dynamic like reloads the dynamic and its likers, and a comment like patches one row.
 * The reply target (replyTo) and the pending comment like (likedCommentPosition) are the state
 * shared between taps and answers.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.adapter.CommentAdapter;
import com.lorrotro.sweetchat.friend.adapter.DynamicItemAdapter;
import com.lorrotro.sweetchat.friend.adapter.LikeDetailAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * One dynamic (extra "id") with the users who liked it and its comments: like the dynamic or a
 * comment, comment or reply (an empty comment is not sent), delete one's own dynamic or comment,
 * report others'.
 */
public class HFriendItemDetailsActivity extends BaseActivity implements DynamicItemCallBack, CommentItemCallBack {

    /**
     * Each request code picks the parser in onParseCallback and the branch in onSuccessCallback. A
     * dynamic like shares the dynamic parser because its answer is handled as the updated dynamic,
     * and both deletes share the plain string parser.
     */
    private static final int URL_GET_DYNAMIC = 706001;
    private static final int URL_GET_COMMENTS = 706002;
    private static final int URL_GET_LIKES = 706003;
    private static final int URL_SEND_COMMENT = 706004;
    private static final int URL_LIKE_DYNAMIC = 706005;
    private static final int URL_LIKE_COMMENT = 706006;
    private static final int URL_DELETE_DYNAMIC = 706007;
    private static final int URL_DELETE_COMMENT = 706008;

    /**
     * Id of the dynamic from the launching intent, or 0 when the extra is absent. It is sent as
     * "id" when loading the dynamic, its comments and its likes.
     */
    private int postId;
    /**
     * Last dynamic loaded from the server; it is null until the first successful URL_GET_DYNAMIC,
     * and onReport for comments reads its author.
     */
    private FriendItemModel dynamic;
    /** The comment being replied to (0: commenting on the dynamic). */
    private int replyTo;
    /**
     * Adapter position of the comment whose like is in flight, or -1 when none. It blocks a second
     * comment like until the first is answered, and it is reset on any answer or failure of that
     * request.
     */
    private int likedCommentPosition = -1;

    private RecyclerView rvList;
    private EditText etComment;
    private DynamicItemAdapter mDynamicAdapter;
    private LikeDetailAdapter mLikeAdapter;
    private CommentAdapter mCommentAdapter;

    @Override
    public void initParam() {
        postId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_friend_item_details);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        rvList = findViewById(R.id.rv_list);
        etComment = findViewById(R.id.et_comment);
    }

    @Override
    public void initAdapter() {
        // The header holds two nested lists: the dynamic itself (one row) and its likers. It is
        // added to the comment adapter, so everything scrolls as one list with the comments below.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_friend_item_details, null);
        RecyclerView rvDynamic = header.findViewById(R.id.rv_dynamic);
        rvDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicAdapter = new DynamicItemAdapter(mContext, new ArrayList<FriendItemModel>(), this, true);
        rvDynamic.setAdapter(mDynamicAdapter);
        RecyclerView rvLike = header.findViewById(R.id.rv_like);
        rvLike.setLayoutManager(new LinearLayoutManager(mContext));
        mLikeAdapter = new LikeDetailAdapter(mContext, new ArrayList<LikeRoleModel>());
        rvLike.setAdapter(mLikeAdapter);

        // This activity also handles the comment rows through CommentItemCallBack.
        mCommentAdapter = new CommentAdapter(mContext, new ArrayList<CommentModel>(), this);
        mCommentAdapter.addHeaderView(header);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mCommentAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                switch (reqCode) {
                    case URL_GET_DYNAMIC:
                    case URL_LIKE_DYNAMIC:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<FriendItemModel>>() {
                        });
                    case URL_GET_COMMENTS:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<CommentModel>>() {
                        });
                    case URL_GET_LIKES:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<LikeRoleModel>>() {
                        });
                    case URL_SEND_COMMENT:
                    case URL_LIKE_COMMENT:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<CommentModel>>() {
                        });
                    case URL_DELETE_DYNAMIC:
                    case URL_DELETE_COMMENT:
                        return JSON.parseObject(result, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Closed for every answer, even for requests that showed no loading dialog, such
                // as loads and likes.
                closeLoadingDialog();
                switch (reqCode) {
                    case URL_GET_DYNAMIC:
                    case URL_LIKE_DYNAMIC: {
                        ApiObjResponse<FriendItemModel> api = (ApiObjResponse<FriendItemModel>) response;
                        // Both a load and a like replace the single header row with the returned
                        // dynamic, which updates its like count and like state.
                        if (api != null && api.isSuccessed() && api.getResult() != null) {
                            dynamic = api.getResult();
                            List<FriendItemModel> one = new ArrayList<>();
                            one.add(dynamic);
                            mDynamicAdapter.setNewData(one);
                            // Only after a like: the liker list is reloaded, and EventRefreshList
                            // is posted for other list screens.
                            if (reqCode == URL_LIKE_DYNAMIC) {
                                getLikes();
                                EventUtil.post(new EventRefreshList());
                            }
                        } else if (api != null) {
                            showToast(api.getMsg());
                            // A dynamic that cannot be loaded closes the screen; a failed like
                            // only shows the server message.
                            if (reqCode == URL_GET_DYNAMIC) {
                                finish();
                            }
                        }
                        break;
                    }
                    case URL_GET_COMMENTS: {
                        ApiListResponse<CommentModel> api = (ApiListResponse<CommentModel>) response;
                        // An unsuccessful answer leaves the shown comment rows unchanged.
                        if (api != null && api.isSuccessed()) {
                            mCommentAdapter.setNewData(api.getResult());
                        }
                        break;
                    }
                    case URL_GET_LIKES: {
                        ApiListResponse<LikeRoleModel> api = (ApiListResponse<LikeRoleModel>) response;
                        if (api != null && api.isSuccessed()) {
                            mLikeAdapter.setNewData(api.getResult());
                        }
                        break;
                    }
                    case URL_SEND_COMMENT: {
                        ApiObjResponse<CommentModel> api = (ApiObjResponse<CommentModel>) response;
                        if (api != null && api.isSuccessed()) {
                            etComment.setText("");
                            // After sending, the target goes back to the dynamic and all three
                            // parts are reloaded, so the new comment appears.
                            setReplyTo(null);
                            refreshAll();
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    case URL_LIKE_COMMENT: {
                        ApiObjResponse<CommentModel> api = (ApiObjResponse<CommentModel>) response;
                        // The stored position is checked against the current list size, because a
                        // reload between the tap and the answer can replace the comment list.
                        if (api != null && api.isSuccessed() && api.getResult() != null
                                && likedCommentPosition >= 0 && likedCommentPosition < mCommentAdapter.getData().size()) {
                            // Only the like fields are patched in place; the rest of the row keeps
                            // its loaded values.
                            CommentModel comment = mCommentAdapter.getData().get(likedCommentPosition);
                            comment.setIs_like(api.getResult().getIs_like());
                            comment.setLike_num(api.getResult().getLike_num());
                            // Row 0 is the header with the dynamic.
                            mCommentAdapter.notifyItemChanged(likedCommentPosition + 1);
                        }
                        // Reset on every answer, so the next comment like is accepted.
                        likedCommentPosition = -1;
                        break;
                    }
                    case URL_DELETE_DYNAMIC: {
                        ApiStringResponse api = (ApiStringResponse) response;
                        if (api != null && api.isSuccessed()) {
                            showToast(getStrRes(R.string.social_deleted));
                            // Posts EventRefreshList for listening list screens, then closes this
                            // screen because its dynamic is gone.
                            EventUtil.post(new EventRefreshList());
                            finish();
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    case URL_DELETE_COMMENT: {
                        ApiStringResponse api = (ApiStringResponse) response;
                        if (api != null && api.isSuccessed()) {
                            // A deleted comment is removed by reloading the dynamic, the comments
                            // and the likes, not by editing the list.
                            refreshAll();
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                // Without this reset, a failed comment like would block all later comment likes.
                if (reqCode == URL_LIKE_COMMENT) {
                    likedCommentPosition = -1;
                }
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        refreshAll();
    }

    /**
     * Sends the three loads one after another without waiting. Each answer fills its own part on
     * its own, so they may arrive in any order.
     */
    private void refreshAll() {
        HashMap<String, String> params = postParams(postId);
        startHttp("POST", InterfaceAddress.URL_SINGLE_DYNAMICS, params, URL_GET_DYNAMIC);
        startHttp("POST", InterfaceAddress.URL_COMMENT_LIST, postParams(postId), URL_GET_COMMENTS);
        getLikes();
    }

    private void getLikes() {
        startHttp("POST", InterfaceAddress.URL_GET_LIKE_LIST, postParams(postId), URL_GET_LIKES);
    }

    /** The sender and the id of the dynamic or comment a request is about. */
    private HashMap<String, String> postParams(int id) {
        // getBaseParams supplies the shared fields, and wowo_id is always the current user. id is
        // whatever the caller passes: the dynamic id for the dynamic, its comments, its likes and
        // its deletion, or a comment id for a comment like or deletion.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("id", String.valueOf(id));
        return params;
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        // The content was trimmed first, so a message of spaces alone counts as empty and no
        // request is made.
        if (content.isEmpty()) {
            showToast(getStrRes(R.string.social_comment_empty));
            return;
        }
        showLoadingDialog();
        HashMap<String, String> params = postParams(postId);
        params.put("content", content);
        // replyTo is 0 for a comment on the dynamic; otherwise it is the id of the comment
        // answered, for example 42 after tapping reply on comment 42.
        params.put("reply_to", String.valueOf(replyTo));
        startHttp("POST", InterfaceAddress.URL_SEND_COMMENT_LIST, params, URL_SEND_COMMENT);
    }

    /** Replies go to comment; null comments on the dynamic again. */
    private void setReplyTo(CommentModel comment) {
        // The hint shows which target is active: the plain comment hint, or the reply hint
        // formatted with that comment author's nickname.
        replyTo = comment == null ? 0 : comment.getId();
        etComment.setHint(comment == null ? getStrRes(R.string.social_comment_hint)
                : getString(R.string.social_reply_hint, comment.getNickname()));
    }

    // ---- the dynamic ----

    @Override
    public void onEnterRoom(String roomId) {
        // Only the room id is filled in before the model is serialized for ReadyJoinRoomEvent.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(roomId);
        EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));
    }

    @Override
    public void onEnterUserInfo(String wowoId) {
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        launchActivity(intent);
    }

    @Override
    public void onReport(final FriendItemModel item, int position) {
        // For the dynamic, the owner and the reported user are both its author, and the id is the
        // item's own id.
        showBottomMenu(String.valueOf(item.getId()), item.getWowoid(), item.getWowoid(), URL_DELETE_DYNAMIC, InterfaceAddress.URL_DELETE_DYNAMIC);
    }

    @Override
    public void onComment(FriendItemModel item, int position) {
        // Tapping comment on the dynamic drops any pending reply target before the input gets
        // focus.
        setReplyTo(null);
        etComment.requestFocus();
    }

    @Override
    public void onAssist(FriendItemModel item, int position) {
        // Uses postId, not the tapped item, because the header row only ever holds this dynamic.
        startHttp("POST", InterfaceAddress.URL_DYNAMIC_LIKE, postParams(postId), URL_LIKE_DYNAMIC);
    }

    @Override
    public void onPlaySound(View view, final AnimationDrawable drawable, final ImageView ivPlay, TextView tvSoundTime,
                            String url, long duration, int position) {
        MediaManager manager = MediaManager.getInstance();
        // If any sound is already playing, this clip or another, it is stopped and nothing new
        // starts; a second tap is needed to play.
        if (manager.isPlaying()) {
            manager.stop();
            drawable.stop();
            ivPlay.setSelected(false);
            return;
        }
        // The animation runs until playback completes or fails, and both paths stop it and clear
        // the button's selected state.
        drawable.start();
        manager.playSound(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                drawable.stop();
                ivPlay.setSelected(false);
            }
        }, new MediaManager.OnPlayInter() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onError(String error) {
                drawable.stop();
                ivPlay.setSelected(false);
            }
        });
    }

    @Override
    public void onPlayVideo(FriendItemModel item, boolean play) {
        // Audio is stopped whatever the value of play is, so a voice clip is stopped when the
        // video is touched.
        MediaManager.getInstance().stop();
    }

    // ---- the comments ----

    @Override
    public void onReport(String wowoId, int commentId, int position) {
        // dynamic is null until the dynamic has loaded; then author is null and the owner falls
        // back to the commenter.
        String author = dynamic == null ? null : dynamic.getWowoid();
        // The dynamic's author may delete any comment under it, as the commenter may.
        String owner = getSafeUser().getWowo_id().equals(author) ? author : wowoId;
        // Example: if the current user wrote the dynamic, owner is that user even for another
        // person's comment. Otherwise owner is the commenter. The report always names the
        // commenter.
        showBottomMenu(String.valueOf(commentId), owner, wowoId, URL_DELETE_COMMENT, InterfaceAddress.URL_DELETE_COMMENT);
    }

    @Override
    public void onComment(CommentModel item, int position, int type) {
        // Replying targets this comment's id and changes the hint, until the comment is sent or
        // the dynamic's comment button is tapped.
        setReplyTo(item);
        etComment.requestFocus();
    }

    @Override
    public void onAssist(View view, CommentModel item, int position) {
        // One comment like at a time: taps are ignored while an answer is awaited.
        if (likedCommentPosition >= 0) {
            return;
        }
        likedCommentPosition = position;
        // The comment's id, not postId, is sent as id.
        startHttp("POST", InterfaceAddress.URL_COMMENT_LIKE, postParams(item.getId()), URL_LIKE_COMMENT);
    }

    /** Report (reported user) or delete (when owner is oneself) the item id. */
    private void showBottomMenu(final String id, String owner, final String reported, final int deleteCode, final String deleteUrl) {
        DialogManagerUtil.getInstance().showDynamicBottomDialog(mContext, id, owner, new DynamicBottomCallBack() {
            @Override
            public void report() {
                Intent intent = new Intent(mContext, HJuBaoActivity.class);
                intent.putExtra("towowoid", reported);
                launchActivity(intent);
            }

            @Override
            public void delete() {
                showLoadingDialog();
                // id came from String.valueOf of an int, so it parses back to the same number for
                // postParams.
                startHttp("POST", deleteUrl, postParams(Integer.parseInt(id)), deleteCode);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases every video player and stops any sound, so nothing keeps
        // playing in the background.
        Jzvd.releaseAllVideos();
        MediaManager.getInstance().stop();
    }
}
