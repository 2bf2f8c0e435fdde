/*
 * Styles user nicknames and resolves VIP resources. The gradient methods set a horizontal
 * LinearGradient shader on a TextView's paint, built from color strings given directly or inside a
 * JSON model. On empty input or any error they fall back to clearing the shader. The VIP helpers
 * map a level number to a title string or to a drawable found by name.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.aristocracy.IMNameColorModel;

import java.util.List;

/**
 * 用户名称颜色设置
 */
public class UserNameColorUtils {


    /**
     * 用户昵称颜色初始化
     */
    public static boolean userNameColorLinearGradient(TextView mTextView, String mJsonColor) {
        // Empty JSON, a parse failure, or a model whose color list is null or empty all end with
        // the shader cleared and false returned.
        try {
            if (!TextUtils.isEmpty(mJsonColor)) {
                IMNameColorModel mModel = CGsonUtils.fromJson(mJsonColor, IMNameColorModel.class);
                return userNameColorLinearGradient(mTextView, mModel.getName_color());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userNameColorClean(mTextView);
        return false;
    }


    /**
     * 用户昵称颜色初始化
     */
    public static boolean userNameColorLinearGradient(TextView mTextView, List<String> mName_color) {
        try {
            if (mName_color != null && !mName_color.isEmpty()) {
                TextPaint mPaint = mTextView.getPaint();
                int[] mColors = new int[mName_color.size()];
                for (int i = 0; i < mName_color.size(); i++) {
                    mColors[i] = ColorUtils.string2Int(mName_color.get(i));
                }
                // The gradient spans x=0 to the measured width of the current text, with colors
                // evenly spaced because positions is null. For example, two colors over text 80px
                // wide run from the first at 0 to the second at 80, and CLAMP holds the end colors
                // beyond. A single color makes LinearGradient throw, so the catch clears the
                // shader.
                LinearGradient mShader = new LinearGradient(0, 0, mPaint.measureText(mTextView.getText().toString()), 0, mColors, null, Shader.TileMode.CLAMP);
                mPaint.setShader(mShader);
                return true;
            } else {
                userNameColorClean(mTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            userNameColorClean(mTextView);
        }
        return false;
    }

    /**
     * 用户昵称颜色清除
     */
    public static boolean userNameColorClean(TextView mTextView) {
        try {
            TextPaint mPaint = mTextView.getPaint();
            mPaint.setShader(null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取VIP等级名称
     */
    public static String getUserVipLevelName(Context mContext, int level) {
        String name = "";
        // Levels 1 through 6 map to titles; any other level yields an empty string.
        switch (level) {
            case 1:
                name = mContext.getString(R.string.vip_viscount);
                break;
            case 2:
                name = mContext.getString(R.string.vip_count);
                break;
            case 3:
                name = mContext.getString(R.string.vip_marquis);
                break;
            case 4:
                name = mContext.getString(R.string.vip_duke);
                break;
            case 5:
                name = mContext.getString(R.string.vip_prince);
                break;
            case 6:
                name = mContext.getString(R.string.vip_king);
                break;
        }
        return name;
    }

    /**
     * 获取VIP等级的图片
     */
    public static int getUserVipLevelDanmuBg(Context mContext, int level, boolean isSelect) {
        String drawableName;
        int drawableId;
        if (isSelect) {
            drawableName = "icon_vip_select_yes_" + level;
            drawableId = R.drawable.icon_vip_select_yes_1;
        } else {
            drawableName = "icon_vip_select_no_" + level;
            drawableId = R.drawable.icon_vip_select_no_1;
        }
        try {
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            // Looks up a drawable by the built name, e.g. level 3 selected gives
            // "icon_vip_select_yes_3". getIdentifier returns 0 when no such drawable exists, so
            // the level-1 default survives only if the lookup throws.
            drawableId = mContext.getResources().getIdentifier(drawableName, "drawable", appInfo.packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawableId;
    }

}
