/*
 * Renders up to thirteen card slots, each an ImageView with a cover View, and drives them through
 * phases chosen by refreshPoker. Phase 1 lays out the cards of mineModels and lets the player tap
 * covered cards into selectModels. Phase 2 reveals only the card at faNum, and phase 3 hides the
 * covers of cards matching selectModels. Any other value resets state through closeView. Click
 * listeners are installed once and read the fields at tap time, so isMineTime, refreshType and
 * mineModels decide what a tap does. Card faces appear only when canGame is 1.
 */
package com.lorrotro.sweetchat.room.seven.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.SevenPokerLayoutCallBack;
import com.lorrotro.sweetchat.databinding.LayoutSevenPokerBinding;
import com.lorrotro.sweetchat.model.SevenPokerModel;

import java.util.ArrayList;
import java.util.List;

public class SevenPokerLayout extends FrameLayout {

    private LayoutSevenPokerBinding mBinding;
    /**
     * Parallel lists: index i pairs card image i with cover view i. initList builds them lazily.
     */
    private List<ImageView> imageViews;
    private List<View> views;
    private int refreshType;//1选牌阶段  2发牌阶段
    /**
     * Card data by slot index. Entries past index 12 are never drawn.
     */
    private List<SevenPokerModel> mineModels;
    /**
     * Cards picked in phase 1. Each phase 1 refresh resets it to an empty list.
     */
    private List<SevenPokerModel> selectModels;
    /**
     * Slot index that a phase 2 refresh reveals.
     */
    private int faNum;
    /**
     * Keeps initListener from installing listeners more than once until closeView or
     * setInitListener(false) clears it.
     */
    private boolean isInitListener;
    private SevenPokerLayoutCallBack callBack;
    private boolean isMineTime;//是否轮到自己操作
    private int canGame;//为1时显示牌面，否则显示牌背

