// Stand-in for com.umeng.umverify.listener.UMPreLoginResultListener (Umeng one-key login, served by no
// registry here): the result of preparing the sign-in page.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String code, String message);
}
