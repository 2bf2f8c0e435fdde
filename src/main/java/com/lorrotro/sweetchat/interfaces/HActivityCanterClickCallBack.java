package com.lorrotro.sweetchat.interfaces;

/**
 * 活动中心点击回调
 */

public interface HActivityCanterClickCallBack {
    /**编辑*/
    void editClick(int position);
    /**取消审核*/
    void cancelAuditClick(int position);
    /**重新开始*/
    void startAgainClick(int position);

}
