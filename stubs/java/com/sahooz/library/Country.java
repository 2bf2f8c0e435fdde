// Stand-in for the country-picker fork (com.sahooz.library), not served by any registry: only the members this app calls.
package com.sahooz.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A country: dialling code, display name, locale and server id. Filled from the server's country
 * list (by field name) and passed back from PickActivity as JSON.
 */
public class Country implements Serializable {

    public int code;
    public String name;
    public String locale;
    public int id;

    public Country() {
    }

    /**
     * Reads a country from the JSON PickActivity returns.
     *
     * @return null when json is empty or not a country object
     */
    public static Country fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Country country = new Country();
            country.code = object.optInt("code");
            country.name = object.optString("name", null);
            country.locale = object.optString("locale", null);
            country.id = object.optInt("id");
            return country;
        } catch (JSONException e) {
            return null;
        }
    }

    String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("name", name);
            object.put("locale", locale);
            object.put("id", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
