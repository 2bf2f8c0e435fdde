package com.lorrotro.sweetchat.callback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * 谷歌支付监听
 */

public interface OnPurchaseCallBack {
    //response status code
    void responseCode(int code);

    //用户取消
    void onUserCancel(int sourceTag);

    //支付成功
    void onPaySuccess(List<Purchase> purchases, int sourceTag);

}
