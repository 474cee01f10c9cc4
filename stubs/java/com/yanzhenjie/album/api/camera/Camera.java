// Stand-in for com.yanzhenjie.album.api.camera.Camera (Album 2.1.3, see Album.java): picks a photo or a video capture.
package com.yanzhenjie.album.api.camera;

public interface Camera<Image, Video> {
    Image image();

    Video video();
}
