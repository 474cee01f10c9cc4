// Stand-in for com.umeng.message.UmengNotifyClickActivity (Umeng push, served by no registry here): the
// activity a vendor-channel notification tap opens. The message comes as JSON in the intent's "body"
// extra and is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent() == null ? null : getIntent().getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            onMessage(null);
        }
    }

    public void onMessage(UMessage msg) {
    }
}
