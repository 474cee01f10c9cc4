// Stand-in for com.yanzhenjie.album.api.VideoCameraWrapper (Album 2.1.3, see Album.java): records a video.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.provider.MediaStore;

public class VideoCameraWrapper extends BasicCameraWrapper<VideoCameraWrapper> {
    public VideoCameraWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        start(MediaStore.ACTION_VIDEO_CAPTURE);
    }
}