    public SevenPokerLayout(Context context) {
        super(context);
        mBinding = LayoutSevenPokerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SevenPokerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutSevenPokerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SevenPokerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutSevenPokerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SevenPokerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBinding = LayoutSevenPokerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Case 3 keeps the current refreshType and does not call initList. It therefore needs an
     * earlier phase 1 or 2 refresh to have built the slot lists.
     */
    public void refreshPoker(int refreshType) {
        switch (refreshType) {

            case 1://选牌阶段
                this.refreshType = refreshType;
                initListener();
                initList();
                refreshList();
                break;
            case 2://发牌阶段
                this.refreshType = refreshType;
                initListener();
                initList();
                showFaPoker();
                break;
            case 3://刷新提示
                refreshTips();
                break;
            default:
                this.refreshType = refreshType;
                closeView();
                break;
        }
    }

    public void setCallBack(SevenPokerLayoutCallBack callBack) {
        this.callBack = callBack;
    }

    public SevenPokerLayoutCallBack getCallBack() {
        return callBack;
    }

    public List<SevenPokerModel> getMineModels() {
        return mineModels;
    }

    public void setMineModels(List<SevenPokerModel> mineModels) {
        this.mineModels = mineModels;
    }

    public List<SevenPokerModel> getSelectModels() {
        return selectModels;
    }

    public void setSelectModels(List<SevenPokerModel> selectModels) {
        this.selectModels = selectModels;
    }

    public void setFaNum(int faNum) {
        this.faNum = faNum;
    }

    public void setMineTime(boolean isMineTime) {
        this.isMineTime = isMineTime;
    }

    public void setInitListener(boolean initListener) {
        isInitListener = initListener;
    }

    public int getCanGame() {
        return canGame;
    }

    public void setCanGame(int canGame) {
        this.canGame = canGame;
    }

    /**
     * Clears state and drops the callback but leaves slot visibility as it is. With isMineTime
     * false, taps do nothing until the next phase refresh. Clearing isInitListener and the slot
     * lists makes the next phase 1 or 2 refresh rebuild them and install listeners again,
     * replacing the old ones.
     */
    private void closeView() {
        try {
            isInitListener = false;
            canGame = 0;
            isMineTime = false;
            imageViews = null;
            views = null;
            mineModels = null;
            selectModels = null;
            callBack = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initList() {
        if (imageViews == null) {
            imageViews = new ArrayList<>();
            imageViews.add(mBinding.ivSevenPokerOne);
            imageViews.add(mBinding.ivSevenPokerTwo);
            imageViews.add(mBinding.ivSevenPokerThree);
            imageViews.add(mBinding.ivSevenPokerFour);
            imageViews.add(mBinding.ivSevenPokerFive);
            imageViews.add(mBinding.ivSevenPokerSix);
            imageViews.add(mBinding.ivSevenPokerSeven);
            imageViews.add(mBinding.ivSevenPokerEight);
            imageViews.add(mBinding.ivSevenPokerNine);
            imageViews.add(mBinding.ivSevenPokerTen);
            imageViews.add(mBinding.ivSevenPokerEleven);
            imageViews.add(mBinding.ivSevenPokerTwelve);
            imageViews.add(mBinding.ivSevenPokerThirteen);
        }
        if (views == null) {
            views = new ArrayList<>();
            views.add(mBinding.vSevenPokerOne);
            views.add(mBinding.vSevenPokerTwo);
            views.add(mBinding.vSevenPokerThree);
            views.add(mBinding.vSevenPokerFour);
            views.add(mBinding.vSevenPokerFive);
            views.add(mBinding.vSevenPokerSix);
            views.add(mBinding.vSevenPokerSeven);
            views.add(mBinding.vSevenPokerEight);
            views.add(mBinding.vSevenPokerNine);
            views.add(mBinding.vSevenPokerTen);
            views.add(mBinding.vSevenPokerEleven);
            views.add(mBinding.vSevenPokerTwelve);
            views.add(mBinding.vSevenPokerThirteen);
        }
    }

    private void initListener() {
        if (!isInitListener) {
            initOneListener(mBinding.ivSevenPokerOne, mBinding.vSevenPokerOne, 0);
            initOneListener(mBinding.ivSevenPokerTwo, mBinding.vSevenPokerTwo, 1);
            initOneListener(mBinding.ivSevenPokerThree, mBinding.vSevenPokerThree, 2);
            initOneListener(mBinding.ivSevenPokerFour, mBinding.vSevenPokerFour, 3);
            initOneListener(mBinding.ivSevenPokerFive, mBinding.vSevenPokerFive, 4);
            initOneListener(mBinding.ivSevenPokerSix, mBinding.vSevenPokerSix, 5);
            initOneListener(mBinding.ivSevenPokerSeven, mBinding.vSevenPokerSeven, 6);
            initOneListener(mBinding.ivSevenPokerEight, mBinding.vSevenPokerEight, 7);
            initOneListener(mBinding.ivSevenPokerNine, mBinding.vSevenPokerNine, 8);
            initOneListener(mBinding.ivSevenPokerTen, mBinding.vSevenPokerTen, 9);
            initOneListener(mBinding.ivSevenPokerEleven, mBinding.vSevenPokerEleven, 10);
            initOneListener(mBinding.ivSevenPokerTwelve, mBinding.vSevenPokerTwelve, 11);
            initOneListener(mBinding.ivSevenPokerThirteen, mBinding.vSevenPokerThirteen, 12);
            isInitListener = true;
        }
    }

    /**
     * index is fixed per slot, and a tap is ignored unless isMineTime is set. With the cover
     * visible, only phase 1 acts: the card at index is added to selectModels and its cover hidden,
     * so a second tap cannot add it twice. With the cover hidden, in any phase, the card is passed
     * to callBack.select.
     */
    private void initOneListener(ImageView imageView, View view, int index) {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMineTime) {
                    if (view.getVisibility() == VISIBLE) {
                        if (refreshType == 1) {
                            if (mineModels != null && index < mineModels.size() && mineModels.get(index) != null) {
                                if (selectModels == null) {
                                    selectModels = new ArrayList<>();
                                }
                                selectModels.add(mineModels.get(index));
                                view.setVisibility(GONE);
                            }
                        }
                    } else {
                        if (callBack != null && mineModels != null && index < mineModels.size() && mineModels.get(index) != null) {
                            callBack.select(mineModels.get(index));
                        }
                    }
                }
            }
        });
    }

    /**
     * Each phase 1 refresh starts an empty selection and shows every cover. For example, with five
     * models, slots 0 to 4 draw their cards and slots 5 to 12 hide their images. A null entry also
     * hides its slot image.
     */
    private void refreshList() {
        selectModels = new ArrayList<>();
        if (mineModels != null && mineModels.size() > 0) {
            for (int i = 0; i < imageViews.size(); i++) {
                views.get(i).setVisibility(VISIBLE);
                if (mineModels.size() > i && mineModels.get(i) != null) {
                    pokerData(imageViews.get(i), mineModels.get(i).getColor(), mineModels.get(i).getNum());
                    imageViews.get(i).setVisibility(VISIBLE);
                } else {
                    imageViews.get(i).setVisibility(GONE);
                }
            }
        } else {
            for (int i = 0; i < imageViews.size(); i++) {
                views.get(i).setVisibility(VISIBLE);
                imageViews.get(i).setVisibility(GONE);
            }
        }
    }

    /**
     * A slot's cover is hidden when its card matches any selected card by color and num, and shown
     * otherwise. Images are redrawn as in refreshList. With null or empty mineModels nothing
     * changes.
     */
    private void refreshTips() {
        if (mineModels != null && mineModels.size() > 0) {
            for (int i = 0; i < imageViews.size(); i++) {
                if (mineModels.size() > i && mineModels.get(i) != null && hasTip(mineModels.get(i).getColor(), mineModels.get(i).getNum())) {
                    views.get(i).setVisibility(GONE);
                } else {
                    views.get(i).setVisibility(VISIBLE);
                }
                if (mineModels.size() > i && mineModels.get(i) != null) {
                    pokerData(imageViews.get(i), mineModels.get(i).getColor(), mineModels.get(i).getNum());
                    imageViews.get(i).setVisibility(VISIBLE);
                } else {
                    imageViews.get(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Matches by color and num rather than by object identity, so two equal cards in mineModels
     * both count as selected.
     */
    private boolean hasTip(int color, int num) {
        try {
            if (selectModels != null && selectModels.size() > 0) {
                for (SevenPokerModel model : selectModels) {
                    if (model.getColor() == color && model.getNum() == num) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Touches only slot faNum and leaves earlier slots as they were. Nothing happens when faNum is
     * not below mineModels.size() or that entry is null.
     */
    private void showFaPoker() {
        if (mineModels != null && faNum < mineModels.size() && mineModels.get(faNum) != null) {
            views.get(faNum).setVisibility(VISIBLE);
            pokerData(imageViews.get(faNum), mineModels.get(faNum).getColor(), mineModels.get(faNum).getNum());
            imageViews.get(faNum).setVisibility(VISIBLE);
        }
    }

    /**
     * Face drawables are looked up by name: color 2 and num 11 give "p_2_11" among this package's
     * drawables, and getIdentifier returns 0 when no such drawable exists. A color or num of zero
     * or below, or canGame other than 1, shows p_b instead.
     */
    private void pokerData(ImageView imageView, int color, int num) {
        if (canGame == 1 && color > 0 && num > 0) {
            int resId = getContext().getResources().getIdentifier("p_" + color + "_" + num, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
        } else {
            imageView.setImageResource(R.drawable.p_b);
        }
    }

}
