/*
 * Plain data holder extending BaseModel with six private fields. Each getter and setter reads or
 * writes its field unchanged, with no checks or defaults, so an unset field stays 0 or null. The
 * accessor names follow the field names as written, which is why apk_url gives getApk_url and
 * setApk_url.
 */
package com.lorrotro.sweetchat.utils.update;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The server's answer to the version check: the newest version and where its APK is.
 */
public class UpdateModel extends BaseModel {

    private int versionCode;        //最新版本号
    private String apk_url;         //下载地址
    private String uploadApkName;   //保存的文件名(不含.apk)
    private String md5;             //APK的MD5
    private String msg;             //更新说明
    private int forced;             //1 强制更新

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getUploadApkName() {
        return uploadApkName;
    }

    public void setUploadApkName(String uploadApkName) {
        this.uploadApkName = uploadApkName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the raw int as stored; nothing in this class turns it into a boolean, so callers
     * compare the value themselves.
     */
    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }
}
