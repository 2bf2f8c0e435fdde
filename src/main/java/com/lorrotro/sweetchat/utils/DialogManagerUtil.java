/*
 * Keeps one shared holder for the app's popup dialogs: each show method builds or reuses a dialog,
 * loads it with the caller's data and callback, and stores it so the matching dismiss method can
 * close it and drop the reference. Box, invite, dynamic, country and nest dialogs are built anew
 * on every show, while start and game dialogs are reused while their field is non-null and
 * reconfigured before each show. Callers go through getInstance so all screens share these fields,
 * and every method prints and swallows exceptions.
 */
package com.lorrotro.sweetchat.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.InviteCallback;
import com.lorrotro.sweetchat.interfaces.NestDayRemindCallBack;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.model.RotateUserModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagGameDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HFlagStartDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerStartDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameEightDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateGameSixDialog;
import com.lorrotro.sweetchat.room.rotate.dialog.HRotateStartDialog;
import com.lorrotro.sweetchat.ui.dialog.HBoxOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HBoxTenDialog;
import com.lorrotro.sweetchat.ui.dialog.HCountryDialog;
import com.lorrotro.sweetchat.ui.dialog.HDynamicBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HInviteReceiveDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestRemindDialog;

import java.util.List;

public class DialogManagerUtil {

    /**
     * Volatile so the double-checked lazy initialization in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile DialogManagerUtil dialogManagerUtil;

    /**
     * Private so getInstance is the only way to obtain the shared holder.
     */
    private DialogManagerUtil() {
    }

