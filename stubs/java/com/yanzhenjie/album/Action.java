// Stand-in for com.yanzhenjie.album.Action (Album 2.1.3, see Album.java): a result callback.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
