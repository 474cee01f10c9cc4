// Stand-in for com.lzx.starrysky.SongInfo (the StarrySky music-player library, served by no registry
// here): the song a music cache is asked about. The app only passes it through.
package com.lzx.starrysky;

public class SongInfo {
}
