/*
 * Base activity that styles the status bar on creation and runs two cleanup hooks that subclasses
 * must supply: clearRequest on every pause and clearMemoryCache on destroy. Styling goes through
 * ImmersionBar using the colour fields below. A subclass can skip it by overriding
 * isImmersionBarEnabled, in which case mImmersionBar stays null. The class also has small helpers
 * for permission checks, toasts and removing the title bar.
 */
package com.lorrotro.sweetchat.msg.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorrotro.sweetchat.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class ImageBaseActivity extends UI {
    /**
     * Default switch read by isImmersionBarEnabled; it is checked once, inside onCreate.
     */
    boolean isImmersionBar = true;
    //  状态栏 颜色
    int ImmersionBarColor = R.color.white;
    //  状态栏 文字颜色
    int ImmersionBarTextColor = R.color.black;
    /**
     * Holds the configured bar only when styling is enabled; otherwise it remains null.
     */
    protected ImmersionBar mImmersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only when finishing, so pending work is dropped each time the
        // activity leaves the foreground.
        clearRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the subclass cache is released last.
        clearMemoryCache();
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(String permission){
        // Any result other than PERMISSION_GRANTED, including denied, yields false.
        return ActivityCompat.checkSelfPermission(this,
               permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected void initStatusBar() {
        boolean isBar = isImmersionBarEnabled();
        if (isBar){
            // The tag is the subclass's simple name, so each activity type registers its own bar
            // configuration.
            mImmersionBar = ImmersionBar.with(this)
                    . statusBarColor(ImmersionBarColor)  //  状态栏颜色
                    . statusBarAlpha(0.3f)  //  透明度
                    . statusBarDarkFont(true,0.2f)
                    .flymeOSStatusBarFontColor(ImmersionBarTextColor)
                    .supportActionBar(false)
                    . addTag(getClass(). getSimpleName());  //  设置tag标签
            mImmersionBar.init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return isImmersionBar;
    }

    protected void asFullscreen() {
        // Android only accepts window features before content is set, so call this before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    public abstract void clearMemoryCache();
    public abstract void clearRequest();
    public void showToast(String msg){
        // The application context is used so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
