package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.UpdateRoomBgEvent;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.BitmapDecoder;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Crop step of the image picker: shows the picked image ("image" extra, a GLImage) and, on Done,
 * cuts the centre to the option's outPutX : outPutY shape at that size, saves it in the cache
 * folder and returns it as "extra_result_items" with RESULT_OK. For a room background (option title
 * "room_bg") Done first asks HSetRoomBgActivity to confirm the price (UpdateRoomBgEvent 1) and the
 * image is returned once the purchase is allowed (UpdateRoomBgEvent 2).
 */
public class HImageCropActivity extends BaseActivity {
    private GLImage mImage;
    private Bitmap mBitmap;

    @Override
    public void initParam() {
        mImage = (GLImage) getIntent().getSerializableExtra("image");
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_image_crop);
        if (mImage != null) {
            mBitmap = ImageUtil.rotateBitmapInNeeded(mImage.getPath(), BitmapDecoder.decodeSampledForDisplay(mImage.getPath()));
        }
        if (mBitmap == null) {
            ToastHelper.showToast(this, getString(R.string.msg_picker_image_error));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(mBitmap);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            if ("room_bg".equals(ImagePicker.getInstance().getOption().getTitle())) {
                EventUtil.post(new UpdateRoomBgEvent(1));
            } else {
                crop();
            }
        });
    }

    /** The room background may be bought: return the cropped image (BaseActivity registers this). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomBg(UpdateRoomBgEvent event) {
        if (event.getType() == 2) {
            crop();
        }
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {
    }

    private void crop() {
        ImagePickerOption option = ImagePicker.getInstance().getOption();
        int outX = option.getOutPutX() > 0 ? option.getOutPutX() : mBitmap.getWidth();
        int outY = option.getOutPutY() > 0 ? option.getOutPutY() : mBitmap.getHeight();
        float scale = Math.min(mBitmap.getWidth() / (float) outX, mBitmap.getHeight() / (float) outY);
        int cutW = Math.max(1, Math.round(outX * scale));
        int cutH = Math.max(1, Math.round(outY * scale));
        Bitmap cut = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - cutW) / 2, (mBitmap.getHeight() - cutH) / 2, cutW, cutH);
        Bitmap out = Bitmap.createScaledBitmap(cut, outX, outY, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            ToastHelper.showToast(this, getString(R.string.msg_picker_image_error));
            return;
        }
        GLImage image = new GLImage();
        image.setPath(file.getPath());
        image.setName(file.getName());
        ArrayList<GLImage> images = new ArrayList<>();
        images.add(image);
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
