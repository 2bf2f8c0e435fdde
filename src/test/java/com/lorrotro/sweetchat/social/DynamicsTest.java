/*
 * Drives the Moments screens under Robolectric and checks both what they show and which requests
 * reach the server the tests share. Each test logs in and seeds data, either through the post
 * screen or by calling server routes with SocialSupport.call. It then opens the feed, detail, post
 * or notices screen and polls with waitUntil until the expected rows or toasts appear. The feed
 * helper is the common entry point: it waits for the all-feed fragment's list to hold an exact
 * number of rows and lays it out so rows can be fetched by position. Screen changes are read from
 * the shadow's next started intent, checked by class name and then launched with startActivity.
 */
package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.robolectric.RuntimeEnvironment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.friend.activity.HCommentMineActivity;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.ui.fragment.square.HDynamicsListFragment;
import com.lorrotro.sweetchat.ui.fragment.square.HTabDynamicsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/**
 * Dynamics from the Moments tab: post one, see it in the feed, like it, comment on it; the
 * rules on empty posts and comments, and deleting one's own dynamic.
 */
public class DynamicsTest extends StandInTestBase {

    /** The Moments tab's "all" feed once it has loaded count rows. */
    private static RecyclerView feed(BaseActivity main, int count) {
        // A one-slot array lets the lambda below hand back the list it finds, since a lambda may
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // Polls until the fragment exists, its view is created and its adapter holds exactly count
        // items; a feed holding more rows than expected keeps this wait from passing.
        waitUntil(() -> {
            HDynamicsListFragment fragment = SocialSupport.find(main.getSupportFragmentManager(), HDynamicsListFragment.class);
            // The null checks cover the time before the fragment is added and before its view is
            // inflated, when findViewById cannot yet be called.
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_list);
            return list[0] != null && list[0].getAdapter() instanceof BaseQuickAdapter
                    && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == count;
        });
        // Lays the list out so that findViewByPosition returns row views; callers fetch rows by
        // position right after this returns.
        SocialSupport.layout(list[0]);
        return list[0];
    }

    @Test
    public void postedDynamicShowsInFeedAndTakesLikesAndComments() {
        UserModel me = logIn("Alice");
        BaseActivity main = SocialSupport.moments();
        // Waiting for the empty feed first means the tab's first load is done before posting, so
        // the later wait for one row sees the reloaded feed.
        feed(main, 0);
        HTabDynamicsFragment dynamics = SocialSupport.find(main.getSupportFragmentManager(), HTabDynamicsFragment.class);
        dynamics.getView().findViewById(R.id.iv_btn_fabu).performClick();
        // The publish button starts the share screen; the intent is taken from the shadow and must
        // name HShareDynamicsActivity before it is launched.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HShareDynamicsActivity.class.getName(), next.getComponent().getClassName());
        Activity post = startActivity(next);
        ((EditText) post.findViewById(R.id.et_content)).setText("Hello world");
        post.findViewById(R.id.tv_send).performClick();
        // The share screen finishes once sending is done, so the create request has been recorded
        // by the time of the next assertion.
        waitUntil(post::isFinishing);
        // The first create request must carry the signed-in user's wowo_id.
        assertEquals(me.getWowo_id(), SocialSupport.requests(server, "/api/user_post/create").get(0).get("wowo_id"));

        RecyclerView list = feed(main, 1);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(SocialSupport.texts(row).contains("Hello world"));
        row.findViewById(R.id.iv_like).performClick();
        // Lays the list out again on each poll because the like reply rebinds row 0;
        // SocialSupport.texts joins view texts with '|', so "|1|" matches a view whose whole text
        // is 1, the count after this one like.
        waitUntil(() -> {
            SocialSupport.layout(list);
            return SocialSupport.texts(list.getLayoutManager().findViewByPosition(0)).contains("|1|");
        });

        row.findViewById(R.id.iv_comment).performClick();
        // Tapping the comment icon must start the detail screen, which is then launched from that
        // same intent.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HFriendItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity detail = startActivity(details);
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        // The detail list must show both the post text and its author's name before a comment is
        // typed.
        waitUntil(() -> SocialSupport.texts(comments).contains("Hello world") && SocialSupport.texts(comments).contains("Alice"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Nice one");
        detail.findViewById(R.id.tv_send).performClick();
        // The new comment adds a row, so the list is laid out again on each poll until its text
        // shows.
        waitUntil(() -> {
            SocialSupport.layout(comments);
            return SocialSupport.texts(comments).contains("Nice one");
        });
        // The comment request's content field must hold exactly what was typed.
        assertEquals("Nice one", SocialSupport.requests(server, "/api/user_post/comment").get(0).get("content"));
    }

    @Test
    public void twoQuickLikesPutEachReplyOnItsOwnRow() {
        UserModel me = logIn("Alice");
        // Both posts are created through the server route, so the feed opens with two rows and no
        // post screen is involved.
        SocialSupport.call(server, "/api/user_post/create", "wowo_id", me.getWowo_id(), "msg", "First");
        SocialSupport.call(server, "/api/user_post/create", "wowo_id", me.getWowo_id(), "msg", "Second");
        RecyclerView list = feed(SocialSupport.moments(), 2);
        // The unchecked cast gives access to FriendItemModel getters such as getLike_num and
        // getId.
        BaseQuickAdapter<FriendItemModel, ?> adapter = (BaseQuickAdapter<FriendItemModel, ?>) list.getAdapter();
        // Both likes are tapped before the first reply comes.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_like).performClick();
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_like).performClick();
        // Row 0's model must reach exactly one like from its own reply.
        waitUntil(() -> adapter.getItem(0).getLike_num() == 1);
        // The second row shows as many likes as the server holds for its dynamic.
        String second = String.valueOf(adapter.getItem(1).getId());
        // Counts the like requests naming row 1's id and waits until row 1's like_num equals that
        // count; a reply written onto the wrong row would leave row 1 at zero while one request
        // names it.
        waitUntil(() -> SocialSupport.requests(server, "/api/user_post/like").stream().filter(r -> second.equals(r.get("id"))).count()
                == adapter.getItem(1).getLike_num());
    }

    @Test
    public void followingPageLoadsWhenShownSoItHasPostsOfUsersFollowedSinceTheTabWasBuilt() {
        UserModel me = logIn("Alice");
        String bob = (String) store.addUser("Bob").get("wowo_id");
        SocialSupport.call(server, "/api/user_post/create", "wowo_id", bob, "msg", "Bob here");
        BaseActivity main = SocialSupport.moments();
        // Before the follow the all feed already shows the one post, by the second user.
        feed(main, 1);
        // Alice follows Bob after the tab was built, then turns to its Following page.
        SocialSupport.call(server, "/api/user/setUserelation", "wowo_id", me.getWowo_id(), "to_wowo_id", bob, "status", "1");
        HTabDynamicsFragment dynamics = SocialSupport.find(main.getSupportFragmentManager(), HTabDynamicsFragment.class);
        ((androidx.viewpager.widget.ViewPager) dynamics.getView().findViewById(R.id.msg_vp_id)).setCurrentItem(1);
        // Takes the pager's second child fragment and checks its type argument is 1, so the list
        // read below belongs to the Following page.
        androidx.fragment.app.Fragment following = dynamics.getChildFragmentManager().getFragments().get(1);
        assertEquals(1, following.getArguments().getInt("type"));
        RecyclerView list = following.getView().findViewById(R.id.rv_list);
        // The list can only hold the post if the page fetched after the follow; a page loaded when
        // the tab was built would have had none.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        SocialSupport.layout(list);
        assertTrue(SocialSupport.texts(list).contains("Bob here"));
    }

    @Test
    public void pageThatFailedToLoadIsAskedForAgainOnRetry() {
        logIn("Alice");
        String bob = (String) store.addUser("Bob").get("wowo_id");
        // Thirty posts are more than the first page holds, so the feed opens with 20 rows and a
        // load-more row.
        for (int i = 0; i < 30; i++) {
            SocialSupport.call(server, "/api/user_post/create", "wowo_id", bob, "msg", "Post " + i);
        }
        BaseActivity main = SocialSupport.moments();
        RecyclerView list = feed(main, 20);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolled to the end while the network is down, the load-more row asks for page 2 in vain.
        String address = System.getProperty("sweetchat.server");
        // Points the app at an address where the page-2 request fails; the wait on the network
        // error toast below confirms it failed.
        System.setProperty("sweetchat.server", "http://127.0.0.1:1");
        try {
            // Fetching the last adapter position brings the load-more row on screen, which starts
            // the page-2 load.
            SocialSupport.row(list, adapter.getItemCount() - 1);
            waitUntil(() -> main.getString(R.string.user_page_error_net).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so a failed wait cannot leave the following steps pointed at the
            // failing address.
            System.setProperty("sweetchat.server", address);
        }
        // Back online, a tap on the row asks again: the ten posts of page 2 come.
        SocialSupport.row(list, adapter.getItemCount() - 1).performClick();
        waitUntil(() -> {
            // The last row is fetched again on each poll so the load-more row stays bound; 20 rows
            // plus the 10 of page 2 make 30.
            SocialSupport.row(list, adapter.getItemCount() - 1);
            return adapter.getData().size() == 30;
        });
    }

    @Test
    public void videoDynamicShowsItsPlayerSizedToTheVideo() {
        logIn("Alice");
        // The app has no video picker: Bob's client posts the video.
        String bob = (String) store.addUser("Bob").get("wowo_id");
        // The video is 1280 wide and 720 high, so width exceeds height and the row takes its
        // landscape layout.
        SocialSupport.call(server, "/api/user_post/create", "wowo_id", bob, "video", "http://127.0.0.1/clip.mp4",
                "video_cover", "http://127.0.0.1/clip.png", "video_width", "1280", "video_height", "720");
        View row = feed(SocialSupport.moments(), 1).getLayoutManager().findViewByPosition(0);
        // A landscape video gets a 226 x 150 dp player that loops the clip.
        View frame = row.findViewById(R.id.fl_video);
        // dp2px converts at the test display's density, so the expected values are in pixels like
        // the layout params.
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(226), frame.getLayoutParams().width);
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(150), frame.getLayoutParams().height);
        cn.jzvd.Jzvd player = row.findViewById(R.id.videoplayer);
        // The player's data source must point at the posted video address.
        assertEquals("http://127.0.0.1/clip.mp4", String.valueOf(player.jzDataSource.getCurrentUrl()));
        assertTrue(player.jzDataSource.looping);
    }

    @Test
    public void photoTappedAfterAnEmptyImageAddressOpensTheViewerOnThatPhoto() {
        UserModel me = logIn("Alice");
        // create_photo takes the owner's user_id and the photos as a JSON array of two image
        // entries.
        SocialSupport.call(server, "/api/user_post/create_photo", "user_id", me.getUser_id(),
                "photos", "[{\"img\":\"http://127.0.0.1/a.png\"},{\"img\":\"http://127.0.0.1/b.png\"}]");
        BaseActivity main = SocialSupport.moments();
        RecyclerView list = feed(main, 1);
        // The model's own image list is read so it can be changed in place below.
        List<String> images = ((BaseQuickAdapter<FriendItemModel, ?>) list.getAdapter()).getItem(0).getImg_list();
        String tapped = images.get(0);
        // After the insert the list is empty entry, first photo, second photo, so the tapped photo
        // moves from index 0 to index 1 in the model.
        images.add(0, "");
        View cells = SocialSupport.row(list, 0).findViewById(R.id.multiImagView);
        ((ViewGroup) ((ViewGroup) cells).getChildAt(0)).getChildAt(1).performClick();
        Intent look = shadowOf(main).getNextStartedActivity();
        assertEquals(HLookPhotoActivity.class.getName(), look.getComponent().getClassName());
        // The viewer gets the photos as JSON under img_json and the start position under index.
        List<PhotoModel> photos = JSON.parseArray(look.getStringExtra("img_json"), PhotoModel.class);
        // The index must point at the tapped photo within img_json's list: with the empty entry
        // dropped that is index 0, with it kept it is index 1.
        assertEquals(tapped, photos.get(look.getIntExtra("index", -1)).getImg());
    }

    @Test
    public void emptyPostOrCommentIsNotSentAndOwnDynamicCanBeDeleted() {
        UserModel me = logIn("Alice");
        // The share screen is opened directly, not through the feed's publish button.
        Activity post = startActivity(new Intent(RuntimeEnvironment.getApplication(), HShareDynamicsActivity.class));
        ((EditText) post.findViewById(R.id.et_content)).setText("   ");
        post.findViewById(R.id.tv_send).performClick();
        // Idling the main looper lets the toast from the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Write something or add a photo", ShadowToast.getTextOfLatestToast());
        // A blank post must not reach the create route at all.
        assertTrue(SocialSupport.requests(server, "/api/user_post/create").isEmpty());

        ((EditText) post.findViewById(R.id.et_content)).setText("Mine");
        post.findViewById(R.id.tv_send).performClick();
        waitUntil(post::isFinishing);
        // Opens the detail of dynamic id 1, which the test takes to be the post just made; the
        // same intent is reused after the delete.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HFriendItemDetailsActivity.class).putExtra("id", 1);
        Activity detail = startActivity(open);
        waitUntil(() -> SocialSupport.texts(detail.findViewById(R.id.rv_list)).contains("Mine"));
        // Sending with the comment field untouched must give the toast and send nothing.
        detail.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a comment", ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/user_post/comment").isEmpty());

        // Alice's own dynamic offers Delete; deleting it closes the screen and empties the feed.
        detail.findViewById(R.id.rl_more).performClick();
        // Idling lets the menu dialog fragment be committed before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment menu = (androidx.fragment.app.DialogFragment)
                ((HFriendItemDetailsActivity) detail).getSupportFragmentManager().findFragmentByTag("dynamicBottomDialog");
        // The report entry is hidden because the dynamic belongs to the signed-in user.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.tv_report).getVisibility());
        menu.getView().findViewById(R.id.tv_delete).performClick();
        waitUntil(detail::isFinishing);
        // The delete request must carry the owner's wowo_id.
        assertEquals(me.getWowo_id(), SocialSupport.requests(server, "/api/user_post/deletePost").get(0).get("wowo_id"));
        Activity again = startActivity(open);
        // Reopening the deleted dynamic must end with the screen finishing on its own.
        waitUntil(again::isFinishing);
    }

    @Test
    public void photoPostIsUploadedAndOthersLikesAndCommentsReachMyNotices() {
        logIn("Alice");
        String bob = (String) store.addUser("Bob").get("wowo_id");
        Activity post = startActivity(new Intent(RuntimeEnvironment.getApplication(), HShareDynamicsActivity.class));
        RecyclerView grid = post.findViewById(R.id.rv_img);
        // The image grid is laid out so its position 0 cell, the add cell, can be fetched.
        SocialSupport.layout(grid);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.add_rel).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        assertEquals(HImageGridActivity.class.getName(), pick.getComponent().getClassName());
        java.io.File photo = SocialSupport.photo("beach");
        SocialSupport.inGallery(photo);
        // receiveResult hands the picked photo back to the share screen as an OK result of the
        // picker intent it started.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, SocialSupport.picked(photo));
        // A photo alone is a post.
        post.findViewById(R.id.tv_send).performClick();
        waitUntil(post::isFinishing);
        // The photo travels as the multipart field img_list_1 of the first create request; its
        // file name and byte length are checked.
        server.ApiRequest.FilePart sent = SocialSupport.requests(server, "/api/user_post/create").get(0).file("img_list_1");
        assertEquals(photo.getName(), sent.fileName());
        assertEquals(7, sent.bytes().length);

        // Bob likes and comments on it; Alice's notices list both.
        SocialSupport.call(server, "/api/user_post/like", "wowo_id", bob, "id", "1");
        SocialSupport.call(server, "/api/user_post/comment", "wowo_id", bob, "id", "1", "content", "Great");
        Activity notices = startActivity(new Intent(RuntimeEnvironment.getApplication(), HCommentMineActivity.class));
        RecyclerView list = notices.findViewById(R.id.rv_list);
        // All three texts must show at once; the list is laid out on each poll as the notices
        // load.
        waitUntil(() -> {
            SocialSupport.layout(list);
            String shown = SocialSupport.texts(list);
            return shown.contains("commented on you:Great") && shown.contains("liked your post") && shown.contains("Bob");
        });
    }
}
