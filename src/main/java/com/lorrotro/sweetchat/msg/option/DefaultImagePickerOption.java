package com.lorrotro.sweetchat.msg.option;

/**
 * The default pick settings: one image, no camera tile, no crop (crop output 800 x 800).
 */
public class DefaultImagePickerOption extends ImagePickerOption {
    private static final int DEFAULT_OUTPUT = 800;

    private DefaultImagePickerOption() {
        setOutPutX(DEFAULT_OUTPUT);
        setOutPutY(DEFAULT_OUTPUT);
    }

    /** A fresh default option each time, so one screen's settings never leak into the next. */
    public static ImagePickerOption getInstance() {
        return new DefaultImagePickerOption();
    }
}
