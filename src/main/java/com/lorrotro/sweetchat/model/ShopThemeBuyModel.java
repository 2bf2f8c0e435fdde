/*
 * Bundles a user, a list of shop items and a use_type string. The three fields are set
 * independently.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class ShopThemeBuyModel extends BaseModel {
    /**
     * The fields have no access modifier, so same-package code can assign them directly. userModel
     * is not among the keys in the Javadoc sample below.
     */
    UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * This list is null until set, and the getter returns the same list object.
     */
    List<ShopHeadModel> shopList;

    public List<ShopHeadModel> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopHeadModel> shopList) {
        this.shopList = shopList;
    }


    /**
     * shopList : [{"head_id":"130","image_url":"","price":"8888","state":"to_buy"}]
     * use_type : money
     */

    String use_type;


    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

}
