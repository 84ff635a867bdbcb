package com.dalvelin.app.features.channel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The TV guide that the other versions' channel view models ask at its fixed host: a local server
 * answering [status] and [body], the HTTP proxy of every URL until closed.
 */
class TvGuide(status: Int, body: String) : Closeable {

    private val defaultSelector = ProxySelector.getDefault()
    /**
     * Port 0 takes any free port; server.address gives the one chosen.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        // Every path answers the same status and body, so any URL the app builds gets them.
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // The length is counted in bytes, not characters. toByteArray encodes UTF-8, so
            // Cyrillic text is longer than body.length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Every URI goes through this server as an HTTP proxy, so a request to any host reaches
        // it.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, server.address))
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
    }

    override fun close() {
        // The earlier selector is restored first, so later tests connect directly again.
        ProxySelector.setDefault(defaultSelector)
        server.stop(0)
    }

    companion object {
        /** Seven like days in the map shape: a map per list in [maps], of programs starting so many seconds from now. */
        fun week(vararg maps: List<Long>): String {
            // Seconds since the epoch, the unit of start_at.
            val now = System.currentTimeMillis() / 1000
            // For example, week(listOf(-60)) gives each day as
            // [{"p-60":{"name":"P-60","start_at":now-60}}].
            val day = maps.joinToString(",", "[", "]") { map ->
                map.joinToString(",", "{", "}") { offset -> """"p$offset":{"name":"P$offset","start_at":${now + offset}}""" }
            }
            return List(7) { day }.joinToString(",", "[", "]")
        }

        /** What [data] gets once [load] runs; fails if it gets nothing. */
        fun <T> posted(data: LiveData<T>, load: () -> Unit): T? {
            var answered = false
            // A LiveData that already holds a value calls a new observer at once. The data must be
            // unset before the load, or the wait ends early.
            data.observeForever { answered = true }
            load()
            val deadline = System.currentTimeMillis() + 10_000
            while (!answered && System.currentTimeMillis() < deadline) {
                // idle runs what was posted to the main looper. The sleep gives background threads
                // time to post.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // A posted null still counts as an answer, so a null result comes back as null.
            assertTrue("the week programme never came", answered)
            return data.value
        }
    }
}
