/*
 * Shows a prize result with either the won rewards or a no-prize message, and a share action that
 * screenshots the content and opens the share page. When win_status is 1, up to two reward slots
 * are filled and the share button saves a screenshot. Any other value shows the no-prize texts and
 * turns the button into a plain close. A private HandlerThread writes the image off the calling
 * thread, then hands the file back to the view's thread to launch HShareDynamicsActivity.
 * Dismissing stops that thread and, when a ranking list was given, opens RoomRocketRankingDialog
 * with it.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketPrizeBinding;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketRewardModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketUserListModel;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class RoomRocketPrizeDialog extends BaseDialog {

    private BaseActivity mContext;

    DialogRoomRocketPrizeBinding mBinding;
    private String mShareContent;

    /**
     * Bound to the HandlerThread started in the constructor; dismiss quits its looper, after which
     * posted work no longer runs.
     */
    private Handler mVideoHandler;

    /**
     * Passed to RoomRocketRankingDialog when this dialog is dismissed; a null or empty list skips
     * that dialog.
     */
    private List<RoomRocketUserListModel> mBang;

    /**
     * level picks the reward tip style and name color; rewardModels is read only when win_status
     * is 1.
     */
    public RoomRocketPrizeDialog(BaseActivity context, int win_status, int level, List<RoomRocketRewardModel> rewardModels, String shareContent, List<RoomRocketUserListModel> bang) {
        super(context);
        mContext = context;
        mShareContent = shareContent;

        mBinding = DialogRoomRocketPrizeBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        mBang = bang;
        mBinding.ivBtnClose.setOnClickListener(v -> {
            dismiss();
        });

        // Debounced so that rapid taps do not start several screenshot saves.
        mBinding.tvBtnShare.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (win_status == 1) {
                    saveScreenshotFromView(mBinding.contentLayout);
                } else {
                    dismiss();
                }
            }
        });

        HandlerThread thread = new HandlerThread("handler-room-rocket-prize");
        thread.start();
        mVideoHandler = new Handler(thread.getLooper());

        if (win_status == 1) {
            // Only indexes 0 and 1 have slots, so further rewards are skipped. Each name reads
            // name + "x" + count, e.g. name "Rose" with count 3 shows "Rosex3".
            for (int i = 0; i < rewardModels.size(); i++) {
                RoomRocketRewardModel model = rewardModels.get(i);
                if (i == 0) {
                    mBinding.rrGift01.setType(level, model.getTips());
                    mBinding.rrGift01.setImage(mContext, model.getImg());
                    mBinding.tvGiftName01.setText(model.getName() + "x" + model.getReward_num());
                    mBinding.tvGiftName01.setTextColor(getTextColor(level));
                    mBinding.rrGift01.setVisibility(View.VISIBLE);
                    mBinding.tvGiftName01.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    mBinding.rrGift02.setType(level, model.getTips());
                    mBinding.rrGift02.setImage(mContext, model.getImg());
                    mBinding.tvGiftName02.setText(model.getName() + "x" + model.getReward_num());
                    mBinding.tvGiftName02.setTextColor(getTextColor(level));
                    mBinding.rrGift02.setVisibility(View.VISIBLE);
                    mBinding.tvGiftName02.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBinding.ivNoRocket.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(R.string.text_henyihan);
            mBinding.tvTitle.setTextColor(Color.WHITE);
            mBinding.tvRocketHint.setText(R.string.text_henyihan_weidejiang);
            mBinding.tvBtnShare.setText(R.string.bottle_ok);
        }

    }

    /**
     * Called by the close icon and by the share button on the no-prize screen. quitSafely still
     * runs messages already due, so a save posted just before still executes; the ranking dialog
     * opens after this one closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mVideoHandler != null) {
            mVideoHandler.getLooper().quitSafely();
        }
        if (mBang != null && !mBang.isEmpty()) {
            new RoomRocketRankingDialog(mContext, mBang).show();
        }
    }

    /**
     * Asks for storage write permission first. On grant it takes the view's drawing cache on the
     * calling thread, saves it to the album on mVideoHandler, and posts back to the view to
     * release the cache and open the share page with the file path and mShareContent. The cache is
     * released only after the save because the bitmap is the cache itself.
     */
    public void saveScreenshotFromView(View view) {
        try {
            Acp.getInstance(mContext).request(new AcpOptions.Builder()
                    .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    try {
                        showLoadingDialog();
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = view.getDrawingCache();

                        // Save the screenshot off the main thread, then open the share page back on the view's thread
                        mVideoHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                view.setDrawingCacheEnabled(false);
                                                view.destroyDrawingCache();
                                                // When the save produced no file, no page is opened,
                                                // but the loading dialog is still closed below.
                                                if (file != null) {
                                                    Intent intent = new Intent(mContext, HShareDynamicsActivity.class);
                                                    intent.putExtra("shwo_photo_path", file.getAbsolutePath());
                                                    intent.putExtra("shwo_share_content", mShareContent);
                                                    mContext.startActivity(intent);
                                                } else {
                                                    LogUtil.rd("文件是空");
                                                }
                                                closeLoadingDialog();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // On denial only a toast is shown and nothing is captured.
                    showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private String saveImageToGallery(Bitmap bmp) {
        try {
            String fileName = MyCommonUtil.rootPath(mContext, "meetshare") + File.separator + System.currentTimeMillis() + ".jpg";
            File file = new File(fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void initNetCallback() {

    }

    /**
     * Sets the window to full width, content height and centered each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Levels 1, 2 and 3 each map to a fixed color; any other level keeps the initial value, which
     * is the level 1 color.
     */
    private int getTextColor(int level) {
        int color = 0xfff0cbff;
        switch (level) {
            case 1:
                color = 0xfff0cbff;
                break;
            case 2:
                color = 0xffffc8c8;
                break;
            case 3:
                color = 0xffffef8a;
                break;
        }
        return color;
    }
}
