/*
 * Builds a dialog whose only content is a WebView created in code, sized 300 by 400 dp (converted
 * to pixels by SizeUtils), and starts loading the rule page as soon as the dialog is constructed.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;

/**
 * The egg box's rules: the rule page (URL_EGG_RULE_NEW) in a web view.
 */
public class HEggRuleDialog extends Dialog {

    public HEggRuleDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        WebView webView = new WebView(context);
        setContentView(webView, new FrameLayout.LayoutParams(SizeUtils.dp2px(300), SizeUtils.dp2px(400)));
        webView.loadUrl(InterfaceAddress.URL_EGG_RULE_NEW);
    }
}
