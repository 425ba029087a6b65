// Replacement for the Estimote SDK's repackaged Gson: hands on to Gson's own JsonArray.
package com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson;

public class JsonArray {

    private final com.google.gson.JsonArray mJson = new com.google.gson.JsonArray();

    /**
     * Takes only JsonObject, unlike Gson's add, which accepts any JsonElement.
     */
    public void add(JsonObject element)
    {
        mJson.add(element.mJson);
    }

    @Override
    public String toString()
    {
        return mJson.toString();
    }
}
