/*
 * Screen for creating a chat room: it collects a name, a notice, a cover image, a theme and a room
 * type, and type 11 adds a host switch and a mode choice. Theme and room-type lists are fetched
 * through startHttp, parsed in mCallback by request code, and shown in two grids. On save, the
 * name is checked, the audio-recording permission is requested, and then goPhoto either uploads
 * the picked cover first or goes straight to goCreate. goCreate posts a CreateRoomEvent and closes
 * the screen. State such as room_type, room_icon and sing_type is shared between the click
 * handlers, the network callbacks and goCreate.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RoomCreateSingCallBack;
import com.lorrotro.sweetchat.callback.RoomCreateTypeCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.CreateRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RoomTypeModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.RoomCreateTypeAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomThemeAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.RoomCreateSingPopWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HCreateRoomActivity extends BaseActivity {

    /**
     * Package-private so that HCreateRoomActivity$$ViewBinder can assign them. They are null until
     * ButterKnife.bind runs.
     */
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    EditText etRoomname;
    ImageView ivFm;
    RelativeLayout rlFm;
    EditText etRoomnotice;
    RecyclerView rvTheme;
    TextView tvSave;
    TextView tvNoticeTitle;
    TextView tvTheme;
    View vTop;
    View vBg;
    View vRoomCreateLine;
    TextView tvRoomCreatePreside;
    View vRoomCreateLineOne;
    RelativeLayout rlRoomCreateMo;
    TextView tvRoomCreateMo;
    TextView tvRoomType;
    RecyclerView rvRoomType;

    private RoomThemeAdapter roomThemeAdapter;
    private RoomCreateTypeAdapter typeAdapter;
    private List<CategoryModel> list;


    /**
     * 10 is the fallback when initParam cannot read a value. Only 11 reveals the host and mode
     * rows and adds preside_flag and sing_type to the event.
     */
    private int room_type = 10;
    /**
     * Filled only by a non-empty upload result (request 999992). If no cover was picked, the event
     * carries the empty default.
     */
    private String room_icon = "";
    /**
     * Local path of the picked cover. Empty means goPhoto skips the upload.
     */
    String fm_img_path = "";
    private RoomCreateSingPopWindow popWindow;
    /**
     * Starts as "1" in initView and is changed only by the mode popup. It is sent only when
     * room_type is 11.
     */
    private String sing_type;

    @Override
    public void initParam() {
        // The intent extra wins, and the user's stored room type is the default. Any exception
        // here leaves room_type at 10.
        try {
            room_type = getIntent().getIntExtra("room_type", mContext.getUser_2().getRoom_type());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens, so the form keeps its
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_create_room_new);
        ButterKnife.bind(this);

        setStatusBarColor(vBg, vTop);

        // The preview starts with the user's own icon with 7dp rounded corners. room_icon is not
        // set from this image.
        loadRoundImage(mUser.getIcon_url(), ivFm, SizeUtils.dp2px(7));

        rvTheme.setVisibility(View.VISIBLE);
        tvTheme.setVisibility(View.VISIBLE);
        // The theme request sends room_type as it stands now. A later type change in the grid does
        // not refetch the themes.
        GetRoomThemeList();


        // The host switch starts selected, which goCreate sends as preside_flag "1".
        tvRoomCreatePreside.setSelected(true);
        sing_type = "1";
        tvRoomCreateMo.setText(R.string.room_create_ziyou);
        initType();
    }

    @Override
    public void initListener() {
        rlFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back in onActivityResult under SELECT_PHOTO.
                selectImageFromAlbum(mContext, SELECT_PHOTO);
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name after UtilsHelper.replaceBlank must be non-empty. Otherwise a toast is
                // shown and nothing is requested or sent.
                if (!StringUtils.isEmpty(UtilsHelper.replaceBlank(etRoomname.getText().toString()))) {
                    ToPermission();
                } else showToast(mContext.getStrRes(R.string.bixuanxinxibunengwei_0a2bed02f156a1bd73522309bce8a81b));
            }
        });

        tvRoomCreatePreside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state. goCreate reads this state later to pick preside_flag.
                if (tvRoomCreatePreside.isSelected()) {
                    tvRoomCreatePreside.setSelected(false);
                } else tvRoomCreatePreside.setSelected(true);
            }
        });
        rlRoomCreateMo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initPop builds the popup only on the first tap and reuses it afterwards.
                initPop();
                popWindow.showAsDropDown(tvRoomCreateMo);
            }
        });
    }

    @Override
    public void initAdapter() {
        // list is assigned only by the theme response, so the adapter receives its rows later
        // through setNewData.
        roomThemeAdapter = new RoomThemeAdapter(mContext, list);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvTheme.setHasFixedSize(true);
        rvTheme.setLayoutManager(layoutManager);
        rvTheme.setAdapter(roomThemeAdapter);


        typeAdapter = new RoomCreateTypeAdapter(mContext);
        // A tap on a type stores it, moves the adapter's highlight, redraws the grid and reapplies
        // the type-11 visibility through initType.
        typeAdapter.setCallBack(new RoomCreateTypeCallBack() {
            @Override
            public void select(int type) {
                room_type = type;
                typeAdapter.setRoomType(type);
                typeAdapter.notifyDataSetChanged();
                initType();
            }
        });
        rvRoomType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRoomType.setHasFixedSize(true);
        rvRoomType.setAdapter(typeAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String httpResult) throws IOException {
                // Whatever this returns is passed to onSuccessCallback as httpParseEntity for the
                // same request code. Unknown codes yield null.
                switch (requestCode) {
                    // room theme list
                    case 999996: {
                        return JSON.parseObject(httpResult, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    }
                    // uploaded room icon
                    case 999992: {
                        return httpResult;
                    }
                    // room type list
                    case InterfaceAddress.I_ROOM_CREATE_TYPE: {
                        return JSON.parseObject(httpResult, new TypeReference<ApiListResponse<RoomTypeModel>>() {
                        });
                    }
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object httpParseEntity) {
                switch (requestCode) {
                    case 999996: {
                        ApiListResponse<CategoryModel> updateBean = (ApiListResponse<CategoryModel>) httpParseEntity;
                        if (updateBean != null) {
                            if (updateBean.isSuccessed()) {
                                // A null result becomes an empty list. The first theme is marked
                                // selected, so goCreate finds a cate_id unless the user changes
                                // the selection.
                                list = updateBean.getResult();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(0).setSelect(true);
                                }
                                roomThemeAdapter.setNewData(list);
                            } else {
                                showToast(updateBean.getMsg());

                            }
                        }
                        break;
                    }
                    case 999992: {
                        final String icon = (String) httpParseEntity;
                        if (ivFm != null) {
                            // View.post runs the follow-up on the main thread, where goCreate
                            // touches views and finishes the activity.
                            ivFm.post(() -> {
                                if (!StringUtils.isEmpty(icon)) {
                                    // A non-empty upload result becomes room_icon and creation
                                    // proceeds. An empty one shows the network error with the
                                    // request code appended, e.g. the error text followed by
                                    // 999992, and nothing is posted.
                                    room_icon = icon;
                                    goCreate();

                                } else {
                                    showToast(getString(R.string.user_page_error_net) + requestCode);
                                }
                            });
                        }
                        break;
                    }
                    case InterfaceAddress.I_ROOM_CREATE_TYPE: {
                        ApiListResponse<RoomTypeModel> updateBean = (ApiListResponse<RoomTypeModel>) httpParseEntity;
                        if (updateBean != null) {
                            if (updateBean.isSuccessed()) {
                                List<RoomTypeModel> sourceList = updateBean.getResult();
                                if (sourceList != null && sourceList.size() > 0) {
                                    // The room type is set before the new data, so the rows are
                                    // drawn with the current room_type highlighted.
                                    typeAdapter.setRoomType(room_type);
                                    typeAdapter.setNewData(sourceList);
                                    tvRoomType.setVisibility(View.VISIBLE);
                                    rvRoomType.setVisibility(View.VISIBLE);
                                } else {
                                    // A null or empty type list clears the grid and hides both the
                                    // label and the grid.
                                    typeAdapter.setNewData(new ArrayList<>());
                                    tvRoomType.setVisibility(View.GONE);
                                    rvRoomType.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(updateBean.getMsg());

                            }
                        } else {
                            showToast(getString(R.string.user_page_error_net) + requestCode);
                        }
                        break;

                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception t) {
                // Every failed request shows the network error text with its request code. The
                // null check skips the toast when views are no longer bound.
                if (ivFm != null) {
                    ivFm.post(() -> showToast(getString(R.string.user_page_error_net) + requestCode));
                }
            }
        };
    }

    /**
     * Type 11 shows the two divider lines, the host switch and the mode row. Every other type
     * hides all four.
     */
    private void initType() {
        if (11 == room_type) {
            vRoomCreateLine.setVisibility(View.VISIBLE);
            tvRoomCreatePreside.setVisibility(View.VISIBLE);
            vRoomCreateLineOne.setVisibility(View.VISIBLE);
            rlRoomCreateMo.setVisibility(View.VISIBLE);
        } else {
            vRoomCreateLine.setVisibility(View.GONE);
            tvRoomCreatePreside.setVisibility(View.GONE);
            vRoomCreateLineOne.setVisibility(View.GONE);
            rlRoomCreateMo.setVisibility(View.GONE);
        }
    }

    private void goCreate() {
        // With an empty theme list nothing is posted and the screen stays open.
        if (roomThemeAdapter.getData().size() > 0) {
            String cate_id = "";
            // Keeps the cate_id of the last selected theme. If none is selected, cate_id stays "".
            for (int i = 0; i < roomThemeAdapter.getData().size(); i++) {
                if (roomThemeAdapter.getData().get(i).isSelect()) {
                    cate_id = roomThemeAdapter.getData().get(i).getCate_id();
                }
            }

            // Type 11 adds preside_flag, which is "1" when the host switch is selected and "2"
            // otherwise, plus the current sing_type. Other types use the shorter constructor.
            if (room_type == 11) {
                String preside_flag = "";
                if (tvRoomCreatePreside.isSelected()) {
                    preside_flag = "1";
                } else {
                    preside_flag = "2";
                }
                // Concatenating with "" turns each Editable into a String, so an empty notice is
                // sent as "".
                EventUtil.post(new CreateRoomEvent(room_type, mContext.getUser_2().getWowo_id(), "" + etRoomname.getText(), "" + etRoomnotice.getText(),
                        cate_id, room_icon, preside_flag, sing_type));
            } else {
                EventUtil.post(new CreateRoomEvent(room_type, mContext.getUser_2().getWowo_id(), "" + etRoomname.getText(), "" + etRoomnotice.getText(),
                        cate_id, room_icon));
            }
            // The screen closes right after posting. Whatever receives CreateRoomEvent carries out
            // the creation.
            finish();
        }
    }


    private void GetRoomThemeList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("room_type",room_type+"");
        params.put("type", "room");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/themes", params, 999996);
    }

    private void goPhoto() {
        // With no picked cover, room_icon still holds its empty default when the event is built.
        if (StringUtils.isEmpty(fm_img_path)) {
            goCreate();

        } else {
            // room_icon is cleared before the upload. The result arrives under request 999992 and
            // continues to goCreate from onSuccessCallback.
            room_icon = "";
            startAli(fm_img_path, 999992);
        }
    }


    /**
     * Request code handed to the picker and matched in onActivityResult.
     */
    private static final int SELECT_PHOTO = 24577;

    /**
     * 权限
     */
    public void ToPermission() {
        // The audio-recording permission must be granted before anything is uploaded or posted. If
        // it is granted, goPhoto runs; if it is denied, a toast is shown and the form stays as it
        // is.
        Acp.getInstance(this).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        goPhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });
    }

    private void goType() {
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/get_room_type", params, InterfaceAddress.I_ROOM_CREATE_TYPE);
    }

    @Override
    public void initValue() {
        // Fetches the room types. Their response fills rvRoomType and decides whether it is shown.
        goType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for SELECT_PHOTO with RESULT_OK are handled. A cancel leaves fm_img_path
        // and the preview as they were.
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra(
                        "extra_result_items");
                // A missing result extra shows a long toast and returns early, so fm_img_path is
                // not changed.
                if (images == null) {
                    ToastHelper.showToastLong(this, R.string.msg_picker_image_error);
                    return;
                }

                if (images.size() > 0) {
                    // Only the first image is used, since the picker is set to single mode. The
                    // upload is deferred until save, through goPhoto.
                    fm_img_path = images.get(0).getPath();
                    loadRoundImage(fm_img_path, ivFm,SizeUtils.dp2px(7));
                } else {
                    showToast(getStrRes(R.string.xuanzetupianchucuo));
                }
            }
        }
    }


    /**
     * Configures the shared ImagePicker singleton for a single cropped image, with the camera
     * entry shown. The result goes back to the passed activity under the given request code.
     */
    protected static void selectImageFromAlbum(Activity context, int photo) {
        ImagePickerOption option = DefaultImagePickerOption.getInstance()
                .setCrop(true);
        option.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(false)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(option);

        Intent intent = new Intent(context, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", true);
        context.startActivityForResult(intent, photo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The inherited isShouldHideKeyboard decides whether the
        // touch falls outside the focused input. Any exception is printed and swallowed, and the
        // event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    SoftKeyBoardListener.HideSoftKeyboard(etRoomname);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * The popup is created once and reused. The callback applies a selection only when its type
     * differs from sing_type; a null type is always applied. For example, with sing_type "1",
     * choosing "2" stores "2" and relabels the row, while choosing "1" changes nothing.
     */
    private void initPop() {
        if (popWindow == null) {
            popWindow = new RoomCreateSingPopWindow(mContext, 0,
                    new RoomCreateSingCallBack() {
                        @Override
                        public void select(String type, String name) {
                            if (type == null || !type.equals(sing_type)) {
                                sing_type = type;
                                tvRoomCreateMo.setText(MyCommonUtil.goS(name));
                            }
                        }
                    });
        }
    }
}
