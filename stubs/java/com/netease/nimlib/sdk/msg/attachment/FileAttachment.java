package com.netease.nimlib.sdk.msg.attachment;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * A message file. In this stand-in the file stays where it was picked; its url is a file:// uri
 * of that path, so the receiving account (in the same process) reads the same file.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public String getPath() {
        return path != null && new File(path).exists() ? path : null;
    }

    public String getPathForSave() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            File file = new File(path);
            this.size = file.length();
            this.url = Uri.fromFile(file).toString();
            int dot = path.lastIndexOf('.');
            if (TextUtils.isEmpty(extension) && dot > path.lastIndexOf('/')) {
                extension = path.substring(dot + 1);
            }
        }
    }

    public String getThumbPath() {
        return getPath();
    }

    public String getThumbPathForSave() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Always null here, since nothing in this stub sets md5; the SDK's file attachment gives the
     * file's MD5.
     */
    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        return path == null ? null : new File(path).getName();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    protected void save(JSONObject json) {
        json.put("path", path);
        json.put("size", size);
        json.put("url", url);
        json.put("name", displayName);
        json.put("ext", extension);
    }

    protected void load(JSONObject json) {
        path = json.getString("path");
        size = json.getLongValue("size");
        url = json.getString("url");
        displayName = json.getString("name");
        extension = json.getString("ext");
    }

    /**
     * The send flag is ignored and the local path is written either way, unlike the SDK, whose
     * attachment JSON varies with that flag.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        save(json);
        return json.toJSONString();
    }
}
