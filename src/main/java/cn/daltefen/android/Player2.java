package cn.daltefen.android;

import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.VideoSize;

import java.util.Map;

/**
 * getState returns one of the codes 1 to 5 defined below; release moves the player to
 * STATE_RELEASED.
 */
public interface Player2 {
   /**
    * The player is idle.
    */
   int STATE_IDLE = 1;
   /**
    * The player is buffering.
    */
   int STATE_BUFFERING = 2;
   /**
    * The player is ready to play from its current position.
    */
   int STATE_READY = 3;
   /**
    * The player has finished playing the media.
    */
   int STATE_ENDED = 4;
   /**
    * The player has been released.
    */
   int STATE_RELEASED = 5;
   /**
    * One shared instance, so callers can reach the state codes through STATES.
    */
   @NonNull PlayerState STATES = PlayerState.INSTANCE;

   /**
    * get player buffered position.
    * @return buffered position.
    */
   long getBufferedPosition();

   /**
    * set surface for player.
    * @param surface the video output which player renders.
    */
   void setVideoSurface(@Nullable Surface surface);

   /**
    * seek to other position.
    * @param mediaPosition the position to seek.
    * @param periodIndex the period index to seek to, -1 by default.
    */
   void seekTo(long mediaPosition, int periodIndex);

   /**
    * get player current playing state.
    * @return player current playing state.
    */
   int getState();

   /**
    * Returns the size of the video.
    * @return the video size.
    */
   @NonNull
   VideoSize getVideoSize();

   /**
    * set media source.
    * @param mediaUrl the media url.
    * @param headers request headers.
    * @param startFromPosition set startFromPosition.
    * @param reset whether to reset.
    */
   void setMediaSource(@NonNull String mediaUrl, @Nullable  Map<String,String> headers, int startFromPosition, boolean reset);

   /**
    * add playerListener.
    * @param playerListener to be added.
    */
   void addListener(@NonNull PlayerListener playerListener);

   /**
    * get playWhenReady.
    * @return whether to play when ready.
    */
   boolean getPlayWhenReady();

   /**
    * @return get totalTime.
    */
   long getDuration();

   /**
    * @return isPlaying player is playing or not.
    */
   boolean isPlaying();

   /**
    * @param playerListener to be removed.
    */
   void removeListener(@NonNull  PlayerListener playerListener);

   /**
    * prepare.
    */
   void prepare();

   /**
    * release playing.
    */
   void release();

   /**
    * reset playing.
    */
   void reset();

   /**
    * stop playing.
    */
   void stop();

   /**
    * start playing.
    */
   void play();

   /**
    * pause playing.
    */
   void pause();

   /**
    * set playWhenReady.
    * @param playWhenReady whether really playing or not.
    */
   void setPlayWhenReady(boolean playWhenReady);

   /**
    * get player current position.
    * @return long.
    */
   long getCurrentPosition();

   /**
    * get player  play error.
    * @return the play error, or null.
    */
   @Nullable
   Exception getPlayError();

   /**
    * set Loop or not.
    * @param playLoop set loop or not.
    */
   void setLooping(boolean playLoop);
   /**
    * set surface for player.
    * @param textureView the textureView which player renders.
    */
   void setVideoTextureView(@Nullable TextureView textureView);

   /**
    * Sets the wake mode.
    * @param mode the wake mode.
    */
    void setWakeMode(int mode);

    /**
     * These codes repeat the interface constants and must stay equal, so a value from getState
     * matches either set. The private constructor leaves INSTANCE as the only object.
     */
    final class PlayerState {
      public static final int STATE_IDLE = 1;
      public static final int STATE_BUFFERING = 2;
      public static final int STATE_READY = 3;
      public static final int STATE_ENDED = 4;
      public static final int STATE_RELEASED = 5;

      private PlayerState() {}

      static final PlayerState INSTANCE = new PlayerState();
    }

    final class PlayerDefaults {
      public static void seekToDefaults(Player2 player, long mediaPosition, int periodIndex, int mask, Object obj) {
         // Any non-null obj fails with UnsupportedOperationException before the player is called.
         if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seekTo");
         } else {
            // Mask bit 2 selects the default period index -1 and ignores the passed periodIndex.
            // mediaPosition is always passed as given.
            if ((mask & 2) != 0) {
               periodIndex = -1;
            }
            player.seekTo(mediaPosition, periodIndex);
         }
      }

      public static void setMediaSourceDefaults(Player2 player, String mediaUrl, Map headers, int startFromPosition, boolean reset, int mask, Object obj) {
         // Any non-null obj fails with UnsupportedOperationException before the player is called.
         if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setMediaSource");
         } else {
            // Each mask bit replaces one argument with its default: 2 gives null headers, 4 gives
            // startFromPosition -1, 8 gives reset false. For example, mask 6 sends null headers
            // and -1 but keeps the given reset. mediaUrl is always passed through.
            player.setMediaSource(mediaUrl, (mask & 2) != 0? null : headers, (mask & 4) != 0? -1 : startFromPosition, (mask & 8) != 0? false : reset);
         }
      }
   }
}
