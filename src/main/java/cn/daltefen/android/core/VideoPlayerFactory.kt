/*
 * Supplies ExoMediaPlayer as the Player2 implementation, a new player per createPlayer call.
 */
package cn.daltefen.android.core

import android.content.Context
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerFactory

class VideoPlayerFactory : PlayerFactory() {

    override fun createPlayer(context: Context): Player2 {
        return ExoMediaPlayer(context)
    }

}
