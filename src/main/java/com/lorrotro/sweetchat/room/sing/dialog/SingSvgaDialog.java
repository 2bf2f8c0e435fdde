/*
 * Plays a full-width SVGA animation from the app's assets in one of two modes, picked by svga_type
 * before show(). Type 1 plays sing_over.svga and shows the close icon and an again button, which
 * notifies the callback's onClickOK and then closes the dialog. Any other type hides both, plays
 * vote_over.svga once and closes itself when the animation ends. In either mode, tapping the root
 * layout closes the dialog, and the overridden dismiss stops the animation.
 */
package com.lorrotro.sweetchat.room.sing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.databinding.DialogSingSvgaBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SingSvgaDialog extends Dialog {
    /**
     * Inflated in onCreate and null until then.
     */
    private DialogSingSvgaBinding mBinding;
    private SVGAParser parser;
    private int svga_type;//1是演唱结束（显示再来一次按钮），其余是投票结束（播放一次后自动关闭）
    private DialogOKCallBack callBack;//回调

    public SingSvgaDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if(window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        mBinding = DialogSingSvgaBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(mBinding.getRoot());
        // initView reads svga_type here, so setSvga_type must be called before the first show().
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try{
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                if (attr != null){
                    attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attr.gravity = Gravity.CENTER;
                    window.setAttributes(attr);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // If dismiss runs before onCreate, mBinding is still null and the resulting exception is
        // caught here, so closing the dialog does not throw from this step.
        try{
            mBinding.svSingSvga.stopAnimation(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //设置弹窗传值、回调
    public void setCallBack(DialogOKCallBack callBack){
        this.callBack = callBack;
    }

    public void setSvga_type(int svga_type) {
        this.svga_type = svga_type;
    }

    private void initView(){
        // Any tap on the root layout closes the dialog without notifying the callback.
        mBinding.rlSingSvga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.tvSingSvgaAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onClickOK();
                }
                dismiss();
            }
        });

        // The parser loads the asset by file name and reports the decoded entity, or an error,
        // through the completion callback.
        parser = new SVGAParser(getContext());
        if (svga_type != 1){
            mBinding.ivSingSvgaClose.setVisibility(View.GONE);
            mBinding.tvSingSvgaAgain.setVisibility(View.GONE);
            parser.decodeFromAssets("vote_over.svga",new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try{
                        mBinding.svSingSvga.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                        // Plays once, so onFinished fires after a single pass and closes the
                        // dialog.
                        mBinding.svSingSvga.setLoops(1);
                        mBinding.svSingSvga.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                try{
                                    // Guarded because the animation can finish after the dialog
                                    // has already been closed by a tap.
                                    dismiss();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                        mBinding.svSingSvga.startAnimation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {

                }
            });
        }else{
            mBinding.ivSingSvgaClose.setVisibility(View.VISIBLE);
            mBinding.tvSingSvgaAgain.setVisibility(View.VISIBLE);
            parser.decodeFromAssets("sing_over.svga",new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try{
                        mBinding.svSingSvga.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                        // No loop count or finish callback is set in this mode, so the dialog
                        // stays open until the user closes it.
                        mBinding.svSingSvga.startAnimation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {

                }
            });
        }
    }




}
