package com.lorrotro.sweetchat.utils.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.ShowActiveDialogEvent;
import com.lorrotro.sweetchat.utils.DownloadUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FileUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public class UpdateManager {
    /**
     * Set by every update method before any dialog or download starts; the listeners and
     * showUpdateDialog read the URL, md5, message and forced flag from it, so they depend on it
     * being non-null.
     */
    private UpdateModel mData;
    /**
     * Holds only the latest dialog; showUpdateDialog dismisses the previous one before replacing
     * it, so at most one update dialog is kept here.
     */
    private Dialog mDialog;
    /**
     * Reassigned to the progress bar of each newly built dialog, so download callbacks always
     * update the most recent dialog's bar.
     */
    private NumberProgressBar mProgress;
    private TextView mDownloadBtn;
    private ImageView iv_close;
    /**
     * Callback used when the config selects DownloadUtil (any update_down_type other than 0); its
     * success and failure logic mirrors mDownloadListener.
     */
    DownloadUtil.OnDownloadListener listener;
    private FileDownloadListener mDownloadListener;
    private BaseActivity mContext;

    public UpdateManager(final BaseActivity context) {
        mContext = context;
        listener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                final File file = new File(path);
                LogUtil.e("xxx", "file的真实路径为：" + file.getAbsolutePath());
                // Verification needs a non-empty md5 that passes isMd5Format after lowercasing;
                // otherwise the file is neither hashed nor opened, only a toast is shown, and the
                // dialog is not rebuilt.
                if (!TextUtils.isEmpty(mData.getMd5()) && UtilsHelper.isMd5Format(mData.getMd5().toLowerCase())) {
                    // Hashing reads the whole APK, so it runs in a background task; the
                    // continuation runs on Task.UI_THREAD_EXECUTOR because it touches views and
                    // shows toasts.
                    Task.callInBackground(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return EncryptUtils.encryptMD5File2String(file);
                        }
                    }).continueWith(new Continuation<String, Void>() {
                        @Override
                        public Void then(Task<String> task) throws Exception {
                            // Case-insensitive comparison, so an uppercase server hash matches the
                            // lowercase or uppercase string from EncryptUtils.
                            if (StringUtils.equalsIgnoreCase(mData.getMd5(), task.getResult())) {
                                // Posting through the progress bar runs openFile on the UI thread
                                // after a 1000 ms delay, leaving the completed bar visible
                                // briefly.
                                mProgress.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilsHelper.openFile(mContext, file);
                                    }
                                }, 1000);
                            } else {
                                // A mismatched file is deleted and the dialog rebuilt, so the user
                                // can retry; a rebuilt dialog starts with the button enabled and
                                // the bar hidden.
                                FileUtils.delete(file);
                                Toast.makeText(mContext, mContext.getStrRes(R.string.wenjianxiazaibuwanzh), Toast.LENGTH_LONG).show();
                                showUpdateDialog();
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    Toast.makeText(mContext, mContext.getStrRes(R.string.wenjianxiazaimd5yanz), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onDownloading(int progress) {
                // DownloadUtil reports progress already as a percentage, so the bar's max stays
                // 100 and the value is passed straight through.
                mProgress.setMax(100);
                mProgress.setProgress(progress);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadFailed() {
                // Connectivity is checked only to choose which message to show; both branches
                // reopen the dialog so the download can be retried.
                if (NetworkUtils.isConnected()) {
                    Toast.makeText(mContext, mContext.getStrRes(R.string.wenjianxiazaishibaiq_65d4cf7765bee92a9c42357b2b2ff3f7), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, mContext.getStrRes(R.string.meiyoujiancedaowangl), Toast.LENGTH_LONG).show();
                }
                showUpdateDialog();
            }
        };
        mDownloadListener = new FileDownloadSampleListener() {

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                final File file = new File(task.getPath());
                LogUtil.e("xxx", "file的真实路径为：" + file.getAbsolutePath());
                // Same verification flow as the DownloadUtil success callback, using ToastUtils
                // instead of Toast.makeText.
                if (!TextUtils.isEmpty(mData.getMd5()) && UtilsHelper.isMd5Format(mData.getMd5().toLowerCase())) {
                    Task.callInBackground(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return EncryptUtils.encryptMD5File2String(file);
                        }
                    }).continueWith(new Continuation<String, Void>() {
                        @Override
                        public Void then(Task<String> task) throws Exception {
                            if (StringUtils.equalsIgnoreCase(mData.getMd5(), task.getResult())) {
                                mProgress.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilsHelper.openFile(mContext, file);
                                    }
                                }, 1000);
                            } else {
                                FileUtils.delete(file);
                                ToastUtils.showLong(mContext.getStrRes(R.string.wenjianxiazaibuwanzh));
                                showUpdateDialog();
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    ToastUtils.showLong(mContext.getStrRes(R.string.wenjianxiazaimd5yanz));
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                if (NetworkUtils.isConnected()) {
                    ToastUtils.showLong(mContext.getStrRes(R.string.wenjianxiazaishibaiq_65d4cf7765bee92a9c42357b2b2ff3f7));
                } else {
                    ToastUtils.showLong(mContext.getStrRes(R.string.meiyoujiancedaowangl));
                }
                showUpdateDialog();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                mProgress.setMax(100);
                // The float cast avoids integer division: 512 of 2048 bytes gives 0.25 × 100 = 25,
                // where plain int division would give 0 until the download finished.
                mProgress.setProgress((int) (((float) soFarBytes / totalBytes) * 100));
                mProgress.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Entry point that signals ShowActiveDialogEvent whenever no update dialog is raised. That
     * happens when the URL is empty or the latest version code is not higher, so the next
     * main-page dialog can proceed.
     */
    public void update(UpdateModel data) {
        if (data == null) {
            return;
        }

        mData = data;
        if (TextUtils.isEmpty(mData.getApk_url())) {
            EventUtil.post(new ShowActiveDialogEvent());
            return;
        }

        int latestVersionCode = mData.getVersionCode();
        int currentVersionCode = UtilsHelper.getVersionCode(mContext);

        Log.e("ddd", "当前版本：" + currentVersionCode);
        Log.e("ddd", "最新版本：" + latestVersionCode);

        // Strictly greater: latest 12 over current 11 shows the dialog, while equal codes (12 vs
        // 12) or an older server code fall through to the event.
        if (latestVersionCode > currentVersionCode) {
            showUpdateDialog();
        } else {
            EventUtil.post(new ShowActiveDialogEvent());
        }
    }

    /**
     * Variant that stays silent when the model has no APK URL and toasts only when the installed
     * version is already current; it never posts ShowActiveDialogEvent itself.
     */
    public void updateCallme(UpdateModel data) {
        if (data == null) {
            return;
        }

        mData = data;
        if (TextUtils.isEmpty(mData.getApk_url())) {
            return;
        }

        int latestVersionCode = mData.getVersionCode();
        int currentVersionCode = UtilsHelper.getVersionCode(mContext);

        Log.e("ddd", "当前版本：" + currentVersionCode);
        Log.e("ddd", "最新版本：" + latestVersionCode);

        if (latestVersionCode > currentVersionCode) {
            showUpdateDialog();
        } else {
            mContext.showToast(mContext.getStrRes(R.string.yishizuixinbanbe));
        }
    }

    /**
     * Variant that toasts in both non-update cases: one message for a missing APK URL, another
     * when no newer version exists.
     */
    public void updateNeedToast(UpdateModel data) {
        if (data == null) {
            return;
        }

        mData = data;
        if (TextUtils.isEmpty(mData.getApk_url())) {
            mContext.showToast(mContext.getStrRes(R.string.jianchagengxinshibai));
            return;
        }

        int latestVersionCode = mData.getVersionCode();
        int currentVersionCode = UtilsHelper.getVersionCode(mContext);

        Log.e("ddd", "当前版本：" + currentVersionCode);
        Log.e("ddd", "最新版本：" + latestVersionCode);

        if (latestVersionCode > currentVersionCode) {
            showUpdateDialog();
        } else {
            mContext.showToast(mContext.getStrRes(R.string.yijingshizuixinbanbe_b29f9b4ce2e7017fd04deb774ff458b7));
        }
    }

    /**
     * Builds a fresh dialog each call, rebinding mDownloadBtn and mProgress to the new views. That
     * is why download callbacks that call this method again land on new widgets.
     */
    private void showUpdateDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = null;
        mDialog = new Dialog(mContext, R.style.dialog_base_cms);
        View view = View.inflate(mContext, R.layout.dialog_update, null);
        mDialog.setContentView(view);

        iv_close = view.findViewById(R.id.iv_close);
        TextView message = view.findViewById(R.id.update_dialog_text_message);
        mDownloadBtn = view.findViewById(R.id.update_dialog_text_button);
        mDownloadBtn.setEnabled(true);
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // On Android O and later, a target SDK of 26 or more needs
                        // canRequestPackageInstalls before downloading; without it the user is
                        // sent to the install-permission settings and no download starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (mContext.getApplicationInfo().targetSdkVersion >= 26) {
                                if (mContext.getPackageManager().canRequestPackageInstalls()) {
                                    toDownload();
                                } else {
                                    try {
                                        mContext.showToast(mContext.getStrRes(R.string.update_eight_info));
                                    } catch (Exception e) {
                                    }
                                    UtilsHelper.startInstallPermissionSettingActivity(mContext);
                                }
                            }
                        } else {
                            toDownload();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        mContext.showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });

            }
        });

        mProgress = view.findViewById(R.id.view_update_progress_bar);
        mProgress.setVisibility(View.INVISIBLE);
        message.setText(mData.getMsg());
        //0为可取消，1强制更新
        if (mData.getForced() == 1) {
            iv_close.setVisibility(View.GONE);
        } else {
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }

        mDialog.setCancelable(mData.getForced() == 1 ? false : true);
        try {
            // A destroyed activity skips window sizing and registration, so the dialog is never
            // handed to MainPageDialogManagementUtils.
            if (mContext.isDestroyed()) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            // The dialog is handed to MainPageDialogManagementUtils rather than shown here; the
            // dismiss listener posts ShowActiveDialogEvent so the next queued dialog can follow.
            MainPageDialogManagementUtils.getInstance().addForcedDialog(mDialog);
            MainPageDialogManagementUtils.getInstance().addDialog(mDialog, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventUtil.post(new ShowActiveDialogEvent());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toDownload() {
        ToastUtils.showShort(mContext.getStrRes(R.string.kaishixiazai_d7f0d336e039d4ba8dd167d0f070b5a3));
        // Resets the bar to 0 of 100 and disables the button, so a second tap cannot start a
        // parallel download.
        mProgress.setProgress(0);
        mProgress.setMax(100);
        mProgress.setVisibility(View.VISIBLE);
        mDownloadBtn.setEnabled(false);
        LogUtil.e("xxx", "filename===" + mData.getUploadApkName());
        LogUtil.e("xxx", "downloadURL===" + mData.getApk_url());
        String downloadPath = UtilsHelper.getApkDownloadPath(mContext);
        // The download directory is passed to FileUtil.delectDirs before either downloader writes
        // the new file into it.
        FileUtil.delectDirs(downloadPath);
        // A config value of 0 selects FileDownloader with mDownloadListener; any other value uses
        // DownloadUtil with listener. Both write to the same path, the upload name plus ".apk".
        if (mContext.getConfig().getUpdate_down_type() == 0) {
            BaseDownloadTask task = FileDownloader.getImpl().create(mData.getApk_url())
                    .setPath(downloadPath + File.separator + mData.getUploadApkName() + ".apk")
                    .setCallbackProgressMinInterval(20).setListener(mDownloadListener);
            // FileDownloader derives the task id from URL and path, so pausing that id first stops
            // any run already in progress for the same file before start is called.
            FileDownloader.getImpl().pause(task.getId());
            task.start();
        } else {
            DownloadUtil.getInstance().download(mData.getApk_url(), downloadPath + File.separator
                    + mData.getUploadApkName() + ".apk", listener);
        }
    }
}
