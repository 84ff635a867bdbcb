package com.dalvelin.app.features.channel

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelViewModelTest {

    private val defaultSelector = ProxySelector.getDefault()
    private var server: HttpServer? = null

    /** The TV guide answers [status] and [body]: a local server, the HTTP proxy of every URL. */
    private fun guide(status: Int, body: String) {
        val guide = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        guide.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        guide.start()
        server = guide
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, guide.address))
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
    }

    @After
    fun stopGuide() {
        ProxySelector.setDefault(defaultSelector)
        server?.stop(0)
    }

    /** Seven like days in the map shape: a map per list in [maps], of programs starting so many seconds from now. */
    private fun week(vararg maps: List<Long>): String {
        val now = System.currentTimeMillis() / 1000
        val day = maps.joinToString(",", "[", "]") { map ->
            map.joinToString(",", "{", "}") { offset -> """"p$offset":{"name":"P$offset","start_at":${now + offset}}""" }
        }
        return List(7) { day }.joinToString(",", "[", "]")
    }

    /** What loadWeekPrograms posts; fails if it posts nothing. */
    private fun load(): List<List<WeekProgramItem>>? {
        val viewModel = ChannelViewModel()
        var answered = false
        viewModel.programs.observeForever { answered = true }
        viewModel.loadWeekPrograms(1)
        val deadline = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the week programme never came", answered)
        return viewModel.programs.value
    }

    @Test
    fun aDayOfSeveralMapsIsOneDay() {
        guide(200, week(listOf(-7200), listOf(-3600, 3600)))
        val week = load()!!
        assertEquals(7, week.size)
        assertTrue(week.all { day -> day.map { it.name } == listOf("P-7200", "P-3600", "P3600") })
        assertEquals("P-3600", week.flatten().single { it.isCurrent }.name)
    }

    @Test
    fun weekShowsWhenNothingHasStartedToday() {
        guide(200, week(listOf(3600, 7200)))
        val week = load()!!
        assertEquals(7, week.size)
        assertTrue(week.all { day -> day.size == 2 && day.none { it.isCurrent } })
    }

    @Test
    fun aServerErrorEndsTheLoad() {
        guide(500, "Internal Server Error")
        assertNull(load())
    }
}
