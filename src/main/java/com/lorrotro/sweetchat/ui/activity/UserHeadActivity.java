/*
 * Edits the signed-in user's own photo wall: it loads the wall from the server, shows it in a
 * four-column grid with drag support, and lets the user add, replace or delete photos through an
 * album picker and a bottom menu. Every server call carries a request code, and the single
 * mCallback routes each reply by that code to parsing and handling. photo_wall keeps a snapshot of
 * the last load to detect reordering. firstWall keeps the ids from the first non-empty load to
 * find photos added during the visit. Saving sends the new order, and leaving with added photos
 * first offers to share them.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;
import com.lorrotro.sweetchat.callback.SimpleItemTouchHelperCallback;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.PlaceholderEvent;
import com.lorrotro.sweetchat.event.RefreshPhotoWallEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.UserPhotoDragAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class UserHeadActivity extends BaseActivity {
    /**
     * Request codes that route each reply through initNetCallback. INT_PHOTO_SHARE has no parse
     * case, so its body always arrives null.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 700305;
    private static final int INT_PHOTO_WALL = 700307;
    private static final int INT_PHOTO_DEL = 700309;
    private static final int INT_PHOTO_CHANGE = 700310;
    private static final int INT_PHOTO_SHARE = 700311;

    View vBg;
    View vTop;
    RecyclerView rvHead;
    ImageView btnBack;
    TextView tvSave;
    RelativeLayout rlTop;
    TextView tvInfoOne;
    TextView tvInfoTwo;
    private UserPhotoDragAdapter changeAdapter;
    /**
     * Set to true by the replace item in showPhotoDialog and to false by the add tile;
     * onActivityResult reads it to choose changeIcon or uploadIcon.
     */
    private boolean addChange;//是否是 编辑
    /**
     * Id of the photo being replaced, set in showPhotoDialog and sent as photo_id by changeIcon.
     */
    private String photoId;
    /**
     * Copy of the grid contents from the last successful load, add tile included, used by
     * dataIsChange as the reference order.
     */
    private List<PhotoModel> photo_wall;
    /**
     * Ids from the first load that returned any photos, kept as strings for dataIsUpdate's
     * contains check.
     */
    private List<String> firstWall;
    /**
     * URL-encoded JSON array of new photos' img values, written by dataIsUpdate and sent by
     * shareWall.
     */
    private String sharePhoto;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_head);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initListener() {
        // Back checks for an unsaved order first, then for newly added photos. The outer catch
        // finishes, so an exception while building a dialog still closes the screen.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (dataIsChange()) {//未保存修改
                        HGoldTwoDialog gold = new HGoldTwoDialog(mContext);
                        gold.setInfo(getString(R.string.uset_head_save_no));
                        gold.setStrOk(getString(R.string.yes));
                        gold.setStrCancel(getString(R.string.dynamic_cancel));
                        gold.setCallBack(new GoldDialogCallBack() {
                            @Override
                            public void goldOk() {
                                // Confirming leaves without calling saveIcon, which discards the
                                // changed order.
                                finish();
                            }

                            @Override
                            public void goldCancel() {

                            }
                        });
                        gold.show();
                    } else if (dataIsUpdate()) {
                        HGoldTwoDialog gold = new HGoldTwoDialog(mContext);
                        gold.setInfo(getString(R.string.user_set_gift_wall));
                        gold.setStrOk(getString(R.string.plate_yes));
                        gold.setStrCancel(getString(R.string.plate_no));
                        gold.setCallBack(new GoldDialogCallBack() {
                            @Override
                            public void goldOk() {
                                // shareWall finishes from both its success and failure callbacks;
                                // only an exception thrown here finishes at once.
                                try {
                                    //分享 新旧对比，只取 新的照片
                                    shareWall();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    finish();
                                }
                            }

                            @Override
                            public void goldCancel() {
                                finish();
                            }
                        });
                        gold.show();
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存修改
                saveIcon();
            }
        });
    }

    @Override
    public void initAdapter() {
        // Four columns, and the add tile takes a grid cell like a photo.
        rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHead.setHasFixedSize(true);
        changeAdapter = new UserPhotoDragAdapter(mContext);
        changeAdapter.setCallBack(new UserPhotoCallBack() {
            @Override
            public void addPhoto() {
                // Clearing addChange makes the picked image a new upload rather than a
                // replacement.
                addChange = false;
                // 24577 is the request code that onActivityResult matches when it reads the picked
                // images.
                UtilsHelper.selectImageFromAlbum_ShowGif(mContext, 24577);
            }

            @Override
            public void selectPosition(int position) {
                if (changeAdapter != null) {
                    List<PhotoModel> data = changeAdapter.getData();
                    // Position is bounds-checked and items with a null id are ignored, so only
                    // those with an id open the replace and delete menu.
                    if (position < data.size()) {
                        PhotoModel model = data.get(position);
                        if (model != null) {
                            if (model.getId() != null) {
                                showPhotoDialog(model.getId());
                            }
                        }
                    }
                }
            }
        });
        changeAdapter.bindToRecyclerView(rvHead);
        // Attaches drag handling from SimpleItemTouchHelperCallback to the grid. The callback
        // wraps the same adapter whose data order dataIsChange and saveIcon read.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(changeAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvHead);

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Upload, delete and reorder replies share the string response type, and the wall
                // reply is a list of PhotoModel. Any other code, including the share request,
                // parses to null.
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                    case INT_PHOTO_DEL:
                    case INT_PHOTO_CHANGE:
                        return JSON.parseObject(json, ApiStringResponse.class);
                    case INT_PHOTO_WALL:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<PhotoModel>>() {});
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object body) {
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE: {
                        ApiStringResponse response = (ApiStringResponse) body;
                        if (response != null && response.isSuccessed()) {
                            // A successful upload or replacement reloads the wall so the grid and
                            // photo_wall match the server, and posts RefreshPhotoWallEvent for
                            // other listeners.
                            photoWall();
                            EventUtil.post(new RefreshPhotoWallEvent());
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;
                    }
                    case INT_PHOTO_WALL: {
                        ApiListResponse response = (ApiListResponse) body;
                        if (response != null && response.isSuccessed()) {
                            List<PhotoModel> result = response.getResult();
                            // data becomes the grid contents: the server's photos in their order,
                            // followed by the add tile when there is room.
                            List<PhotoModel> data = new ArrayList<>();
                            if (result != null) {
                                //增加 第8个为 "+" 判断
                                data.addAll(result);
                                // The add tile is appended only while there are fewer than 8
                                // photos, e.g. 7 photos give 8 items.
                                if (result.size() < 8) {
                                    PhotoModel add = new PhotoModel();
                                    add.setIsAdd("1");
                                    data.add(add);
                                    changeAdapter.setHasAdd(true);
                                } else {
                                    changeAdapter.setHasAdd(false);
                                }
                                // These thresholds count the add tile. Three photos give 4 items
                                // and show tvInfoOne, five photos give 6 and show tvInfoTwo, and
                                // eight photos give 8 with no tile and hide both.
                                if (data.size() < 5) {
                                    tvInfoTwo.setVisibility(View.GONE);
                                    tvInfoOne.setVisibility(View.VISIBLE);
                                } else if (data.size() < 8) {
                                    tvInfoOne.setVisibility(View.GONE);
                                    tvInfoTwo.setVisibility(View.VISIBLE);
                                } else {
                                    tvInfoTwo.setVisibility(View.GONE);
                                    tvInfoOne.setVisibility(View.GONE);
                                }


                                // Set only once, from the first load with photos, so reloads after
                                // uploads or deletes keep the same baseline for dataIsUpdate.
                                if (firstWall == null) {
                                    if (result.size() > 0) {
                                        firstWall = new ArrayList<>();
                                        for (PhotoModel m : result) {
                                            firstWall.add(m.getId() + "");
                                        }
                                    }
                                }
                            } else {
                                // With no result list the grid holds just the add tile and
                                // firstWall stays unset. The next load that returns photos then
                                // becomes the baseline, its new photos included.
                                PhotoModel add = new PhotoModel();
                                add.setIsAdd("1");
                                data.add(add);
                                changeAdapter.setHasAdd(true);
                            }
                            // photo_wall is a separate list from the one handed to the adapter,
                            // and it includes the add tile so its size can match the adapter's in
                            // dataIsChange.
                            photo_wall = new ArrayList<>(data);
                            changeAdapter.setNewData(data);
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;
                    }
                    case INT_PHOTO_DEL: {
                        ApiStringResponse response = (ApiStringResponse) body;
                        if (response != null && response.isSuccessed()) {
                            // A deletion reloads the wall the same way an upload does, which also
                            // re-decides whether the add tile is shown.
                            photoWall();
                            EventUtil.post(new RefreshPhotoWallEvent());
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;
                    }
                    case INT_PHOTO_CHANGE: {
                        ApiStringResponse response = (ApiStringResponse) body;
                        if (response != null && response.isSuccessed()) {
                            EventUtil.post(new RefreshPhotoWallEvent());
                            // A saved order notifies other listeners and closes the screen; the
                            // grid is not reloaded.
                            finish();
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;
                    }
                    case INT_PHOTO_SHARE: {
                        // The share reply is null from parsing and is not checked; the screen just
                        // closes.
                        finish();
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception errorMsg) {
                switch (requestCode) {
                    // A share failure still closes the screen, since the user has already pressed
                    // back.
                    case INT_PHOTO_SHARE: {
                        finish();
                        break;
                    }
                    default: {
                        // Other failures close the loading dialog and show a generic error,
                        // leaving the grid as it was.
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                    }
                }
            }
        };
    }

    @Override
    public void initValue() {
        // Loads the wall once at start; later loads follow successful uploads, replacements and
        // deletes.
        photoWall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        if (requestCode == 24577) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first picked image is used, and a missing or empty list is ignored.
                final ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                final GLImage image = images.get(0);
                if (addChange) {
                    //编辑头像
                    changeIcon(image.getPath());
                } else {
                    //添加头像
                    uploadIcon(image.getPath());
                }
            }
        } else if (requestCode == 24578) {
            // Handled like 24577 except that the result code is not checked; a non-null intent is
            // enough.
            if (data != null) {
                final ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                final GLImage image = images.get(0);
                if (addChange) {
                    //编辑头像
                    changeIcon(image.getPath());
                } else {
                    //添加头像
                    uploadIcon(image.getPath());
                }
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadIcon(String path) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        // Adding and replacing use the same endpoint and request code, so both take the same
        // success path; changeIcon differs only by sending photo_id.
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("type", "user_photo");
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, params, new File(path), REQUEST_UPLOAD_ICON_CODE);
    }

    /**
     * 上传头像
     */
    private void changeIcon(String path) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("type", "user_photo");
        // photoId was set by showPhotoDialog before the picker opened.
        params.put("photo_id", photoId);

        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, params, new File(path), REQUEST_UPLOAD_ICON_CODE);
    }

    /**
     * 删除头像
     */
    private void deleteIcon(String photo_id) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // Runs straight from the menu with no confirmation; a successful reply reloads the wall.
        params.put("id", photo_id);

        startHttp("POST", InterfaceAddress.URL_PHOTO_WALL_DEL,
                params, INT_PHOTO_DEL);
    }

    /**
     * 保存修改
     */
    private void saveIcon() {
        try {
            if (dataIsChange()) {
                if (changeAdapter != null) {
                    List<PhotoModel> data = changeAdapter.getData();
                    JSONArray jsonArray = new JSONArray();
                    // Each photo's position in the adapter list becomes its index_num. Entries
                    // with a null or empty id are skipped but still use up an index. For example,
                    // the order b, a gives [{id:b,index_num:0},{id:a,index_num:1}], which is then
                    // URL-encoded into the photos parameter.
                    for (int i = 0; i < data.size(); i++) {
                        PhotoModel m = data.get(i);
                        String id = m.getId();
                        if (!StringUtils.isEmpty(id)) {
                            JSONObject o = new JSONObject();
                            o.put("id", id);
                            o.put("index_num", i);
                            jsonArray.put(o);
                        }
                    }
                    HashMap params = getBaseParams();
                    params.put("user_id", mContext.getSafeUser().getUser_id());
                    params.put("photos", EncodeUtils.urlEncode(jsonArray.toString()));
                    startHttp("POST", InterfaceAddress.URL_PHOTO_WALL_CHANGE,
                            params, INT_PHOTO_CHANGE);
                }
            } else {
                // Nothing reordered means nothing to send, so saving just closes the screen.
                finish();
            }
        } catch (Exception e) {
            // An exception here is only logged and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * 获取自己照片墙
     */
    private void photoWall() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // Both ids are the current user's, so the request returns the user's own wall.
        params.put("to_wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_PHOTO_WALL,
                params, INT_PHOTO_WALL);
    }

    /**
     * 分享新增的照片
     */
    private void shareWall() {
        HashMap params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // sharePhoto must already hold the value dataIsUpdate built when the back handler called
        // it.
        params.put("photos", sharePhoto);
        startHttp("POST", InterfaceAddress.URL_PHOTO_WALL_SHARE,
                params, INT_PHOTO_SHARE);
    }

    /**
     * 显示照片的替换、删除菜单
     */
    private void showPhotoDialog(final String id) {
        HBottomDialog dialog = new HBottomDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        dialog.addSheetItem(getStrRes(R.string.msg_tv_image), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //选择图片进行替换
                        addChange = true;
                        photoId = id;
                        // Uses the same request code as adding; the addChange flag set above makes
                        // onActivityResult send the image to changeIcon.
                        UtilsHelper.selectImageFromAlbum_ShowGif(mContext, 24577);
                    }
                });

        dialog.addSheetItem(getStrRes(R.string.delete), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //删除图片
                        deleteIcon(id);
                    }
                });
        dialog.show();
    }

    /**
     * 判断数据是否有修改
     */
    private boolean dataIsChange() {
        try {
            // Compares ids position by position between photo_wall and the adapter data, skipping
            // snapshot entries with an empty id. It returns false when there is no snapshot, when
            // the sizes differ, or on an exception. For example, snapshot a, b, c against adapter
            // b, a, c differs at index 0 and returns true.
            if (photo_wall != null && photo_wall.size() > 0 && changeAdapter != null) {
                List<PhotoModel> data = changeAdapter.getData();
                if (photo_wall.size() == data.size()) {
                    for (int i = 0; i < photo_wall.size(); i++) {
                        PhotoModel m = photo_wall.get(i);
                        PhotoModel m1 = data.get(i);
                        String id = m.getId();
                        if (!StringUtils.isEmpty(id)) {
                            if (!id.equals(m1.getId())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断照片墙是否有新增照片，有则生成分享参数
     */
    private boolean dataIsUpdate() {
        try {
            if (firstWall != null && changeAdapter != null) {
                List<PhotoModel> data = changeAdapter.getData();
                // The size check counts every adapter item, the add tile included, and only gates
                // the scan. The scan's result decides the answer: for each id not in firstWall it
                // collects the photo's img. For example, baseline 1, 2 against adapter 1, 2, 3
                // yields one entry for photo 3, URL-encoded into sharePhoto.
                if (firstWall.size() < data.size()) {
                    JSONArray array = new JSONArray();
                    for (PhotoModel m : data) {
                        String id = m.getId();
                        if (!StringUtils.isEmpty(id)) {
                            if (!firstWall.contains(id)) {
                                JSONObject object = new JSONObject();
                                object.put("img", m.getImg());
                                array.put(object);
                            }
                        }
                    }
                    if (array.length() > 0) {
                        sharePhoto = EncodeUtils.urlEncode(array.toString());
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void placeholderEvent(PlaceholderEvent event) {

    }
}
