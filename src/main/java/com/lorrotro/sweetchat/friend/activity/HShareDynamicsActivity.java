/*
 * Lets the user write a post, pick photos for it and upload both in a single request. mPaths is
 * the single list of picked photos: initParam may seed it, onActivityResult adds to it,
 * onRemoveShareImg takes from it, and showImages rebuilds the grid from it after each change.
 * initAdapter needs rvImg from initView and the seeded path from initParam, so both must run
 * before it. send starts the upload under the URL_SEND_DYNAMIC request code, and the callback from
 * initNetCallback parses the reply, clears the sending flag and either closes the screen or shows
 * the server's message.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.adapter.ShareGridAdapter;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.ShareImgModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.friend.inter.ShareImgCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Posts a dynamic: text and up to MAX_IMG photos from the album (extras "shwo_photo_path" and
 * "shwo_share_content" pre-fill a photo and the text). A post with neither is not sent; a sent
 * one refreshes the feeds and closes the screen.
 */
public class HShareDynamicsActivity extends BaseActivity implements ShareImgCallBack {

    /**
     * Caps mPaths: showImages drops the add cell at this count, and onActivityResult stops adding
     * there; with 7 picked and 4 more chosen, only the first 2 are added.
     */
    static final int MAX_IMG = 9;
    /**
     * Request code of the album picker; onActivityResult only accepts results carrying it.
     */
    private static final int REQUEST_PICK = 707001;
    /**
     * Request code of the upload; onParseCallback parses only replies carrying it and returns null
     * for any other code.
     */
    private static final int URL_SEND_DYNAMIC = 707002;

    private EditText etContent;
    private RecyclerView rvImg;
    private ShareGridAdapter mAdapter;
    /** The picked photo paths, in order. */
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Blocks a second upload while one is running; send sets it, and both the success and failure
     * callbacks clear it.
     */
    private boolean sending;

    @Override
    public void initParam() {
        // A photo path passed in by the caller becomes the first picked photo before the grid is
        // built.
        String path = getIntent().getStringExtra("shwo_photo_path");
        if (!TextUtils.isEmpty(path)) {
            mPaths.add(path);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_dynamics);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        etContent = findViewById(R.id.et_content);
        rvImg = findViewById(R.id.rv_img);
        String content = getIntent().getStringExtra("shwo_share_content");
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }
    }

    @Override
    public void initAdapter() {
        // The adapter starts empty; showImages fills it from mPaths just below.
        mAdapter = new ShareGridAdapter(mContext, new ArrayList<ShareImgModel>(), this);
        // Three columns, so a full set of 9 photos fills three rows, while fewer photos leave the
        // add cell after them.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(mAdapter);
        showImages();
    }

    /** The photos, then the "add" cell while fewer than MAX_IMG are picked. */
    private void showImages() {
        // Rebuilt from scratch on every change; the trailing add cell is a ShareImgModel with a
        // null path, so 3 photos give 4 items and 9 give 9.
        List<ShareImgModel> list = new ArrayList<>();
        for (String path : mPaths) {
            ShareImgModel model = new ShareImgModel();
            model.setPath(path);
            list.add(model);
        }
        if (mPaths.size() < MAX_IMG) {
            list.add(new ShareImgModel());
        }
        mAdapter.setNewData(list);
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
                send();
            }
        });
    }

    private void send() {
        // Trimmed, so text of only spaces counts as empty and a post with no photos is refused.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty() && mPaths.isEmpty()) {
            showToast(getStrRes(R.string.social_dynamic_empty));
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("msg", content);
        // The voice fields go out empty because this screen attaches no sound.
        params.put("sound", "");
        params.put("sound_time", "");
        // Files keep the order of mPaths; the paths are not checked for existence here.
        List<File> files = new ArrayList<>();
        for (String path : mPaths) {
            files.add(new File(path));
        }
        startMutilImgUploadPic(InterfaceAddress.URL_SEND_DYNAMIC, params, files, URL_SEND_DYNAMIC);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == URL_SEND_DYNAMIC) {
                    return JSON.parseObject(result, new TypeReference<ApiObjResponse<FriendItemModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // The dialog and the flag are reset whatever the server answered, so a rejected
                // post can be sent again.
                closeLoadingDialog();
                sending = false;
                ApiObjResponse<FriendItemModel> api = (ApiObjResponse<FriendItemModel>) response;
                // Only an accepted post refreshes the feeds and closes the screen; a null reply
                // closes the dialog and shows nothing.
                if (api != null && api.isSuccessed()) {
                    EventUtil.post(new EventRefreshList());
                    finish();
                } else if (api != null) {
                    showToast(api.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                sending = false;
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
    }

    @Override
    public void onAddShareImg() {
        // The picked images come back to onActivityResult under REQUEST_PICK.
        UtilsHelper.selectImageFromAlbum(mContext, REQUEST_PICK, false, true, true, "");
    }

    @Override
    public void onLookUpShareImg(int position) {
        // The viewer gets only the real photos, so a photo cell's position is also its index here,
        // since the add cell always comes last.
        List<PhotoModel> photos = new ArrayList<>();
        for (String path : mPaths) {
            PhotoModel model = new PhotoModel();
            model.setImg(path);
            photos.add(model);
        }
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        intent.putExtra("img_json", BaseJson.toJson(photos));
        intent.putExtra("index", position);
        launchActivity(intent);
    }

    @Override
    public void onRemoveShareImg(ShareImgModel model) {
        // Removes the first equal path, so if the same photo was picked twice only one copy goes.
        mPaths.remove(model.getPath());
        showImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves mPaths unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                for (GLImage image : images) {
                    // Empty paths are skipped and the cap is checked for each image; duplicate
                    // paths are not filtered.
                    if (mPaths.size() < MAX_IMG && !TextUtils.isEmpty(image.getPath())) {
                        mPaths.add(image.getPath());
                    }
                }
                showImages();
            }
        }
    }
}
