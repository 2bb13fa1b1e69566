/*
 * Reads typed values out of JSON text with a fallback instead of an exception. Every getter parses
 * the full string again on each call, and any JSONException from malformed text, a missing key or
 * a value of the wrong type makes it return the fallback. One instance is created lazily by
 * getInstance and reused.
 */
package com.zallerix.zallerix.helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADJson { private static ADJson instance = null;

    public static ADJson getInstance() {
        if (instance == null) {
            instance = new ADJson();
        }
        return instance;
    }


    public String getString(
        String strObject,
        String key,
        String defaultValue)
    {
        try {
            JSONObject jsonObject = new JSONObject(strObject);
            // Android's getString coerces non-string values, so {"a":5} yields "5" rather than the
            // default.
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public boolean getBool(
            String strObject,
            String key,
            boolean defaultValue)
    {
        try {
            JSONObject jsonObject = new JSONObject(strObject);
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public int getInt(
            String strObject,
            String key,
            int defaultValue)
    {
        try {
            JSONObject jsonObject = new JSONObject(strObject);
            // A numeric string such as "12" is coerced to 12; text that is not a number returns
            // defaultValue.
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public Double getDouble(
            String strObject,
            String key,
            Double defaultValue)
    {
        try {
            JSONObject jsonObject = new JSONObject(strObject);
            // The primitive result is boxed; defaultValue may be null, which lets callers detect a
            // miss.
            return jsonObject.getDouble(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public JSONObject getJson(
            String strObject,
            String key)
    {
        try {
            JSONObject jsonObject = new JSONObject(strObject);
            return jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            // An empty object instead of null lets callers chain further lookups without a null
            // check.
            return new JSONObject();
        }
    }

    public JSONArray getJsonArray(
        String strObject)
    {
        try {
            // The whole string must be an array; there is no key to look up here.
            return new JSONArray(strObject);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
    public String getJsonStringFromJsonArray(
            JSONArray jsonArray,
            int index
    ) {
        try {
            // Android's JSONArray.get throws JSONException for an out-of-range index, which yields
            // "" here; a nested object or array comes back as its JSON text.
            return jsonArray.get(index).toString();
        } catch (JSONException e) {
            return "";
        }
    }

}
