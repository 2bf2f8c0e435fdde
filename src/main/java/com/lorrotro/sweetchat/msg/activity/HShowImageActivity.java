/*
 * Full-screen viewer for the image attached to one chat message, passed in the intent under
 * "IMMessage". Still images are drawn in a zoomable view; GIFs are drawn through Glide in a
 * separate ImageView. When the original file is not yet on disk, a thumbnail or loading drawable
 * is shown and a download is started; statusObserver then picks up the result and redraws. Long
 * press offers saving to the album, and tap or fling closes the screen. initImage must run before
 * any download event arrives, because it creates mHandler and registers the observer that
 * onDownloadSuccess uses.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.dialog.HSaveImgDialog;
import com.lorrotro.sweetchat.msg.inter.ImageGestureListener;
import com.lorrotro.sweetchat.msg.share.BitmapDecoder;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.MultiTouchZoomableImageView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class HShowImageActivity extends BaseActivity {

    @BindView(R.id.mLoadingLayout)
    LinearLayout mLoadingLayout;
    @BindView(R.id.mMultiTouchZoomableIv)
    MultiTouchZoomableImageView mMultiTouchZoomableIv;
    @BindView(R.id.mGifIv)
    ImageView mGifIv;

    // 图片显示类型
    private static final int NORMAL = 1;
    private static final int GIF = 2;

    /**
     * Set in onDestroy and read only by isDestroyedCompatible, which uses it below API 17 where
     * Activity.isDestroyed is not available.
     */
    private boolean mDestroyed = false;

    private IMMessage mMessage;
    // 图片类型
    private int mImageType;

    // 下载的Future
    private AbortableFuture mDownloadFuture;

    private Handler mHandler;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and aborting the download here keep statusObserver from redrawing views
        // after destruction; isDestroyedCompatible covers events already in flight.
        mDestroyed = true;
        registerObservers(false);
        if (mDownloadFuture != null) {
            mDownloadFuture.abort();
            mDownloadFuture = null;
        }
        if (mHandler != null) {
            // 清除所有还未执行的message，避免内存泄漏
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_show_image);
        ButterKnife.bind(this);
        // On a missing message the screen closes; initValue checks mMessage for null again, so no
        // image setup or observer registration happens in that case.
        if ((mMessage = (IMMessage) getIntent().getSerializableExtra("IMMessage"))==null){
            ToastUtils.showShort(mContext.getStrRes(R.string.tupianwufaxianshiqin_656b823deaba5ef23c9a2feace809443));
            finish();
        }
    }


    @Override
    public void initListener() {
        mMultiTouchZoomableIv.setImageGestureListener(new ImageGestureListener() {
            @Override
            public void onImageGestureSingleTapConfirmed() {
                finish();
            }

            @Override
            public void onImageGestureLongPress() {
                showSaveImgDialog();
            }

            @Override
            public void onImageGestureFlingDown() {
                finish();
            }
        });

        mGifIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Returning true consumes the long press, so the click listener above does not also close
        // the screen.
        mGifIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSaveImgDialog();
                return true;
            }
        });
    }

    private void showSaveImgDialog() {
        new HSaveImgDialog(mContext, getStrRes(R.string.shifoubaocuntupianda), new HSaveImgDialog.SaveImgCallBack() {
            @Override
            public void save() {
                saveImgToLocal();
            }
        }).show();
    }


    private void saveImgToLocal() {
        try {
            // A ClassCastException from an attachment that is not an ImageAttachment, or a decode
            // failure, falls into the catch below and is only printed.
            if (mMessage != null) {

                String path = ((ImageAttachment) mMessage.getAttachment()).getPathForSave();
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    File f = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    if (f != null) {
                        ChatUtils.galleryAddPic(this, f);
                        ToastHelper.showToast(mContext, getStrRes(R.string.tupianyibaocunzai));
                    } else {
                        ToastHelper.showToast(mContext, getStrRes(R.string.baocunshibai));
                    }
                } else {
                    // When the full-size path is empty, the thumbnail is saved instead, so the
                    // album copy may be the smaller image.
                    String pathThumb = ((ImageAttachment) mMessage.getAttachment()).getThumbPathForSave();
                    Bitmap bitmap = BitmapFactory.decodeFile(pathThumb);
                    File f = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    if (f != null) {
                        ChatUtils.galleryAddPic(this, f);
                        ToastHelper.showToast(mContext, getStrRes(R.string.tupianyibaocunzai));
                    } else {
                        ToastHelper.showToast(mContext, getStrRes(R.string.baocunshibai));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        if (mMessage != null) {
            initImage();
        }
    }


    /**
     * 注册消息状态监听
     */
    private void registerObservers(boolean register) {
        // The same call both adds and removes statusObserver: true from initImage, false from
        // onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
    }

    /**
     * 消息状态变化监听
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status events arrive for every message, so anything but the displayed message is
            // ignored. Events after destruction are ignored too, since the views may be gone.
            if (!message.isTheSame(mMessage) || isDestroyedCompatible()) {
                return;
            }
            // Statuses that are neither a finished download with a path nor fail, such as an
            // ongoing transfer, leave the screen unchanged.
            if (isOriginImageHasDownloaded(message)) {
                onDownloadSuccess(message);
            } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                onDownloadFailed();
            }
        }
    };

    public boolean isDestroyedCompatible() {
        // API 17 and later ask the platform directly; earlier versions treat a finishing activity
        // or the mDestroyed flag as destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return mDestroyed || super.isFinishing();
        }
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * 原图是否已下载
     */
    private boolean isOriginImageHasDownloaded(IMMessage msg) {
        // Both checks are needed: the status can read transferred while the local path is still
        // empty. In that case, this returns false.
        return msg.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((ImageAttachment) msg.getAttachment()).getPath());
    }

    /**
     * 图片下载失败展示异常UI
     */
    private void onDownloadFailed() {
        mLoadingLayout.setVisibility(View.GONE);
        // The failure drawable goes into whichever of the two views getImageType made visible.
        if (mImageType == NORMAL) {
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        } else if (mImageType == GIF) {
            mGifIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        }
        ToastHelper.showToastLong(this, getStrRes(R.string.tupianxiazaishiba));
    }

    /**
     * 图片原图下载成功后加载
     */
    private void onDownloadSuccess(final IMMessage msg) {
        mLoadingLayout.setVisibility(View.GONE);
        if (mImageType == NORMAL) {
            // Decoding is posted to mHandler rather than run inline, deferring it to a later
            // message on the looper mHandler was created on. onDestroy clears the queued call.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    setImageView(msg);
                }
            });
        } else if (mImageType == GIF) {
            // For a GIF, displaySimpleImage now finds the downloaded path and loads it, so it does
            // not request the download again.
            displaySimpleImage();
        }
    }

    /**
     * 初始化图片显示组件以及获取图片下载地址
     */
    private void initImage() {
        // The handler is created before observers are registered, because an early status event
        // can reach onDownloadSuccess, which posts to mHandler.
        mHandler = new Handler();
        // 注册下载监听
        registerObservers(true);

        getImageType();

        if (mImageType == NORMAL) {
            requestOriImage(mMessage);
        } else if (mImageType == GIF) {
            displaySimpleImage();
        }
    }

    /**
     * 获取图片显示类型
     */
    private void getImageType() {
        // The type comes from the attachment's file extension only. For example, an extension
        // ImageUtil.isGif accepts selects GIF, and anything else falls back to NORMAL.
        mImageType = ImageUtil.isGif((((ImageAttachment) mMessage.getAttachment()).getExtension())) ? GIF : NORMAL;

        if (mImageType == NORMAL) {
            mMultiTouchZoomableIv.setVisibility(View.VISIBLE);
            mGifIv.setVisibility(View.GONE);
        } else if (mImageType == GIF) {
            mGifIv.setVisibility(View.VISIBLE);
            mMultiTouchZoomableIv.setVisibility(View.GONE);
        }
    }


    /**
     * 下载图片
     */
    private void requestOriImage(IMMessage msg) {
        // An already downloaded original is shown at once without a network call; otherwise the
        // result comes back later through statusObserver.
        if (isOriginImageHasDownloaded(msg)) {
            onDownloadSuccess(msg);
            return;
        }

        onDownloadStart(msg);

        mMessage = msg;
        // The future is kept only so onDestroy can abort the transfer.
        mDownloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(msg, false);

    }

    /**
     * 图片下载开始
     */
    private void onDownloadStart(IMMessage msg) {

        // The loading layout appears only when no original file is present yet.
        if (TextUtils.isEmpty(((ImageAttachment) msg.getAttachment()).getPath())) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadingLayout.setVisibility(View.GONE);
        }
        // GIF messages get no thumbnail here; displaySimpleImage has already loaded the GIF
        // thumbnail into mGifIv.
        if (mImageType == NORMAL) {
            setThumbnail(msg);
        }
    }


    /**
     * 设置图片
     */
    private void setImageView(IMMessage msg) {
        String path = ((ImageAttachment) msg.getAttachment()).getPath();

        // 加载时先显示loading图
        if (TextUtils.isEmpty(path)) {
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnLoading()));
            return;
        }

        // The file is decoded at a display-sized sample and then rotated if needed; a null result
        // means decoding failed.
        Bitmap bmp = ImageUtil.rotateBitmapInNeeded(path, BitmapDecoder.decodeSampledForDisplay(path, false));

        if (bmp == null) {
            ToastHelper.showToastLong(this, mContext.getStrRes(R.string.husoqutupianchucuo_b6d9a59fc4c55c2c335d6c681780178a));
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        } else {
            mMultiTouchZoomableIv.setImageBitmap(bmp);
        }
    }


    /**
     * 加载预览图
     */
    private void setThumbnail(IMMessage msg) {
        try {
            String thumbPath = ((ImageAttachment) msg.getAttachment()).getThumbPath();
            String originPath = ((ImageAttachment) msg.getAttachment()).getPath();
            Bitmap thumb = null;
            // Source preference is thumbnail file, then original file, then the loading drawable
            // when neither decodes.
            if (!TextUtils.isEmpty(thumbPath)) {
                thumb = ImageUtil.rotateBitmapInNeeded(thumbPath, BitmapDecoder.decodeSampledForDisplay(thumbPath));
            } else if (!TextUtils.isEmpty(originPath)) {
                thumb = ImageUtil.rotateBitmapInNeeded(originPath, BitmapDecoder.decodeSampledForDisplay(originPath));
            }

            if (thumb != null) {
                mMultiTouchZoomableIv.setImageBitmap(thumb);
                return;
            }

            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnLoading()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void displaySimpleImage() {
        String path = ((ImageAttachment) mMessage.getAttachment()).getPath();
        String pathThum = ((ImageAttachment) mMessage.getAttachment()).getThumbPath();

        // With the original on disk, only it is loaded, and no download is requested.
        if (!TextUtils.isEmpty(path)) {//硬盘中有图片
            if (!mContext.isDestroyed()) {
                Glide.with(HShowImageActivity.this).asGif().load(new File(path)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mGifIv);
            }
        } else {
            if (!TextUtils.isEmpty(pathThum)) {
                if (!mContext.isDestroyed()) {
                    Glide.with(HShowImageActivity.this).asGif().load(new File(pathThum)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mGifIv);
                }
            }

            // Only received messages trigger a download; for a sent GIF with no local original,
            // the thumbnail, if any, is all that is shown.
            if (mMessage.getDirect() == MsgDirectionEnum.In) {
                requestOriImage(mMessage);
            }
        }
    }


    private int getImageResOnFailed() {
        return R.drawable.msg_nim_image_download_failed;
    }

    private int getImageResOnLoading() {
        return R.drawable.msg_loading;
    }


}
