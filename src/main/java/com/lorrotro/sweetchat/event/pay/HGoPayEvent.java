/*
 * Holds five strings describing a purchase: order id, a googleInfo string, pay type, start
 * location and product id. The class has only the implicit no-argument constructor, so every field
 * stays null until its setter runs.
 */
package com.lorrotro.sweetchat.event.pay;

public class HGoPayEvent {
    /**
     * No accessor checks its argument, so readers must be ready for null or empty values in any
     * field.
     */
    private String googleInfo;
    private String order_id;
    //支付类型
    private String pay_type;
    //购买途径
    private String pay_start_location;
    private String product_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(String googleInfo) {
        this.googleInfo = googleInfo;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_start_location() {
        return pay_start_location;
    }

    public void setPay_start_location(String pay_start_location) {
        this.pay_start_location = pay_start_location;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

}
