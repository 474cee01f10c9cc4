// Stand-in for com.yanzhenjie.album.api.BasicCameraWrapper (Album 2.1.3, see Album.java): a capture request
// whose result (the file path taken) or cancellation reaches the callbacks given.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.app.camera.CameraActivity;

/**
 * Unlike the library's wrapper, this one offers no filePath(...) choice: the capture goes wherever
 * CameraActivity puts it.
 */
public abstract class BasicCameraWrapper<Returner extends BasicCameraWrapper> {
    final Context mContext;
    Action<String> mResult;
    Action<String> mCancel;

    public BasicCameraWrapper(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public final Returner onResult(Action<String> result) {
        mResult = result;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onCancel(Action<String> cancel) {
        mCancel = cancel;
        return (Returner) this;
    }

    void start(String captureAction) {
        CameraActivity.sResult = mResult;
        CameraActivity.sCancel = mCancel;
        Intent intent = new Intent(mContext, CameraActivity.class).putExtra(CameraActivity.KEY_ACTION, captureAction);
        if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public abstract void start();
}
