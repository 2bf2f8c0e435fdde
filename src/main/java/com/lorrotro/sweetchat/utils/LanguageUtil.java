/*
 * Picks user-facing text or images by the language that UtilsHelper.getSystemLanguage reports,
 * compared case-insensitively with "ar" and "zh". Text lookups try Arabic, then Chinese, then fall
 * back to English. The JSON and three-string forms skip blank candidates, while the model forms
 * skip only null ones. The image and language-type helpers tell only Arabic apart from everything
 * else. Each method catches its own exceptions and returns "", "en" or false, or does nothing,
 * instead of throwing.
 */
package com.lorrotro.sweetchat.utils;

import android.widget.ImageView;

import com.lorrotro.sweetchat.model.GameHelpModel;
import com.lorrotro.sweetchat.model.LanguageModel;

import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * @Description 多语言 兼容方法 工具
 */
public class LanguageUtil {

    /**
     * Expects a JSON object string with optional "ar", "zh" and "en" keys; text that is not a JSON
     * object is caught and yields "". optString gives "" for a missing key, so with no usable
     * match and no "en" key the result is "". Example: {"ar":" ","en":"Hi"} under "ar" returns
     * "Hi" because the Arabic value is blank.
     */
    public static String getLanguageString(String languageText) {
        try {
            if (languageText == null) {
                return "";
            }

            JSONObject jsonObject = new JSONObject(languageText);
            String systemLanguage = UtilsHelper.getSystemLanguage();

            //阿语
            if ("ar".equalsIgnoreCase(systemLanguage) && !StringUtil.isBlank(jsonObject.optString("ar"))) {
                return jsonObject.optString("ar");
            }

            //中文
            if ("zh".equalsIgnoreCase(systemLanguage) && !StringUtil.isBlank(jsonObject.optString("zh"))) {
                return jsonObject.optString("zh");
            }

            //英文或其他
            return jsonObject.optString("en");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike the JSON form, an empty but non-null Arabic or Chinese value is returned as it is.
     * The English value is returned without any check.
     */
    public static String getLanguageString(LanguageModel languageModel) {
        try {
            if (languageModel == null) {
                return "";
            }

            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if (languageModel.getAr() != null && "ar".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getAr();
            }

            //中文
            if (languageModel.getZh() != null && "zh".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getZh();
            }

            //英文或其他
            return languageModel.getEn();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Applies the same selection as the LanguageModel form to a GameHelpModel's body text.
     */
    public static String getLanguageString(GameHelpModel languageModel) {
        try {
            if (languageModel == null) {
                return "";
            }

            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if (languageModel.getAr() != null && "ar".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getAr();
            }

            //中文
            if (languageModel.getZh() != null && "zh".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getZh();
            }

            //英文或其他
            return languageModel.getEn();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Applies the same non-null rules to the title fields.
     */
    public static String getLanguageTitle(GameHelpModel languageModel) {
        try {
            if (languageModel == null) {
                return "";
            }

            String systemLanguage = UtilsHelper.getSystemLanguage();

            //阿语
            if (languageModel.getAr_title() != null && "ar".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getAr_title();
            }

            //中文
            if (languageModel.getZh_title() != null && "zh".equalsIgnoreCase(systemLanguage)) {
                return languageModel.getZh_title();
            }

            //英文或其他
            return languageModel.getEn_title();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param ar 阿语
     * @param zh 中文
     * @param en 英文
     */
    public static String getLanguageString(String ar, String zh, String en) {
        // Example: with system "zh", ar "x", zh null and en " ", Chinese and English are blank, so
        // "x" is returned. The last fallback needs ar only to be non-null, so a blank Arabic value
        // can be returned; with all three null the result is "".
        try {
            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if ("ar".equalsIgnoreCase(systemLanguage) && !StringUtil.isBlank(ar)) {
                return ar;
            }
            //中文
            if ("zh".equalsIgnoreCase(systemLanguage) && !StringUtil.isBlank(zh)) {
                return zh;
            }
            //英文或其他
            if (!StringUtil.isBlank(en)) {
                return en;
            }
            if (ar != null) {
                return ar;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * @param ar 阿语图片资源
     * @param en 英文或其他语言图片资源
     */
    public static void setLanguageImageSrc(ImageView imageView, int ar, int en) {
        // Takes drawable resource ids. Any language other than Arabic, Chinese included, gets the
        // en image. A null view is ignored.
        try {
            if (imageView == null) {
                return;
            }

            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if ("ar".equalsIgnoreCase(systemLanguage)) {
                imageView.setImageResource(ar);
            } else {
                //英文或其他
                imageView.setImageResource(en);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语言类型：阿语为 ar，其他为 en
     */
    public static String getLanguageType() {
        // Only two values are possible, so Chinese also maps to "en", and an exception also yields
        // "en".
        try {
            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if ("ar".equalsIgnoreCase(systemLanguage)) {
                return "ar";

            }
            return "en";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "en";
    }

    /**
     * 是否是阿语模式
     *
     * @return true 阿语
     */
    public static boolean languageIsAr() {
        // Also returns false when reading the system language throws.
        try {
            String systemLanguage = UtilsHelper.getSystemLanguage();
            //阿语
            if ("ar".equalsIgnoreCase(systemLanguage)) {
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
