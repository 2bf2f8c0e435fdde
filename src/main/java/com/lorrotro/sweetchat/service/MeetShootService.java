/*
 * Takes one screenshot through a media projection and hands it on for sharing. onStartCommand
 * posts a foreground notification, reads screen size, density, request code and the projection
 * consent intent, and calls goShoot. 500 ms later, on its own thread, the newest mirrored frame
 * becomes a bitmap saved as a PNG. Depending on the request code, the service then opens the share
 * screen or adds the picture to the gallery and posts an event. Afterwards the capture task
 * releases the projection, display, reader and thread and stops the service.
 */
package com.lorrotro.sweetchat.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.MeetShowShareEvent;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MeetShootService extends Service {
    /**
     * Request codes read from the start intent choose what happens after the screenshot is saved;
     * any other code saves the file and does nothing more.
     */
    private static final int INT_ROOM_ROCKET_SCREENSHOT = 10085;
    private static final int INT_MEET_SHARE = 10086;

    private Handler mVideoHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the projection is requested, so on Android O and later the service is
        // already in the foreground.
        showNotification();
        // Missing extras default to 0; a zero width or height makes the image reader setup in
        // goShoot throw, and that exception is only logged.
        int screenWidth = intent.getIntExtra("screenWidth", 0);
        int screenHeight = intent.getIntExtra("screenHeight", 0);
        int screenDensityDpi = intent.getIntExtra("densityDpi", 0);
        int requestCode = intent.getIntExtra("requestCode", 0);
        Intent data = intent.getParcelableExtra("data");// 启动录屏服务返回的对象
        goShoot(screenWidth, screenHeight, screenDensityDpi, data, requestCode);


        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoHandler != null) {
            // Callbacks are removed before quitting, so a capture still waiting out its 500 ms
            // delay never runs.
            mVideoHandler.removeCallbacksAndMessages(null);
            mVideoHandler.getLooper().quitSafely();
            mVideoHandler = null;
        }
    }

    private void goShoot(int screenWidth, int screenHeight, int density, Intent resultData, int requestCode) {
        try {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                    getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // RESULT_OK is paired with the consent intent, so that intent must come from a granted
            // screen capture request; the projection then mirrors the screen into a reader holding
            // at most one frame.
            MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
            // 设置捕获的视频数据的显示信息
            final ImageReader imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
            // 创建一个VirtualDisplay实例用于共享屏幕内容
            final VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                    screenWidth, screenHeight, density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), null, null);

            HandlerThread thread = new HandlerThread("handler-play-gift");
            thread.start();
            Looper looper = thread.getLooper();
            mVideoHandler = new Handler(looper);
            //延迟500毫秒后截屏
            mVideoHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Image image = null;
                    try {
                        // Returns null when no frame has arrived yet; this early return, like the
                        // later ones, still reaches the finally block that releases everything.
                        image = imageReader.acquireLatestImage();
                        if (image == null)
                            return;
                        final Image.Plane[] planes = image.getPlanes();
                        final ByteBuffer buffer = planes[0].getBuffer();
                        //每个像素的间距
                        int pixelStride = planes[0].getPixelStride();
                        //总的间距
                        int rowStride = planes[0].getRowStride();
                        // Buffer rows can be wider than the visible width. With width 1080, pixel
                        // stride 4 and row stride 4352, padding is 4352 - 4320 = 32 bytes, so the
                        // bitmap is 1080 + 32 / 4 = 1088 pixels wide and matches the buffer copied
                        // into it.
                        int rowPadding = rowStride - pixelStride * screenWidth;
                        //创建bitmap
                        Bitmap screenBitmap = Bitmap.createBitmap(screenWidth + rowPadding / pixelStride, screenHeight, Bitmap.Config.ARGB_8888);
                        screenBitmap.copyPixelsFromBuffer(buffer);

                        String shootFilePath = null;
                        //保存图片
                        try {
                            // The file name is the current time in milliseconds plus .png, inside
                            // the directory MyCommonUtil.rootPath returns for "meetshare"; if
                            // compression fails or an IOException occurs, nothing is shared.
                            shootFilePath = MyCommonUtil.rootPath(getApplicationContext(), "meetshare") + File.separator + System.currentTimeMillis() + ".png";
                            FileOutputStream out = new FileOutputStream(shootFilePath);
                            boolean saved = screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                            if (!saved)
                                return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        if (requestCode == INT_ROOM_ROCKET_SCREENSHOT) {//房间发射火箭截屏分享
                            Intent shareIntent = new Intent(MeetShootService.this, HShareDynamicsActivity.class);
                            // The share text is the value stored under this key and goes to the
                            // share screen together with the image path.
                            String roomRocketShareStr = CMMKVUtils.outS("room_rocket_share_str");
                            shareIntent.putExtra("shwo_photo_path", shootFilePath);
                            shareIntent.putExtra("shwo_share_content", roomRocketShareStr);
                            startActivity(shareIntent);

                            stopSelf();

                        } else if (requestCode == INT_MEET_SHARE) {//会客截屏分享
                            //插入到系统图库中
                            MyCommonUtil.insertMediaPic(getApplicationContext(), shootFilePath);
                            //发送分享事件
                            MeetShowShareEvent meetShowShareEvent = new MeetShowShareEvent();
                            // This flow first copies the image into the system gallery, then posts
                            // its path in an event rather than opening a screen.
                            meetShowShareEvent.setPath(shootFilePath);
                            EventUtil.post(meetShowShareEvent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (image != null)
                            image.close();
                        // The projection stops before the display and reader it feeds are
                        // released; quitSafely lets this running task finish before the looper
                        // ends.
                        mediaProjection.stop();
                        virtualDisplay.release();
                        imageReader.close();
                        thread.quitSafely();
                        stopSelf();
                    }
                }
            }, 500);

        } catch (Exception e) {
            // Setup errors for the projection, reader or thread are only logged; no capture is
            // scheduled and the service does not stop itself here.
            e.printStackTrace();
        }


    }


    private void showNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                CharSequence name = getString(R.string.app_name) + getApplication().getResources().getString(R.string.xinxifuwu_64941d3e0c2690f139809bf834b1ee13);
                String Description = String.format(getApplication().getResources().getString(R.string.jieshou_15e9238b799e13a8bf8b7980129c38e2), getString(R.string.app_name));
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("wowo_02", name, importance);
                mChannel.setDescription(Description);
                mChannel.enableVibration(false);
                mChannel.enableLights(false);
                mChannel.setSound(null, null);
                notificationManager.createNotificationChannel(mChannel);
                Notification.Builder builder =
                        new Notification.Builder(this)
                                .setContentTitle(getString(R.string.app_name))//标题
                                .setContentText(getString(R.string.meet_jiepingfenxiang))
                                .setSmallIcon(R.mipmap.ic_launcher)//icon
                                .setChannelId("wowo_02");
                startForeground(2, builder.build());
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

}
