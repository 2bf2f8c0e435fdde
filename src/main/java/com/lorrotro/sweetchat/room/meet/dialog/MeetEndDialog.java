/*
 * Shows the end-of-meet result in a dialog, picking one of four layouts from the result model's
 * meet_gong value and filling it with the left and right users' nicknames, round avatars, date
 * text and room id. The setters must run before the first show, because onCreate calls initView,
 * which reads the model and room id only once. Each layout decodes an SVGA animation from a URL
 * and plays it. The grid layouts close when their single play finishes and reveal their details
 * five seconds after it starts, while the single layout closes on an eight-second timer. Save
 * buttons store the share URL and post an event, and a separate screenshot path writes a view as
 * JPEG on a HandlerThread that onStart creates and dismiss quits.
 */
package com.lorrotro.sweetchat.room.meet.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogMeetEndBinding;
import com.lorrotro.sweetchat.event.MeetShareEvent;
import com.lorrotro.sweetchat.model.MeetEndModel;
import com.lorrotro.sweetchat.model.MeetEndUserModel;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 结束dialog
 */
public class MeetEndDialog extends BaseDialog {

    /**
     * Inflated in onCreate before initView reads it; dismiss touches it only inside a try block,
     * so a dismiss before onCreate just prints a stack trace.
     */
    private DialogMeetEndBinding mBinding;
    /**
     * Read once by initView; when null, the single layout is chosen and no names, avatars or date
     * are filled in.
     */
    private MeetEndModel resultModel;
    /**
     * Read at click time rather than in initView, so it can still be set after the dialog is shown
     * and the save buttons store the latest value.
     */
    private String share_url;
    /**
     * Joined to the localized room-id label inside initView, so it must be set before the first
     * show to appear in either layout.
     */
    private String room_id;


    public MeetEndDialog(@NonNull BaseActivity mContext) {
        super(mContext);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView, because the window refuses feature
            // requests once content is added. The transparent background lets the layout draw its
            // own shape in place of the default dialog frame.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding = DialogMeetEndBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // Runs once per dialog instance, so calling the setters after the first show changes
        // neither the chosen layout nor the filled texts.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created only when none exists; dismiss quits the thread and clears the field, so showing
        // the same dialog again starts a fresh thread.
        if (mHandlerThread == null) {
            startVideoThread();
        }
        try {
            //设置dialog宽度占屏幕宽度
            Window window = this.getWindow();
            if (null != window) {
                // Full-width, content-height, centred window; any failure here is only logged, so
                // the dialog still appears with its default size.
                WindowManager.LayoutParams wl = window.getAttributes();
                if (null != wl) {
                    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wl.gravity = Gravity.CENTER;
                    window.setAttributes(wl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // super runs first so the window closes even if the cleanup below throws. quitSafely lets
        // messages already due on the thread finish while dropping later ones, and nulling the
        // field makes the next onStart build a new thread.
        super.dismiss();
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }
        try {
            // Passing true stops playback and also clears the frame shown by the single-layout
            // animation view.
            mBinding.svEnd.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResultModel(MeetEndModel resultModel) {
        this.resultModel = resultModel;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Handler on the "handler-meet-end" thread, created on each start and ended by dismiss; used
     * only to write the screenshot file so JPEG encoding stays off the main thread.
     */
    private Handler mVideoHandler;

    private HandlerThread mHandlerThread;

    /**
     * getLooper blocks until the new thread has prepared its Looper, so mVideoHandler is bound to
     * a running loop before this method returns.
     */
    private void startVideoThread() {
        mHandlerThread = new HandlerThread("handler-meet-end");
        mHandlerThread.start();
        Looper mVideoLooper = mHandlerThread.getLooper();
        mVideoHandler = new Handler(mVideoLooper);
    }

    private void initView() {
        // Each layout group has its own close button; both go through dismiss, which also ends the
        // background thread and the single-layout animation.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.ivTwoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The URL is stored under "meet_share_url" before MeetShareEvent is posted, so the value
        // is already written when the event goes out; these buttons do not call
        // saveScreenshotFromView.
        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CMMKVUtils.enter("meet_share_url", share_url);
                EventUtil.post(new MeetShareEvent());
            }
        });
        mBinding.tvTwoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CMMKVUtils.enter("meet_share_url", share_url);
                EventUtil.post(new MeetShareEvent());
            }
        });

        // meet_gong "2", "3" and "4" choose the two-person, three-grid and four-grid variants; a
        // null model, a null value or any other string, for example "1" or "5", falls back to
        // showOne.
        if (resultModel == null || resultModel.getMeet_gong() == null) {
            showOne();
        } else {
            switch (resultModel.getMeet_gong()) {
                case "2":
                    showTwo();
                    break;
                case "3":
                    showThree();
                    break;
                case "4":
                    showFour();
                    break;
                default:
                    showOne();
                    break;
            }
        }
    }

