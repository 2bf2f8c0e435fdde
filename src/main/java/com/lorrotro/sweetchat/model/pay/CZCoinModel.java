/*
 * Keeps one offer's server-given ids, price and diamond counts next to two client-side values: a
 * selection flag and Play Billing product details. No value is derived or checked here. Callers
 * fill googleInfo after querying the billing client for google_product_id, and they toggle select
 * as the user picks an offer.
 */
package com.lorrotro.sweetchat.model.pay;

import com.android.billingclient.api.SkuDetails;
import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One diamond recharge option. googleInfo is filled in on the client from Google Play's product
 * details for google_product_id; it is not part of the server reply and is not serialized.
 */
public class CZCoinModel extends BaseModel {
    private int id;
    private String pay_type;
    private String product_id;
    private String google_product_id;
    /**
     * A double, so a price such as 0.99 is not stored exactly. Format it for display rather than
     * comparing it for equality.
     */
    private double price;
    private int inc_diamond;
    /**
     * Kept apart from inc_diamond, so a combined count must be added up by the caller, e.g. 100
     * and 20 giving 120.
     */
    private int give_diamond;
    /**
     * Declared transient, so Java serialization skips it and it is null after deserializing. It is
     * also null until set, so check it before reading any price or title from it.
     */
    private transient SkuDetails googleInfo;
    /**
     * Defaults to false. This class does not enforce a single selected offer in a list.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(int inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public int getGive_diamond() {
        return give_diamond;
    }

    public void setGive_diamond(int give_diamond) {
        this.give_diamond = give_diamond;
    }

    public SkuDetails getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(SkuDetails googleInfo) {
        this.googleInfo = googleInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