    public static DialogManagerUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check inside the lock
        // stops two threads that both saw null from creating two holders.
        if (dialogManagerUtil == null) {
            synchronized (DialogManagerUtil.class) {
                if (dialogManagerUtil == null) {
                    dialogManagerUtil = new DialogManagerUtil();
                }
            }
        }
        return dialogManagerUtil;
    }

    /**
     * Last box dialog shown; null before any show and after dismiss.
     */
    private HBoxOneDialog boxOneDialog;

    public void showBoxOneDialog(BaseActivity baseActivity, EggModel eggModel, String eggHammerNum) {
        try {
            // A new dialog replaces the field on each call without closing the old one, so
            // dismissBoxOneDialog only reaches the most recent instance.
            boxOneDialog = new HBoxOneDialog(baseActivity);
            boxOneDialog.setEggModel(eggModel);
            boxOneDialog.setEggHammer(eggHammerNum);
            boxOneDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissBoxOneDialog() {
        try {
            if (boxOneDialog != null) {
                // If dismiss throws, the next line is skipped and the field keeps the dialog, so a
                // later dismiss call tries again.
                boxOneDialog.dismiss();
                // Clearing the field makes repeat dismiss calls no-ops and drops this holder's
                // reference to the dialog and the activity it was built with.
                boxOneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HBoxTenDialog boxTenDialog;

    public void showBoxTenDialog(BaseActivity baseActivity, List<EggModel> eggModels, String eggHammerNum) {
        try {
            // Same fresh-instance rule as the single box dialog, but it takes a list of egg
            // models.
            boxTenDialog = new HBoxTenDialog(baseActivity);
            boxTenDialog.setEggModels(eggModels);
            boxTenDialog.setEggHammer(eggHammerNum);
            boxTenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissBoxTenDialog() {
        try {
            if (boxTenDialog != null) {
                boxTenDialog.dismiss();
                boxTenDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HInviteReceiveDialog inviteReceiveDialog;

    public void showInviteReceiveDialog(BaseActivity baseActivity, InviteCallback callback, String name, String diamond, String wowoId) {

        try {
            // Built without the activity and shown through the activity's support FragmentManager,
            // so it is added as a fragment tagged inviteReceiveDialog.
            inviteReceiveDialog = new HInviteReceiveDialog();
            inviteReceiveDialog.setCallback(callback);
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("diamond", diamond);
            // The id is stored under the key woId, not wowoId, so code reading these arguments has
            // to use that name.
            bundle.putString("woId", wowoId);
            inviteReceiveDialog.setArguments(bundle);
            // The fragment manager can refuse this once it has saved its state; the catch then
            // leaves the field pointing at a dialog that never appeared.
            inviteReceiveDialog.show(baseActivity.getSupportFragmentManager(), "inviteReceiveDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissInviteReceiveDialog() {
        try {
            if (inviteReceiveDialog != null) {
                inviteReceiveDialog.dismiss();
                inviteReceiveDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private HDynamicBottomDialog dynamicBottomDialog;

    public void showDynamicBottomDialog(BaseActivity baseActivity, String id, String Auserid, DynamicBottomCallBack callBack) {
        try {
            dynamicBottomDialog = new HDynamicBottomDialog();
            Bundle bundle = new Bundle();
            // The id goes under result and Auserid under resultType; the keys differ from the
            // parameter names, so match them exactly when reading the arguments.
            bundle.putString("result", id);
            bundle.putString("resultType", Auserid);
            dynamicBottomDialog.setArguments(bundle);
            // The callback is set after the arguments but before show, so it is already in place
            // when the fragment is added.
            dynamicBottomDialog.setCallBack(callBack);

            dynamicBottomDialog.show(baseActivity.getSupportFragmentManager(), "dynamicBottomDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDynamicBottomDialog() {
        try {

            if (dynamicBottomDialog != null) {
                dynamicBottomDialog.dismiss();
                dynamicBottomDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HCountryDialog countryDialog;

    public void showCountryDialog(BaseActivity baseActivity, CountryDialogCallBack countryDialogCallBack, String sinfo) {
        try {
            // Unlike the start dialogs, the country dialog is rebuilt on every call, so nothing
            // from a previous show carries over.
            countryDialog = new HCountryDialog(baseActivity);
            countryDialog.setCountryDialogCallBack(countryDialogCallBack);
            countryDialog.setsInfo(sinfo);
            countryDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissCountryDialog() {
        try {
            if (countryDialog != null) {
                countryDialog.dismiss();
                countryDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HRotateStartDialog rotateStartDialog;

    public void showRotateStartDialog(BaseActivity baseActivity, PokerStartCallBack startCallBack) {
        try {
            // Reused while the field is non-null: on later calls the activity passed in is not
            // used to build anything, and only the callback is replaced before showing again.
            if (rotateStartDialog == null) {
                rotateStartDialog = new HRotateStartDialog(baseActivity);
            }
            // Set on every call because a reused dialog still holds the previous caller's
            // callback.
            rotateStartDialog.setCallBack(startCallBack);
            rotateStartDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissRotateStartDialog() {
        try {
            if (rotateStartDialog != null) {
                rotateStartDialog.dismiss();
                // Nulling the field is what makes the next show build a new dialog instead of
                // reusing this one.
                rotateStartDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HFlagStartDialog flagStartDialog;

    public void showFlagStartDialog(BaseActivity baseActivity, List<MicPlaceModel> models, PokerStartCallBack startCallBack) {
        try {
            if (flagStartDialog == null) {
                flagStartDialog = new HFlagStartDialog(baseActivity);
            }
            // Takes the current user's mic identity from this call's activity, even when the
            // dialog itself was built with an earlier activity.
            flagStartDialog.setInitiate(baseActivity.getSafeUser().getMic_identity());
            // The model list is replaced on each show so a reused dialog works from this call's
            // list.
            flagStartDialog.setModels(models);
            flagStartDialog.setCallBack(startCallBack);
            flagStartDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissFlagStartDialog() {
        try {
            if (flagStartDialog != null) {
                flagStartDialog.dismiss();
                flagStartDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HPokerStartDialog pokerStartDialog;

    public void showPokerStartDialog(BaseActivity baseActivity, List<MicPlaceModel> models, PokerStartCallBack startCallBack) {
        try {
            // Same reuse-and-reconfigure flow as showFlagStartDialog, with the same three setters
            // applied in the same order.
            if (pokerStartDialog == null) {
                pokerStartDialog = new HPokerStartDialog(baseActivity);
            }
            pokerStartDialog.setInitiate(baseActivity.getSafeUser().getMic_identity());
            pokerStartDialog.setModels(models);
            // The callback is replaced each time, so a reused poker start dialog holds only the
            // latest caller's callback.
            pokerStartDialog.setCallBack(startCallBack);
            pokerStartDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPokerStartDialog() {
        try {
            if (pokerStartDialog != null) {
                pokerStartDialog.dismiss();
                pokerStartDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HFlagGameDialog flagGameDialog;

    public void showFlagGameDialog(BaseActivity baseActivity, List<String> agreeList, List<MicPlaceModel> models, List<FlagGameModel> flagGameModels, String start_num, FlagGameCallBack flagGameCallBack, int pk_invite_time, int back, String linkid) {
        try {
            // Every setter runs on each call, including on a reused instance, so all game state it
            // is given comes from this call's arguments.
            if (flagGameDialog == null) {
                flagGameDialog = new HFlagGameDialog(baseActivity);
            }
            // start_num and linkid arrive as strings and are handed over unchanged.
            flagGameDialog.setStart_num(start_num);
            flagGameDialog.setMicPlaceModelList(models);
            flagGameDialog.setAgreeList(agreeList);
            flagGameDialog.setModels(flagGameModels);
            flagGameDialog.setCallBack(flagGameCallBack);
            flagGameDialog.setPk_invite_time(pk_invite_time);
            flagGameDialog.setLinkid(linkid);
            // back == 0 locks the dialog against the Back key; any other value, such as 1, lets
            // Back behave as the dialog's default.
            if (back == 0) {
                flagGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Returning true consumes the Back key so the dialog stays open; other
                        // keys return false and reach normal handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            } else {
                // Needed because the instance can be reused: without clearing, a listener set by
                // an earlier call with back == 0 would keep blocking Back.
                flagGameDialog.setOnKeyListener(null);
            }
            flagGameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the stored game dialog is on screen; false when none is stored or when
     * isShowing throws.
     */
    public boolean getShowFlagGameDialog() {
        try {
            if (flagGameDialog != null) {
                return flagGameDialog.isShowing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismissFlagGameDialog() {
        try {
            if (flagGameDialog != null) {
                flagGameDialog.dismiss();
                // After this, getShowFlagGameDialog returns false and the next show builds a new
                // dialog.
                flagGameDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HRotateGameDialog rotateGameDialog;

    public void showRotateGameDialog(BaseActivity baseActivity, int step, int win_index_num, int back, String start_num, String pk_fa_wowoid, String win_send_wowoid, String linkid, List<MicPlaceModel> models, List<RotateUserModel> userModels, List<RotateInfoModel> infoModels, PokerSelectCallBack selectCallBack) {
        try {
            if (rotateGameDialog == null) {
                rotateGameDialog = new HRotateGameDialog(baseActivity);
            }
            // Type is forced to 0 on every show, so any other value a reused instance held is
            // overwritten.
            rotateGameDialog.setType(0);
            rotateGameDialog.setStart_num(start_num);
            rotateGameDialog.setMicPlaceModelList(models);
            // Callback replaced on each show, so a reused dialog holds only the latest caller's
            // PokerSelectCallBack.
            rotateGameDialog.setCallBack(selectCallBack);
            // step and win_index_num are passed on as given; this method does not check them
            // against the size of the model lists.
            rotateGameDialog.setStep(step);
            rotateGameDialog.setWin_index_num(win_index_num);
            rotateGameDialog.setPk_fa_wowoid(pk_fa_wowoid);
            rotateGameDialog.setWin_send_wowoid(win_send_wowoid);
            rotateGameDialog.setLinkid(linkid);

            rotateGameDialog.setUserModels(userModels);
            rotateGameDialog.setInfoModels(infoModels);
            // Same Back-key rule as the flag game dialog: 0 blocks Back, and any other value
            // clears the listener.
            if (back == 0) {
                rotateGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            } else {
                rotateGameDialog.setOnKeyListener(null);
            }
            rotateGameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False both when no rotate game dialog is stored and when isShowing throws, so callers cannot
     * tell those cases apart.
     */
    public boolean getShowRotateGameDialog() {
        try {
            if (rotateGameDialog != null) {
                return rotateGameDialog.isShowing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismissRotateGameDialog() {
        try {
            if (rotateGameDialog != null) {
                rotateGameDialog.dismiss();
                rotateGameDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HRotateGameEightDialog eightGameDialog;

    /**
     * Same parameters and setup order as showRotateGameDialog, but held in its own field, so the
     * default, six and eight variants are shown, queried and dismissed independently.
     */
    public void showRotateGameEightDialog(BaseActivity baseActivity, int step, int win_index_num, int back, String start_num, String pk_fa_wowoid, String win_send_wowoid, String linkid, List<MicPlaceModel> models, List<RotateUserModel> userModels, List<RotateInfoModel> infoModels, PokerSelectCallBack selectCallBack) {
        try {
            if (eightGameDialog == null) {
                eightGameDialog = new HRotateGameEightDialog(baseActivity);
            }
            eightGameDialog.setType(0);
            eightGameDialog.setStart_num(start_num);
            eightGameDialog.setMicPlaceModelList(models);
            eightGameDialog.setCallBack(selectCallBack);
            eightGameDialog.setStep(step);
            eightGameDialog.setWin_index_num(win_index_num);
            eightGameDialog.setPk_fa_wowoid(pk_fa_wowoid);
            eightGameDialog.setWin_send_wowoid(win_send_wowoid);
            eightGameDialog.setLinkid(linkid);

            eightGameDialog.setUserModels(userModels);
            eightGameDialog.setInfoModels(infoModels);
            // Same Back-key rule: back == 0 blocks Back, otherwise the listener is removed.
            if (back == 0) {
                eightGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            } else {
                eightGameDialog.setOnKeyListener(null);
            }
            eightGameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only eightGameDialog; the other rotate variants have their own query methods.
     */
    public boolean getShowRotateGameEightDialog() {
        try {
            if (eightGameDialog != null) {
                return eightGameDialog.isShowing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismissRotateGameEightDialog() {
        try {
            if (eightGameDialog != null) {
                eightGameDialog.dismiss();
                eightGameDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HRotateGameSixDialog sixGameDialog;

    /**
     * Third rotate variant with identical setup; its state lives in sixGameDialog.
     */
    public void showRotateGameSixDialog(BaseActivity baseActivity, int step, int win_index_num, int back, String start_num, String pk_fa_wowoid, String win_send_wowoid, String linkid, List<MicPlaceModel> models, List<RotateUserModel> userModels, List<RotateInfoModel> infoModels, PokerSelectCallBack selectCallBack) {
        try {
            if (sixGameDialog == null) {
                sixGameDialog = new HRotateGameSixDialog(baseActivity);
            }
            // Type is reset to 0 here too, as in the other two rotate variants.
            sixGameDialog.setType(0);
            sixGameDialog.setStart_num(start_num);
            sixGameDialog.setMicPlaceModelList(models);
            sixGameDialog.setCallBack(selectCallBack);
            sixGameDialog.setStep(step);
            sixGameDialog.setWin_index_num(win_index_num);
            sixGameDialog.setPk_fa_wowoid(pk_fa_wowoid);
            sixGameDialog.setWin_send_wowoid(win_send_wowoid);
            sixGameDialog.setLinkid(linkid);

            sixGameDialog.setUserModels(userModels);
            sixGameDialog.setInfoModels(infoModels);

            if (back == 0) {
                sixGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            } else {
                sixGameDialog.setOnKeyListener(null);
            }
            sixGameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getShowRotateGameSixDialog() {
        try {
            if (sixGameDialog != null) {
                return sixGameDialog.isShowing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismissRotateGameSixDialog() {
        try {
            if (sixGameDialog != null) {
                sixGameDialog.dismiss();
                // Dismissing one rotate variant leaves the other two fields untouched.
                sixGameDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HNestDialog nestDialog;

    public void showNestDialog(BaseActivity baseActivity, String title, DialogOKCallBack callBack) {
        try {
            // Title and callback go through the constructor, so a new dialog is built on every
            // call and the previous reference is overwritten.
            nestDialog = new HNestDialog(baseActivity, title, callBack);
            nestDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissNestDialog() {
        try {
            if (nestDialog != null) {
                nestDialog.dismiss();
                nestDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HNestRemindDialog nestRemindDialog;

    public void showNestRemindDialog(BaseActivity baseActivity, int remindDays, NestDayRemindCallBack callBack) {
        try {
            // remindDays is passed straight to the constructor; this method does no range check on
            // it.
            nestRemindDialog = new HNestRemindDialog(baseActivity, remindDays, callBack);
            nestRemindDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissNestRemindDialog() {
        try {
            if (nestRemindDialog != null) {
                nestRemindDialog.dismiss();
                // Clearing the field means a second dismiss call finds null and does nothing.
                nestRemindDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
