// Stand-in for com.umeng.umverify.listener.UMAuthUIControlClickListener (Umeng one-key login, served by no
// registry here): a tap on a control of the sign-in page, by code ("700002" is the login button).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
