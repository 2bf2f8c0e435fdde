/*
 * Plays a gift-combo banner: a slide-and-fade entry, then a repeated pulse of the count text that
 * steps the shown quantity up to the latest total, then a fade-out after a pause. Once the list
 * passes its checks, showEntryOne records the key and the target count. It starts the banner when
 * the view is INVISIBLE, or revives it during its fade-out. Each pulse ends in onAnimationEnd,
 * which raises startNum and replays the pulse until startNum passes endNum, so later calls that
 * raise endNum extend the same run. endAnimator hides the view and clears the key, which lets the
 * next call start a fresh banner.
 */
package com.lorrotro.sweetchat.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.databinding.ShowGfitHintLayoutViewBinding;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class ShowGiftHintLayoutView extends RelativeLayout implements Animator.AnimatorListener {
    private ShowGfitHintLayoutViewBinding mBinding;
    /**
     * Pulse set for the count text, built once and reused, with this view as its listener, so each
     * pulse's start and end reach onAnimationStart and onAnimationEnd.
     */
    private AnimatorSet mTextAnimator;
    /**
     * Fade-out animator, kept so it can be restarted, and set to null when a new gift cancels it
     * mid-fade.
     */
    private ObjectAnimator mEndAnimator;
    /**
     * startNum is the count now shown and endNum is the last record's quantity; the pulse loop
     * runs until startNum passes endNum.
     */
    private int startNum;
    private int endNum;
    /**
     * Key of the gift run now shown; it is emptied when the fade-out ends, and isEquals only
     * matches while the view is visible.
     */
    private String mKey = "";
    private SendGiftToUserModel mSendGiftToUserModel;
    private AnimationStartCallBack mCallBack;
    public ShowGiftHintLayoutView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShowGiftHintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShowGiftHintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        mBinding = ShowGfitHintLayoutViewBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());
    }

    public String getKey() {
        return mKey;
    }

    /**
     * A hidden banner never matches; since mKey is never null, a null key simply gives false.
     */
    public boolean isEquals(String key){
        if (getVisibility() == View.VISIBLE){
            return mKey.equals(key);
        }
        return false;
    }

    public void setCallBack(AnimationStartCallBack callBack) {
        this.mCallBack = callBack;
    }

    public synchronized void showEntryOne(List<SendGiftToUserModel> list, String key){

        try{
            if (list == null || list.size() <= 0) {
                return;
            }
            mSendGiftToUserModel = list.get(0);
            // The first record seeds the shown count and the user info; the last record only sets
            // the target count.
            SendGiftToUserModel endMode = list.get(list.size() - 1);
            if (mSendGiftToUserModel == null){
                return;
            }
            this.mKey = key;
            // Only an INVISIBLE view starts a new banner, so a view left VISIBLE or GONE from its
            // layout never starts the first one.
            if (getVisibility() == INVISIBLE){
                startNum = mSendGiftToUserModel.getQuantity();
                setUserInfo(mSendGiftToUserModel);
                tvEntryAnimator(mBinding.tvEntryNum);
                startAnimator();
            }else {
                if (mEndAnimator != null && mEndAnimator.isRunning()){
                    // cancel also fires the fade-out's end listener, which hides the view and
                    // clears mKey, so the key is set again here and startAnimator shows the view
                    // anew; startNum is not reset, so counting resumes where it stopped.
                    mEndAnimator.cancel();
                    this.mKey = key;
                    mEndAnimator = null;
                    startAnimator();
                }
            }
            // Set after the animations start, but endNum is only read when a pulse ends, so the
            // new target is seen in time.
            endNum = endMode.getQuantity();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setUserInfo(SendGiftToUserModel sendGiftToUserModel){
        String fromName = sendGiftToUserModel.getM_nickname();
        if (!StringUtil.isBlank(fromName)){
            mBinding.tvEntryFrom.setText(fromName);
        }
        String toName = sendGiftToUserModel.getTo_nickname();
        if (!StringUtil.isBlank(toName)){
            mBinding.tvEntryTo.setText(toName);
        }
        GlideUtils.loadCircleImage(getContext(), sendGiftToUserModel.getM_icon_url(), mBinding.ivEntryPhoto);
        mBinding.tvEntryNum.setText("x" + sendGiftToUserModel.getQuantity());
        GlideUtils.loadCircleImage(getContext(), sendGiftToUserModel.getGift_img(), mBinding.ivEntryGift);
    }



    /**
     * Each pulse scales the count text up to 1.8 over 60 ms and back over the next 60 ms, about
     * 120 ms per step; the early return keeps a single set with a single listener registration.
     */
    private synchronized void tvEntryAnimator(TextView view){
        if (mTextAnimator != null){
            return;
        }
        mTextAnimator = new AnimatorSet();
        mTextAnimator.addListener(this);
        try{
            //1.设置一个插值器
            mTextAnimator.setInterpolator(new LinearInterpolator());
            ObjectAnimator XAnimationIn = ObjectAnimator.ofFloat(view,"scaleX" ,1.0f, 1.8f);
            ObjectAnimator YAnimationIn = ObjectAnimator.ofFloat(view,"scaleY" ,1.0f, 1.8f);
            XAnimationIn.setDuration(60);
            YAnimationIn.setDuration(60);
            ObjectAnimator XAnimationOut = ObjectAnimator.ofFloat(view,"scaleX" ,1.8f, 1.0f);
            ObjectAnimator YAnimationOut = ObjectAnimator.ofFloat(view,"scaleY" ,1.8f, 1.0f);
            XAnimationOut.setDuration(60);
            XAnimationOut.setStartDelay(60);
            YAnimationOut.setDuration(60);
            YAnimationOut.setStartDelay(60);
            mTextAnimator.playTogether(XAnimationIn, YAnimationIn, XAnimationOut, YAnimationOut);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private synchronized void startAnimator(){
        try{
            // The slide distance is the view's own measured width, so it enters from just outside
            // its edge; when LanguageUtil.languageIsAr() is true it enters from the opposite side.
            float width = SizeUtils.getMeasuredWidth(this);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator alpahAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            alpahAnimator.setDuration(100);
            ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(this, "translationX", width, 0f);
            //阿拉伯
            if (LanguageUtil.languageIsAr()) {
                tranAnimator = ObjectAnimator.ofFloat(this, "translationX", -width, 0f);
            }
            tranAnimator.setDuration(400);
            //1.设置一个插值器
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(alpahAnimator, tranAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The count pulse begins only after the entry slide finishes; if no pulse set
                    // exists yet, it is built here but not started.
                    if (mTextAnimator != null){
                        mTextAnimator.start();
                    }else {
                        tvEntryAnimator(mBinding.tvEntryNum);
                    }
                }
            });
            animatorSet.start();
            setVisibility(VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private synchronized void endAnimator(){
        if (mEndAnimator != null){
            mEndAnimator.start();
            return;
        }
        try{
            // Created once and restarted on later fades; it always starts from 0.9, not from the
            // current alpha.
            mEndAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.9f, 0f);
            mEndAnimator.setDuration(300);
            mEndAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hiding the view and clearing the key make isEquals false and send the next
                    // showEntryOne down the fresh-start branch; this also runs when the fade is
                    // cancelled.
                    setVisibility(INVISIBLE);
                    mKey = "";
                }
            });
            mEndAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs at each pulse start, so the callback fires once per count step with the first
        // record of the run.
        if (mCallBack != null){
            mCallBack.onAnimationStart(mSendGiftToUserModel);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Example with startNum 1 and endNum 3: two pulse ends step the text to x2 and x3; on the
        // third, startNum becomes 4 and the loop stops, and after 2300 ms the banner fades unless
        // endNum has meanwhile reached 4 or more.
        startNum++;
        if (startNum <= endNum){
            mBinding.tvEntryNum.setText("x" + startNum);
            animation.start();
        }else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the pause because showEntryOne may have raised endNum
                    // during the wait; in that case counting resumes instead of fading.
                    if (startNum > endNum){
                        endAnimator();
                    }else {
                        mBinding.tvEntryNum.setText("x" + startNum);
                        animation.start();
                    }
                }
            }, 2300);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public interface AnimationStartCallBack{
        void onAnimationStart(SendGiftToUserModel sendGiftToUserModel);
    }
}
