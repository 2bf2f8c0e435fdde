package com.lorrotro.sweetchat.msg.share;

import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;

/**
 * Hands the settings of the next pick to the picker screens (HImageGridActivity and the camera
 * and crop steps).
 */
public class ImagePicker {
    /** Result key of the picked images (ArrayList of GLImage). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker sInstance;
    private ImagePickerOption mOption = DefaultImagePickerOption.getInstance();

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public void setOption(ImagePickerOption option) {
        mOption = option == null ? DefaultImagePickerOption.getInstance() : option;
    }

    public ImagePickerOption getOption() {
        return mOption;
    }
}
