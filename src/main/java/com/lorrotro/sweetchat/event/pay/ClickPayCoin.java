/*
 * Carries the tapped recharge model and its list position. Only the position has a getter, so
 * subscribers learn which row was picked.
 */
package com.lorrotro.sweetchat.event.pay;

import com.lorrotro.sweetchat.model.pay.CZCoinModel;

/**
 * A recharge item was tapped at position.
 */
public class ClickPayCoin {
    private CZCoinModel model;
    private int position;

    public ClickPayCoin(CZCoinModel model, int position) {
        this.model = model;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
