// Stand-in for com.yanzhenjie.album.Album (Album 2.1.3): the served artifact is built on the old support
// library (its camera screen extends the support AppCompatActivity and camera() takes only the support
// Fragment), which this AndroidX build lacks, and the camera is a device: camera(...) hands the capture
// to the device's own camera app (CameraActivity) and reports the file path taken.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.VideoCameraWrapper;
import com.yanzhenjie.album.api.camera.Camera;

public final class Album {

    private Album() {
    }

    public static Camera<ImageCameraWrapper, VideoCameraWrapper> camera(Context context) {
        return new Camera<ImageCameraWrapper, VideoCameraWrapper>() {
            @Override
            public ImageCameraWrapper image() {
                return new ImageCameraWrapper(context);
            }

            @Override
            public VideoCameraWrapper video() {
                return new VideoCameraWrapper(context);
            }
        };
    }

    public static Camera<ImageCameraWrapper, VideoCameraWrapper> camera(Activity activity) {
        return camera((Context) activity);
    }

    public static Camera<ImageCameraWrapper, VideoCameraWrapper> camera(Fragment fragment) {
        return camera(fragment.requireActivity());
    }
}
