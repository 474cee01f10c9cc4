// Stand-in for com.umeng.message.api.UPushRegisterCallback (Umeng push, served by no registry here): the
// result of registering for push: the device token, or an error code and description.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
