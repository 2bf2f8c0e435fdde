/*
 * Runs a report form with a required description, a contact field, up to four photo slots and a
 * character counter. Tapping a slot opens the album, the picked image is uploaded, and the slot
 * fills once the returned address is stored. Each slot is tracked by the same index across
 * imageViewList, ivCleanList, llUpList and imgUrlList; click_index records which slot is waiting
 * for a picture. Submitting sends all non-empty addresses joined by "###". Backing out, or
 * clearing a slot, asks the server to delete the uploaded images.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HReportActivity extends BaseActivity {

    /**
     * The two request codes route the responses: the upload callback keeps the raw string as the
     * image address, while the report is parsed as an ApiStringResponse.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 1002;
    private static final int REQUEST_GO_JUBAO = 1003;

    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.iv_up1)
    ImageView ivUp1;
    @Bind(R.id.iv_up2)
    ImageView ivUp2;
    @Bind(R.id.iv_up3)
    ImageView ivUp3;
    @Bind(R.id.iv_up4)
    ImageView ivUp4;
    @Bind(R.id.iv_clean1)
    ImageView ivClean1;
    @Bind(R.id.iv_clean2)
    ImageView ivClean2;
    @Bind(R.id.iv_clean3)
    ImageView ivClean3;
    @Bind(R.id.iv_clean4)
    ImageView ivClean4;
    @Bind(R.id.ll_up1)
    LinearLayout llUp1;
    @Bind(R.id.ll_up2)
    LinearLayout llUp2;
    @Bind(R.id.ll_up3)
    LinearLayout llUp3;
    @Bind(R.id.ll_up4)
    LinearLayout llUp4;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;


    List<LinearLayout> llUpList;
    List<ImageView> imageViewList;
    List<ImageView> ivCleanList;

    /**
     * 999 means no slot is waiting. A slot tap only counts while it holds 999, so one pick and
     * upload runs at a time. It goes back to 999 after a cancelled pick, an upload success or an
     * upload failure.
     */
    int click_index = 999;
    /**
     * One entry per slot; an empty string marks an unused slot.
     */
    List<HJuBaoActivity.ImgUrlModel> imgUrlList = new ArrayList<>();

    @Override
    public void initParam() {


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Four blank entries up front make indices 0 to 3 valid before any upload, so setUrl on
        // any slot never goes out of range.
        imgUrlList.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new HJuBaoActivity.ImgUrlModel(""));
        imageViewList = new ArrayList<>();
        imageViewList.add(ivUp1);
        imageViewList.add(ivUp2);
        imageViewList.add(ivUp3);
        imageViewList.add(ivUp4);

        ivCleanList = new ArrayList<>();
        ivCleanList.add(ivClean1);
        ivCleanList.add(ivClean2);
        ivCleanList.add(ivClean3);
        ivCleanList.add(ivClean4);

        llUpList = new ArrayList<>();
        llUpList.add(llUp1);
        llUpList.add(llUp2);
        llUpList.add(llUp3);
        llUpList.add(llUp4);
    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty description blocks the submit and shows a toast; the contact field and
                // photos are optional.
                if (!StringUtils.isEmpty(etInfo.getText().toString())) {
                    goJubao();
                } else {
                    showToast(getStrRes(R.string.fankuineirongbudewei));
                }
            }
        });

        // finalI copies the loop index so each listener keeps its own slot number.
        for (int i = 0; i < ivCleanList.size(); i++) {
            int finalI = i;
            ivCleanList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivCleanList.get(finalI).setVisibility(View.GONE);
                    // 先按原地址删除服务器上的图片，再清空
                    DeleteImg(finalI);
                    imgUrlList.get(finalI).setUrl("");
                    imageViewList.get(finalI).setImageResource(R.drawable.ic_chatroom_pop_homepage_more_report_addimage);
                }
            });
        }

        for (int i = 0; i < imageViewList.size(); i++) {
            int finalI = i;
            imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while another slot's pick or upload is still in progress.
                    if (click_index == 999) {
                        click_index = finalI;
                        // 24577 is the request code that onActivityResult checks for to handle the
                        // chosen image.
                        UtilsHelper.selectImageFromAlbum(mContext, 24577);
                    }
                }
            });
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 999 here makes DeleteImg send every stored address, not a single slot's.
                DeleteImg(999);
                finish();
            }
        });


        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 300, for example "42/300".
                tvTextNum.setText(editable.length()+"/300");
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonStr) throws IOException {

                switch (requestCode) {
                    case REQUEST_GO_JUBAO: //提交举报
                        return JSON.parseObject(jsonStr, ApiStringResponse.class);
                    case REQUEST_UPLOAD_ICON_CODE: //上传图片
                        return jsonStr;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                closeLoadingDialog();

                switch (requestCode) {
                    case REQUEST_GO_JUBAO: //提交举报
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null) {
                            if (apiStringResponse.isSuccessed()) {
                                // Only a successful report closes the screen; on failure the form
                                // stays open and keeps its uploaded images.
                                showToast(mContext.getStrRes(R.string.tijiaochenggong_7bceadff9f30371831a982370149c138));
                                finish();
                            } else {
                                showToast(getStrRes(R.string.tijiaoshibai) + apiStringResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.tijiaoshibaifuwuduan));
                        }
                        break;
                    case REQUEST_UPLOAD_ICON_CODE: //上传图片
                        final String imgOnLineUrl = (String) result;
                        // click_index 在下面被重置，先记下本次的位置
                        final int index = click_index;
                        if (rlBack != null) {
                            // The slot index was captured before the post, so the queued update
                            // still writes to the right slot after click_index is reset below.
                            rlBack.post(() -> {
                                if (!TextUtils.isEmpty(imgOnLineUrl)) {
                                    imgUrlList.get(index).setUrl(imgOnLineUrl);
                                    loadImage(imgOnLineUrl, imageViewList.get(index));
                                    ivCleanList.get(index).setVisibility(View.VISIBLE);
                                    // Uploading into a slot shows the next slot's container, so
                                    // slots open one after another; the last slot, index 3, has no
                                    // next one.
                                    if (index != imageViewList.size() - 1) {
                                        llUpList.get(index + 1).setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    showToast(getString(R.string.user_page_error_net) + "999992");
                                }
                            });
                        }
                        // Reset even when the upload returned an empty address, so another slot
                        // can be tapped.
                        click_index = 999;
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception exception) {
                closeLoadingDialog();

                if (requestCode == REQUEST_UPLOAD_ICON_CODE) { //上传图片
                    // Only an upload failure frees the pending slot; a failed report leaves
                    // click_index untouched.
                    click_index = 999;
                }
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }


    @Override
    public void initValue() {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is uploaded; a cancelled pick or an empty result falls
        // through to the reset below.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<GLImage> imagePath = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (imagePath != null && !imagePath.isEmpty()) {
                    uploadIcon(imagePath.get(0).getPath());
                    return;
                }
            }
            click_index = 999;
        } else if (requestCode == 24578) {
            // This code accepts any result that carries data, without checking RESULT_OK, and
            // leaves click_index as it is.
            if (data != null) {
                ArrayList<GLImage> imagePath = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (imagePath != null && !imagePath.isEmpty()) {
                    uploadIcon(imagePath.get(0).getPath());
                }
            }
        }
    }


    private void uploadIcon(String url) {
        showLoadingDialog(false);
        // The upload result returns through mCallback under REQUEST_UPLOAD_ICON_CODE.
        startAli(url, REQUEST_UPLOAD_ICON_CODE);
    }

    private void goJubao() {
        showLoadingDialog(false);
        // The report carries the user's wowo_id, the description and the contact text along with
        // the base params.
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("info", etInfo.getText().toString());
        params.put("contact", etId.getText().toString());
        String imgs = "";

        List<HJuBaoActivity.ImgUrlModel> filter = new ArrayList<>();
        for (int i = 0; i < imgUrlList.size(); i++) {
            if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())) {
                filter.add(imgUrlList.get(i));
            }
        }
        // Only filled slots are joined, so gaps leave no empty parts: slots "a", "", "b", "" give
        // "a###b", and no photos give "".
        for (int i = 0; i < filter.size(); i++) {
            if (!StringUtils.isEmpty(filter.get(i).getUrl())) {
                imgs = imgs + filter.get(i).getUrl();
                if (i != filter.size() - 1) {
                    imgs = imgs + "###";
                }
            }
        }
        params.put("imgs", imgs);
        startHttp("POST", InterfaceAddress.URL_GO_REPORT, params, REQUEST_GO_JUBAO);
    }

    private void DeleteImg(int index) {
        HashMap params = getBaseParams();
        String img = "";
        // 999 joins every non-empty address the same way as goJubao; any other value sends just
        // that slot's address, which may be empty.
        if (index == 999) {
            List<HJuBaoActivity.ImgUrlModel> filter = new ArrayList<>();
            for (int i = 0; i < imgUrlList.size(); i++) {
                if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())) {
                    filter.add(imgUrlList.get(i));
                }
            }
            for (int i = 0; i < filter.size(); i++) {
                if (!StringUtils.isEmpty(filter.get(i).getUrl())) {
                    img = img + filter.get(i).getUrl();
                    if (i != filter.size() - 1) {
                        img = img + "###";
                    }
                }
            }
        } else {
            img = imgUrlList.get(index).getUrl();
        }
        params.put("file_name", img);
        // Request code 9999 has no branch in either callback, so its response is parsed to null
        // and only closes the loading dialog.
        startHttp("POST", InterfaceAddress.URL_USER_DELETE_IMG, params, 9999);
    }
}
