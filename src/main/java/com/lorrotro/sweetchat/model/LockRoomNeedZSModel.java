/*
 * Wraps a single string, lock_need_price, kept as text, so any arithmetic needs the reader to
 * parse it and handle null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/*
 *
 *  房间上锁需要的真钻数量
 * */
public class LockRoomNeedZSModel extends BaseModel {
    private String lock_need_price;//上锁需要的金额

    public String getLock_need_price() {
        return lock_need_price;
    }

    public void setLock_need_price(String lock_need_price) {
        this.lock_need_price = lock_need_price;
    }
}
