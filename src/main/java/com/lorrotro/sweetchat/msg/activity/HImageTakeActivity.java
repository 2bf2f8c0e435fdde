/*
 * Takes one photo for the picker. initView starts the camera app straight away, and every other
 * init step is empty. onActivityResult handles both answers. The first is the camera shot, which
 * save writes to the cache folder and which then goes to the crop screen or back to the caller.
 * The second is the crop screen's answer, which is passed on unchanged.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Takes one photo with the phone's camera app, saves it in the cache folder and returns it (after
 * the crop step when ImagePicker's option asks for it) as "extra_result_items" with RESULT_OK.
 * Without a camera app, or when the user backs out, it closes with RESULT_CANCELED.
 */
public class HImageTakeActivity extends BaseActivity {
    /**
     * Codes for this screen's own children. They are separate from the grid's request codes, which
     * only the grid uses.
     */
    private static final int REQUEST_TAKE = 2001;
    private static final int REQUEST_CROP = 2002;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null here means no app on the device handles ACTION_IMAGE_CAPTURE. Finishing without
        // setResult gives the caller RESULT_CANCELED.
        if (take.resolveActivity(getPackageManager()) == null) {
            ToastHelper.showToast(this, getString(R.string.msg_picker_image_error));
            finish();
            return;
        }
        startActivityForResult(take, REQUEST_TAKE);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancel, or a result without data, closes this screen. The grid ignores results that
        // are not RESULT_OK.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish();
            return;
        }
        if (requestCode == REQUEST_CROP) {
            // The crop data is forwarded as it is, so the grid reads EXTRA_RESULT_ITEMS straight
            // from what the crop screen put in.
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }
        // Without EXTRA_OUTPUT the camera app returns only a small Bitmap under the "data" extra.
        // That is the picture saved here.
        Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        GLImage image = photo == null ? null : save(photo);
        if (image == null) {
            ToastHelper.showToast(this, getString(R.string.msg_picker_image_error));
            finish();
            return;
        }
        if (ImagePicker.getInstance().getOption().isCrop()) {
            Intent crop = new Intent(this, HImageCropActivity.class);
            crop.putExtra("image", image);
            startActivityForResult(crop, REQUEST_CROP);
            return;
        }
        ArrayList<GLImage> images = new ArrayList<>();
        images.add(image);
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private GLImage save(Bitmap photo) {
        // Naming the file by the current millisecond keeps each shot from overwriting an earlier
        // one in the cache folder.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JPEG is saved at quality 90.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // A failed write returns null, which onActivityResult turns into the error toast.
            return null;
        }
        GLImage image = new GLImage();
        image.setPath(file.getPath());
        image.setName(file.getName());
        return image;
    }
}
