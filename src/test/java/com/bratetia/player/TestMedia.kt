package com.bratetia.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Media the players' tests play for real through ExoPlayer under Robolectric: a mono 16-bit WAV,
 * which needs no decoder (Robolectric has none for compressed audio or video). Robolectric's
 * AudioTrack takes any amount of sound at once, so a file plays out in an instant; a Stream sends
 * its first seconds and holds the rest back until sendRest, so that the player waits in between.
 */
object TestMedia {
    fun wavBytes(millis: Int): ByteArray {
        val rate = 8000
        val samples = rate * millis / 1000
        val bytes = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        bytes.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        bytes.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        bytes.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) bytes.putShort(((i % 40) * 500 - 10000).toShort())
        return bytes.array()
    }

    fun wav(context: Context, name: String, millis: Int): File =
        File(context.cacheDir, name).apply { writeBytes(wavBytes(millis)) }

    /**
     * A WAV of the given length over HTTP on 127.0.0.1; only its first firstMillis come at once.
     */
    class Stream(millis: Int, firstMillis: Int) : Closeable {
        private val rest = CountDownLatch(1)
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url: String

        init {
            val bytes = wavBytes(millis)
            val first = 44 + 16 * firstMillis
            server.createContext("/") { exchange ->
                // A request from a position ("Range: bytes=N-") gets the bytes from there on.
                val from = exchange.requestHeaders.getFirst("Range")
                    ?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
                if (from > 0) {
                    exchange.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
                }
                exchange.sendResponseHeaders(if (from > 0) 206 else 200, (bytes.size - from).toLong())
                exchange.responseBody.use {
                    if (from < first) {
                        it.write(bytes, from, first - from)
                        it.flush()
                    }
                    rest.await(30, TimeUnit.SECONDS)
                    val start = maxOf(from, first)
                    it.write(bytes, start, bytes.size - start)
                }
            }
            server.executor = Executors.newCachedThreadPool()
            server.start()
            url = "http://127.0.0.1:${server.address.port}/media.wav"
        }

        fun sendRest() = rest.countDown()

        override fun close() {
            rest.countDown()
            server.stop(0)
        }
    }

    /**
     * Runs the main looper (and lets ExoPlayer's playback thread work) until the condition holds,
     * for at least a thousand steps and a minute of real time (the playback thread is slow under load).
     */
    fun runUntil(describe: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.nanoTime() + 60_000_000_000
        var steps = 0
        while (steps++ < 1000 || System.nanoTime() < deadline) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
        fail("condition not reached: ${describe()}")
    }

    fun setNetwork(context: Context, type: Int?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }
}
