// Stand-in for com.umeng.message.entity.UMessage (Umeng push, served by no registry here): a push message,
// built from its JSON; extra holds the string values of its "extra" object.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject object = json.optJSONObject("extra");
        if (object != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, object.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
