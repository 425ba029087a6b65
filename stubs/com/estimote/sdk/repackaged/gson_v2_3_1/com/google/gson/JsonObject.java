// Replacement for the Estimote SDK's repackaged Gson: hands on to Gson's own JsonObject.
package com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson;

public class JsonObject {

    final com.google.gson.JsonObject mJson = new com.google.gson.JsonObject();

    /**
     * Only String and Number values here, unlike Gson, which also takes Boolean and Character.
     */
    public void addProperty(String property, String value)
    {
        mJson.addProperty(property, value);
    }

    public void addProperty(String property, Number value)
    {
        mJson.addProperty(property, value);
    }
}
