/*
 * Checks the signing use case end to end: a stream URL on the base that StubServers.start returns
 * is signed through the radio API from ApiModule, must come back as the same URL with an expires
 * query appended, and a plain HTTP GET of it must answer 200.
 */
package com.dalvelin.app.channel

import android.app.Application
import com.dalvelin.app.di.ApiModule
import com.dalvelin.stubs.StubServers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedTranslationUseCaseTest {

    @Test
    fun channelStreamComesBackSignedAndPlayable() = runBlocking {
        val stream = StubServers.start() + "/live/gorod/index.m3u8"
        val api = ApiModule().run { provideRadioApiService(provideRadioRetrofit()) }
        // getOrThrow fails the test on a failed Result, and !! fails it on a missing signed URL.
        val signedUrl = SignedTranslationUseCase(api).perform(stream).getOrThrow().signedUrl!!
        assertTrue(signedUrl.startsWith("$stream?expires="))
        OkHttpClient().newCall(Request.Builder().url(signedUrl).build()).execute().use {
            assertEquals(200, it.code)
        }
    }
}
