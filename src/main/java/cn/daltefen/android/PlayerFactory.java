package cn.daltefen.android;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * createPlayer is declared to return a non-null Player2.
 */
public abstract class PlayerFactory {
   /**
    * Creates a new player instance.
    * @param context the context.
    * @return the player
    */
   @NonNull
   public abstract Player2 createPlayer(@NonNull  Context context) ;
}