    /**
     * 保存页面截图来贮存
     */
    public void saveScreenshotFromView(final View view) {
        try {
            // Nothing is captured until WRITE_EXTERNAL_STORAGE is granted; a denial only shows a
            // toast. The outer try guards building and sending the request itself.
            Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    try {
                        //进loading状态
                        MeetEndDialog.this.showLoadingDialog();
                        // 获取屏幕
                        view.setDrawingCacheEnabled(true);
                        //为截屏生成图片

                        Bitmap bitmap = view.getDrawingCache();
                        // The drawing cache stays enabled and is destroyed only after the write,
                        // back on the view's thread, because destroying it releases the same
                        // bitmap the background thread is encoding.
                        mVideoHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //生成图片
                                    String gallery = saveImageToGallery(bitmap);
                                    // Returns to the UI thread through view.post, where the cache
                                    // is released, the outcome is handled and the loading dialog
                                    // is closed for both a path and a null result.
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                view.setDrawingCacheEnabled(false);
                                                view.destroyDrawingCache();
                                                // A null path means saveImageToGallery caught an
                                                // exception, for instance from a null cache bitmap;
                                                // only a log line is written and the user sees no
                                                // share dialog.
                                                if (gallery != null) {
                                                    //保存成功页面
                                                    HShareDialog hShareDialog = new HShareDialog(mContext, true, MeetEndDialog.this.mContext.getString(R.string.meet_qianchenggong), gallery, "");
                                                    hShareDialog.show();
                                                } else {
                                                    //保存失败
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
                    showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the name from the current epoch milliseconds inside the directory
     * MyCommonUtil.rootPath gives for "meetshare", such as <dir>/<millis>.jpg, and writes the
     * bitmap as JPEG at quality 100 with try-with-resources closing the stream. Returns that path,
     * or null on any exception, which the caller treats as failure.
     */
    private String saveImageToGallery(Bitmap bitmap) {
        try {
            String filePath = MyCommonUtil.rootPath(mContext, "meetshare") + File.separator + System.currentTimeMillis() + ".jpg";
            final File file = new File(filePath);

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 四宫格
     */
    private void showFour() {
        // Four-grid variant. It shares the rlTwo container, the time and room views, the save
        // button and the svTwoEnd animation view with the two- and three-grid variants; only its
        // avatar and name rows and its animation URL differ.
        mBinding.rlMeetOne.setVisibility(View.GONE);
        mBinding.rlTwo.setVisibility(View.VISIBLE);
        if (resultModel != null) {
            MeetEndUserModel leftModel = resultModel.getLeftModel();
            if (leftModel != null) {
                mBinding.tvFourLeft.setText(MyCommonUtil.goS(leftModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, leftModel.getMic_icon(), mBinding.ivFourLeft);
            }
            MeetEndUserModel rightModel = resultModel.getRightModel();
            if (rightModel != null) {
                mBinding.tvFourRight.setText(MyCommonUtil.goS(rightModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, rightModel.getMic_icon(), mBinding.ivFourRight);
            }
            mBinding.tvTwoTime.setText(MyCommonUtil.goS(resultModel.getText_date()));
        }
        mBinding.tvTwoRoom.setText(mContext.getString(R.string.meet_room_id) + room_id);
        // Decoding is asynchronous, so everything below runs only when onComplete fires. onError
        // has an empty body, so after a decode error the dialog stays open with its details hidden
        // until a close button is used.
        SVGAParser parser = new SVGAParser(mContext);
        try {
            URL url = new URL("https://media.example/svga/20220622/16558638115899.svga");
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svTwoEnd.setImageDrawable(drawable);
                        // One loop, so onFinished fires after a single play and closes the dialog.
                        mBinding.svTwoEnd.setLoops(1);
                        mBinding.svTwoEnd.startAnimation();
                        mBinding.svTwoEnd.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                        // The five-second delay counts from the animation start, not from when the
                        // dialog opened; it reveals the save button, the time row and this
                        // variant's avatar and name rows.
                        mBinding.rlTwo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.tvTwoSave.setVisibility(View.VISIBLE);
                                mBinding.llTwoTime.setVisibility(View.VISIBLE);
                                mBinding.llFourIcon.setVisibility(View.VISIBLE);
                                mBinding.llFourName.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    } catch (Exception e) {
                        // Any failure building or starting the drawable closes the dialog instead
                        // of leaving an empty frame.
                        e.printStackTrace();
                        dismiss();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 三宫格
     */
    private void showThree() {
        // Same flow as showFour, using the three-grid avatar and name views and a different
        // animation URL.
        mBinding.rlMeetOne.setVisibility(View.GONE);
        mBinding.rlTwo.setVisibility(View.VISIBLE);
        if (resultModel != null) {
            MeetEndUserModel leftModel = resultModel.getLeftModel();
            if (leftModel != null) {
                mBinding.tvThreeLeft.setText(MyCommonUtil.goS(leftModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, leftModel.getMic_icon(), mBinding.ivThreeLeft);
            }
            MeetEndUserModel rightModel = resultModel.getRightModel();
            if (rightModel != null) {
                mBinding.tvThreeRight.setText(MyCommonUtil.goS(rightModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, rightModel.getMic_icon(), mBinding.ivThreeRight);
            }
            mBinding.tvTwoTime.setText(MyCommonUtil.goS(resultModel.getText_date()));
        }
        mBinding.tvTwoRoom.setText(mContext.getString(R.string.meet_room_id) + room_id);
        SVGAParser parser = new SVGAParser(mContext);
        try {
            URL url = new URL("https://media.example/svga/20220622/16558637906826.svga");
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svTwoEnd.setImageDrawable(drawable);
                        mBinding.svTwoEnd.setLoops(1);
                        mBinding.svTwoEnd.startAnimation();
                        // As in the four-grid variant, the single play's end closes the dialog.
                        mBinding.svTwoEnd.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                        // Reveals the three-grid avatar and name rows alongside the shared save
                        // button and time row.
                        mBinding.rlTwo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.tvTwoSave.setVisibility(View.VISIBLE);
                                mBinding.llTwoTime.setVisibility(View.VISIBLE);
                                mBinding.llThreeIcon.setVisibility(View.VISIBLE);
                                mBinding.llThreeName.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismiss();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 双人
     */
    private void showTwo() {
        // Two-person variant of the same flow; only its avatar and name rows and its animation URL
        // are its own.
        mBinding.rlMeetOne.setVisibility(View.GONE);
        mBinding.rlTwo.setVisibility(View.VISIBLE);
        if (resultModel != null) {
            MeetEndUserModel leftModel = resultModel.getLeftModel();
            if (leftModel != null) {
                mBinding.tvTwoLeft.setText(MyCommonUtil.goS(leftModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, leftModel.getMic_icon(), mBinding.ivTwoLeft);
            }
            MeetEndUserModel rightModel = resultModel.getRightModel();
            if (rightModel != null) {
                mBinding.tvTwoRight.setText(MyCommonUtil.goS(rightModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, rightModel.getMic_icon(), mBinding.ivTwoRight);
            }
            mBinding.tvTwoTime.setText(MyCommonUtil.goS(resultModel.getText_date()));
        }
        mBinding.tvTwoRoom.setText(mContext.getString(R.string.meet_room_id) + room_id);
        SVGAParser parser = new SVGAParser(mContext);
        try {
            URL url = new URL("https://media.example/svga/20220622/16558636973268.svga");
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svTwoEnd.setImageDrawable(drawable);
                        mBinding.svTwoEnd.setLoops(1);
                        mBinding.svTwoEnd.startAnimation();
                        // The end of the one-loop play closes the dialog, as in the other grid
                        // variants.
                        mBinding.svTwoEnd.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                        // Reveals the two-person avatar and name rows alongside the shared save
                        // button and time row.
                        mBinding.rlTwo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.tvTwoSave.setVisibility(View.VISIBLE);
                                mBinding.llTwoTime.setVisibility(View.VISIBLE);
                                mBinding.llTwoIcon.setVisibility(View.VISIBLE);
                                mBinding.llTwoName.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismiss();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single layout: fills the rlMeetOne views and plays svEnd without setting a loop count and
     * without a finish callback, so the dialog is closed by the timer below or a button rather
     * than by the animation's end.
     */
    private void showOne() {
        mBinding.rlTwo.setVisibility(View.GONE);
        mBinding.rlMeetOne.setVisibility(View.VISIBLE);
        if (resultModel != null) {
            MeetEndUserModel leftModel = resultModel.getLeftModel();
            if (leftModel != null) {
                mBinding.tvLeft.setText(MyCommonUtil.goS(leftModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, leftModel.getMic_icon(), mBinding.ivLeft);
            }
            MeetEndUserModel rightModel = resultModel.getRightModel();
            if (rightModel != null) {
                mBinding.tvRight.setText(MyCommonUtil.goS(rightModel.getMic_nickname()));
                GlideUtils.loadCircleImage(mContext, rightModel.getMic_icon(), mBinding.ivRight);
            }
            mBinding.tvTime.setText(MyCommonUtil.goS(resultModel.getText_date()));
        }
        mBinding.tvRoom.setText(mContext.getString(R.string.meet_room_id) + room_id);
        SVGAParser parser = new SVGAParser(mContext);
        try {
            URL url = new URL("https://media.example/svga/20220622/16558636601296.svga");
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        // A failure here dismisses the dialog; a decode error reaches the empty
                        // onError instead and leaves the timer as the only automatic close.
                        mBinding.svEnd.setImageDrawable(drawable);
                        mBinding.svEnd.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismiss();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The eight-second timer starts when showOne runs, whether or not the animation has
        // loaded. isShowing keeps it from dismissing a dialog that a close button already shut.
        mBinding.tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isShowing())
                        dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 8000);
    }
}
