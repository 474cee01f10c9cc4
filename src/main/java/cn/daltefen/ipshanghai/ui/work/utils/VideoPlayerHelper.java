/*
 * Static helpers for the video player: a default player callback, a full-width 16:9 player height
 * computed once from the screen width, registration of callbacks on the shared PublishCell, and
 * sizing a player container. applyPlayerSize relies on getPlayerHeight for its height, and
 * setupPlayer installs DEFAULT_PLAYER_CALLBACK, which never intercepts and reports both playback
 * and controls as enabled.
 */
package cn.daltefen.ipshanghai.ui.work.utils;

import android.view.View;
import android.view.ViewGroup;

import cn.bratetia.android.utils.ScreenUtils2;
import cn.daltefen.ipshanghai.utils.ToastHelper;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.PlayerCallback;
import com.bratetia.player.PublishCell;
import com.bratetia.player.util.PlayerUtils;

public class VideoPlayerHelper {

    public static final PlayerCallback DEFAULT_PLAYER_CALLBACK = new PlayerCallback() {
        @Override
        public boolean interceptPlayer(IPlayerView playerView) {
            return false;
        }

        @Override
        public boolean isPlayEnabled() {
            return true;
        }

        @Override
        public boolean isControlEnabled() {
            return true;
        }
    };

    /**
     * Zero means the height has not been computed yet. Once it is set, later changes to the screen
     * width do not change it.
     */
    private static int cachedPlayerHeight;

    public static int getPlayerHeight() {
        // For example, a screen width of 1080 gives 1080 * 9 / 16 = 607.5, which the cast
        // truncates to 607. A width so small that the result is 0 leaves the cache empty, so the
        // next call computes it again.
        if (cachedPlayerHeight == 0) {
            // 16:9
            cachedPlayerHeight = (int) (ScreenUtils2.INSTANCE.getScreenWidth() * 9d / 16d);
        }
        return cachedPlayerHeight;
    }

    /**
     * Sets callbacks on the shared PublishCell instance, replacing any set earlier. The state and
     * action callbacks have empty bodies. The players' messages show as toasts.
     */
    public static void setupPlayer() {
        PlayerUtils.sink = ToastHelper.INSTANCE::showShortToast;
        PublishCell.getInstance().setPlayerCallback(DEFAULT_PLAYER_CALLBACK);
        PublishCell.getInstance().setVideoStateCallback(new callback.VideoStateCallback() {
            @Override
            public void onPlayStart(boolean isVideo) {
            }

            @Override
            public void onPlayPause(boolean isVideo) {

            }

            @Override
            public void onPlayResume(boolean isVideo) {
            }

            @Override
            public void onPlayComplete(boolean isVideo) {
            }
        });
        PublishCell.getInstance().setPlayerActionCallback(new callback.PlayerActionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {

            }
        });
    }

    public static void applyPlayerSize(View playerContainer) {
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        if (layoutParams == null) {
            // A container with no layout params yet gets fresh plain params at full screen width.
            // Otherwise the existing params are changed in place, which keeps their subclass and
            // margin fields.
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils2.INSTANCE.getScreenWidth(), getPlayerHeight());
        } else {
            layoutParams.width = ScreenUtils2.INSTANCE.getScreenWidth();
            layoutParams.height = getPlayerHeight();
        }
        // Setting the params again after editing their fields makes the view request a new layout
        // with the new size.
        playerContainer.setLayoutParams(layoutParams);
    }

}
