package com.lorrotro.sweetchat.model.pay;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * An order created for a Google Play purchase: its id, the product and the data Google Play needs.
 */
public class GoogleOrderModel extends BaseModel {
    private String order_id;
    private String product_id;
    private String googleInfo;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(String googleInfo) {
        this.googleInfo = googleInfo;
    }
}
