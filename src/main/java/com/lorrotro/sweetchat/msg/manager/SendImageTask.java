package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.lorrotro.sweetchat.msg.inter.SendImageCallBack;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImageUtil;

import java.io.File;

/**
 * Prepares a picked image for sending off the main thread: a GIF (or, with isOrig, any image) is
 * sent as it is, others are scaled into the cache; the callback then runs on the main thread.
 * Nothing is called back when the file cannot be read.
 */
public class SendImageTask extends AsyncTask<Void, Void, File> {
    private final Context mContext;
    private final boolean mIsOrig;
    private final GLImage mImage;
    private final SendImageCallBack mCallBack;
    private boolean mIsGif;

    public SendImageTask(Context context, boolean isOrig, GLImage image, SendImageCallBack callBack) {
        this.mContext = context.getApplicationContext();
        this.mIsOrig = isOrig;
        this.mImage = image;
        this.mCallBack = callBack;
    }

    @Override
    protected File doInBackground(Void... params) {
        if (mImage == null || mImage.getPath() == null) {
            return null;
        }
        File source = new File(mImage.getPath());
        if (!source.exists()) {
            return null;
        }
        String extension = FileUtil.getExtensionName(mImage.getPath());
        mIsGif = ImageUtil.isGif(extension);
        if (mIsGif || mIsOrig) {
            return source;
        }
        return ImageUtil.getScaledImageFileWithMD5(mContext, source, extension, null);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && mCallBack != null) {
            mCallBack.sendImage(file, mIsGif);
        }
    }
}
