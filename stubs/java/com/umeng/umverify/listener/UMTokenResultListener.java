// Stand-in for com.umeng.umverify.listener.UMTokenResultListener (Umeng one-key login, served by no
// registry here): the result of a token request, as JSON with "code", "msg", "token" and "requestId".
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
