/*
 * Shows the ranked results of a finished round in a list and plays a sound when created. The
 * caller sets the rows, award type, price, callback and sevenGame flag before the first show,
 * since onCreate builds the list from them. Rows are sorted in place by ascending no_card_num
 * before they are displayed. "Again" hands the award type and price back through the callback and
 * closes the dialog. A SevenResultEndEvent delivered on the main thread either hides that button
 * or closes the dialog.
 */
package com.lorrotro.sweetchat.room.seven.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SevenResultCallBack;
import com.lorrotro.sweetchat.databinding.DialogSevenResultBinding;
import com.lorrotro.sweetchat.event.SevenResultEndEvent;
import com.lorrotro.sweetchat.model.SevenResultModel;
import com.lorrotro.sweetchat.room.seven.adapter.SevenResultAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.PokerAudioPlayUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SevenResultDialog extends Dialog {
    private BaseActivity mActivity;
    private DialogSevenResultBinding mBinding;
    private List<SevenResultModel> resultModels;
    private SevenResultCallBack callBack;
    private String award_type;
    private String card_need;
    /**
     * Decides whether the Again button is shown. It is read once, when the list is built.
     */
    boolean sevenGame = false;

    public SevenResultDialog(BaseActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the invite dialog, this one closes on a tap outside it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        mBinding = DialogSevenResultBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        // Plays after the content is set up, once per creation.
        PokerAudioPlayUtils.getInterest().playAudio(4);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in initView so that events stop arriving after close.
        EventUtil.unregister(this);
    }

    public void setResultModels(List<SevenResultModel> resultModels) {
        this.resultModels = resultModels;
    }

    public void setCallBack(SevenResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public void setCard_need(String card_need) {
        this.card_need = card_need;
    }

    public void setSevenGame(boolean sevenGame) {
        this.sevenGame = sevenGame;
    }

    private void initView() {
        EventUtil.register(this);
        initListener();
        initAdapter();
    }

    private void initListener() {
        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The callback is optional; without it, Again only closes the dialog.
                    callBack.goAgain(award_type, card_need);
                }
                dismiss();
            }
        });
    }

    private void initAdapter() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        SevenResultAdapter adapter = new SevenResultAdapter(mActivity);
        mBinding.rvList.setAdapter(adapter);
        // The adapter gets the award type and then the list. resultModels is sorted in place, so
        // the caller's list order changes too.
        adapter.setAward_type(award_type);
        sortMine(resultModels);
        adapter.setNewData(resultModels);
        if (sevenGame) {
            mBinding.tvAgain.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAgain.setVisibility(View.GONE);
        }
    }


    private void sortMine(List<SevenResultModel> list) {
        // Null or empty lists go to the adapter without sorting.
        if (list != null && list.size() > 0) {
            // Sorts ascending by no_card_num. Example: rows with 3, 1 and one row lacking info
            // come out as 1, 3, then the empty row; rows with equal counts keep their order
            // because Collections.sort is stable.
            Collections.sort(list, new Comparator<SevenResultModel>() {
                @Override
                public int compare(SevenResultModel data1, SevenResultModel data2) {
                    // Rows where the model or its info is null sort after filled rows.
                    boolean has1 = data1 != null && data1.getInfo() != null;
                    boolean has2 = data2 != null && data2.getInfo() != null;
                    if (has1 && has2) {
                        if (data1.getInfo().getNo_card_num() > data2.getInfo().getNo_card_num()) {
                            return 1;
                        } else if (data1.getInfo().getNo_card_num() < data2.getInfo().getNo_card_num()) {
                            return -1;
                        }
                        return 0;
                    }
                    if (has1 != has2) {
                        return has1 ? -1 : 1;
                    }
                    return 0;
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sevenResultEndEvent(SevenResultEndEvent event) {
        try {
            // result_type 1 keeps the dialog open but removes the Again option. Any other type, or
            // a null event, closes the dialog.
            if (event != null && event.getResult_type() == 1) {
                mBinding.tvAgain.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
