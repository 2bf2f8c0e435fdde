/*
 * A process-wide singleton that queues dialogs and shows them one at a time on the Handler given
 * to setHandler. setHandler must be called before any dialog is added, because showDialog uses
 * mHandler without a null check. Each added dialog gets a wrapping dismiss listener: it runs the
 * caller's listener, removes the dialog from the queue, cancels the pending timer and shows the
 * next head. After a head is shown, one reused Runnable is posted 5000 ms later; it dismisses the
 * head only when another dialog is waiting and the head is not in the forced list.
 */
package com.lorrotro.sweetchat.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MainPageDialogManagementUtils {
    private static MainPageDialogManagementUtils instance;

    private MainPageDialogManagementUtils() {
    }

    /**
     * The instance is created lazily on the first call and then returned on every later call.
     */
    public static MainPageDialogManagementUtils getInstance() {
        if (instance == null) {
            instance = new MainPageDialogManagementUtils();
        }

        return instance;
    }

    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Index 0 is the head, which is the dialog being shown or about to be shown; the others wait
     * their turn.
     */
    private final ArrayList<Dialog> mDialogList = new ArrayList<>();
    private final int delayMillis = 5000;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    //需要保留的存在
    private List<Dialog> mForcedDialogs = new ArrayList<>();
    public void addForcedDialog(Dialog dialog){
        mForcedDialogs.add(dialog);
    }

    //添加弹框
    public void addDialog(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        mDialogList.add(dialog);
        startCountdownAndSetDismissListener(dialog, onDismissListener);
    }

    //队尾添加
    public void addEndDialog(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        // Inserting at index size() appends to the end, exactly as addDialog does.
        mDialogList.add(mDialogList.size(), dialog);
        startCountdownAndSetDismissListener(dialog, onDismissListener);
    }

    private void startCountdownAndSetDismissListener(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        startCountdown();
        // This replaces any dismiss listener already set on the dialog. The caller's listener runs
        // before the queue is updated and the next head is shown.
        dialog.setOnDismissListener(dialogInterface -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
            mDialogList.remove(dialog);
            CountDownTimerCancel();
            startCountdown();
        });
    }

    private void startCountdown() {
        showDialog();
    }

    private void showDialog() {
        // The queue check and show run on the handler's thread. When a new dialog is added while
        // another is showing, only the timer is restarted.
        mHandler.post(() -> {
            if (mDialogList.isEmpty()) {
                CountDownTimerCancel();
                return;
            }
            // A head that is already showing is not shown again; its single timer is re-armed.
            if (mDialogList.get(0).isShowing()) {
                CountDownTimerCancel();
                dismissDialog(delayMillis);
                return;
            }
            if (mDialogList.get(0) != null) {
                mDialogList.get(0).show();
            }
            dismissDialog(delayMillis);
        });
    }

    private void dismissDialog(int delayMillis) {
        // One Runnable instance is reused so that removeCallbacks(mRunnable) cancels every pending
        // post. Trace: add A, which shows A and arms 5 s; add B, which re-arms 5 s; when the timer
        // fires, A is dismissed, B shows and 5 s is armed again; when that fires, the size is 1,
        // so B stays.
        if (mRunnable == null) {
            mRunnable = getRunnable();
        }
        mHandler.postDelayed(mRunnable, delayMillis);
    }

    private Runnable getRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (mDialogList.isEmpty()) {
                    return;
                }
                if (!mDialogList.get(0).isShowing()) {
                    return;
                }
                // A lone dialog is never auto-dismissed; it leaves only when something else
                // dismisses it.
                if (mDialogList.size() <= 1) {
                    return;
                }

                //队列头部的存在不必消失
                for (Dialog dialog : mForcedDialogs) {
                    // A forced head also cancels the timer, so nothing is pending until a dismiss
                    // or an add restarts it.
                    if (mDialogList.get(0) == dialog){
                        CountDownTimerCancel();
                        return;
                    }
                }

                dialogDismiss(mDialogList.get(0));
            }
        };
    }

    private void dialogDismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                // The cast assumes the dialog's context is a ContextWrapper. Any exception,
                // including a failed cast, is caught and printed, and the dialog is left showing.
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    // Dismissing is skipped when the host activity is finishing or destroyed.
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the pending dismiss runnable; before the first show has created it, the else branch
     * runs instead.
     */
    private void CountDownTimerCancel() {
        if (mHandler != null) {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            } else {
                mHandler.removeCallbacks(null);
            }
        }
    }


}
