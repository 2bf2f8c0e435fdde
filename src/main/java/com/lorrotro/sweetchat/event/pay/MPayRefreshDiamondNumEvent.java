/*
 * Fieldless marker object; its type alone is the signal it carries.
 */
package com.lorrotro.sweetchat.event.pay;

/**
 * 充值之后发送通知， 刷新资产余额
 */
public class MPayRefreshDiamondNumEvent {


    public MPayRefreshDiamondNumEvent() {

    }

}
