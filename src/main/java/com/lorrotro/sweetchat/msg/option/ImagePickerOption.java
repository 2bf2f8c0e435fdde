package com.lorrotro.sweetchat.msg.option;

/**
 * Settings of one image pick: kind, single or multiple choice (and how many), camera tile,
 * cropping with its output size, and the picker's title.
 */
public class ImagePickerOption {

    /** What may be picked. */
    public enum PickType {
        Image, Video, All
    }

    private PickType pickType = PickType.Image;
    private boolean multiMode;
    private int selectMax = 1;
    private boolean showCamera;
    private boolean crop;
    private int outPutX;
    private int outPutY;
    private String title;

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePickerOption setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public ImagePickerOption setOutPutX(int outPutX) {
        this.outPutX = outPutX;
        return this;
    }

    public ImagePickerOption setOutPutY(int outPutY) {
        this.outPutY = outPutY;
        return this;
    }

    public ImagePickerOption setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickType getPickType() {
        return pickType;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public String getTitle() {
        return title;
    }
}
