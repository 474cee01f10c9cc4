// Stand-in for com.yanzhenjie.album.api.ImageCameraWrapper (Album 2.1.3, see Album.java): takes a photo.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.provider.MediaStore;

public class ImageCameraWrapper extends BasicCameraWrapper<ImageCameraWrapper> {
    public ImageCameraWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        start(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
