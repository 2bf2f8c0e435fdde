/*
 * Custom attachment of type Decorate that carries a decoration id, icon, animation name, gift type
 * and prop type as strings. parseData and packData use the same five keys, so the values survive a
 * round trip. getProp_type turns a null or empty value into "", while the other getters return
 * whatever was parsed, which can be null when a key is missing.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class DecorateAttachment extends CustomAttachment {

    private static final String KEY_DECORATE_ID = "decorateId";
    private static final String KEY_DECORATE_ICON = "decorateIcon";
    private static final String KEY_ANIMATION_NAME = "animationName";
    /**
     * The JSON key for gift_type is the literal "gift_type", matching the field name.
     */
    private static final String KEY_type = "gift_type";
    /**
     * The JSON key for prop_type is the literal "prop_type".
     */
    private static final String KEY_prop_type = "prop_type";

    private String decorateId;
    private String decorateIcon;
    private String animationName;
    private String gift_type;
    private String prop_type;


    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public DecorateAttachment() {
        super(CustomAttachmentType.Decorate);
    }

    @Override
    protected void parseData(JSONObject data) {

        // Missing keys leave their fields null; parsing does not fail.
        decorateId = data.getString(KEY_DECORATE_ID);
        decorateIcon = data.getString(KEY_DECORATE_ICON);
        animationName = data.getString(KEY_ANIMATION_NAME);
        gift_type = data.getString(KEY_type);
        prop_type = data.getString(KEY_prop_type);

    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // Null fields are still put into the map; whether they appear in the serialized text
        // depends on fastjson's null-value setting at serialization time.
        jsonObject.put(KEY_DECORATE_ID, decorateId);
        jsonObject.put(KEY_DECORATE_ICON, decorateIcon);
        jsonObject.put(KEY_ANIMATION_NAME, animationName);
        jsonObject.put(KEY_type, gift_type);
        jsonObject.put(KEY_prop_type, prop_type);
        return jsonObject;
    }

    public String getDecorateId() {
        return decorateId;
    }

    public String getDecorateIcon() {
        return decorateIcon;
    }

    public void setDecorateId(String decorateId) {
        this.decorateId = decorateId;
    }

    public void setDecorateIcon(String decorateIcon) {
        this.decorateIcon = decorateIcon;
    }


    public String getAnimationName() {
        return animationName;
    }

    public void setAnimationName(String animationName) {
        this.animationName = animationName;
    }

    public String getProp_type() {
        // TextUtils.isEmpty is true for both null and "", so callers always receive a non-null
        // string they can compare directly.
        if (TextUtils.isEmpty(prop_type)){
            return "";
        }
        return prop_type;
    }

    public void setProp_type(String prop_type) {
        this.prop_type = prop_type;
    }
}
