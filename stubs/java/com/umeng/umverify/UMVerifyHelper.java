// Stand-in for com.umeng.umverify.UMVerifyHelper (Umeng one-key login, a sign-in service served by no
// registry here and not rebuilt). There is no carrier and no sign-in page: the phone number "of this
// device" is the system property "umverify.phone". With one, a login-token request answers as a tap on
// the login button would (click code "700002", then code "600000" with the token "umverify:<phone>",
// which the backend stand-in resolves to that number); without one, every request fails with the message
// "unavailable", so the app falls back to SMS-code login. Results come on the main thread.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener clickListener;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    private static String phone() {
        String phone = System.getProperty("umverify.phone");
        return phone == null || phone.isEmpty() ? null : phone;
    }

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token)
                    .put("requestId", UUID.randomUUID().toString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void checkEnvAvailable(int type) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        String phone = phone();
        main.post(() -> {
            if (phone != null) listener.onTokenSuccess(phone);
            else listener.onTokenFailed("-1", "unavailable");
        });
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /** The sign-in page's flow: the login button is tapped at once, then the token follows. */
    public void getLoginToken(Context context, int timeout) {
        if (phone() != null && clickListener != null) {
            main.post(() -> clickListener.onClick("700002", context, null));
        }
        getVerifyToken(timeout);
    }

    public void getVerifyToken(int timeout) {
        String phone = phone();
        UMTokenResultListener listener = tokenListener;
        main.post(() -> {
            if (listener == null) return;
            if (phone != null) listener.onTokenSuccess(result("600000", "success", "umverify:" + phone));
            else listener.onTokenFailed(result("-1", "unavailable", null));
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
