package com.dalvelin.app.new_pattern.utils

import java.io.DataInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the name of the song that a radio stream is playing from the stream's ICY metadata: asks
 * for it with "Icy-MetaData: 1", skips icy-metaint bytes of audio and reads the StreamTitle of the
 * metadata block that follows. Blocking; call it off the main thread.
 */
class SongNameFetcher(private val url: URL) {

    /** The StreamTitle, or null when the stream sends no metadata or no title. */
    fun fetchSongName(): String? {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Icy-MetaData", "1")
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // getHeaderField sends the request, so the request property and both timeouts must be
            // set before it. Without icy-metaint the stream carries no metadata blocks and there
            // is nothing to read.
            val metaInterval = connection.getHeaderField("icy-metaint")?.toIntOrNull() ?: return null
            DataInputStream(connection.inputStream).use { input ->
                // The first block may be empty when the title has not changed; read a few.
                repeat(MAX_BLOCKS) {
                    // A metadata block follows every metaInterval bytes of audio, so the audio is
                    // skipped before each length byte.
                    skipFully(input, metaInterval.toLong())
                    // The length byte counts 16-byte units, e.g. 3 means a 48-byte block. 0 means
                    // no metadata this time.
                    val length = input.readUnsignedByte() * 16
                    if (length > 0) {
                        val block = ByteArray(length)
                        input.readFully(block)
                        return parseStreamTitle(String(block, Charsets.UTF_8))
                    }
                }
            }
            // All MAX_BLOCKS blocks were empty.
            return null
        } finally {
            // Runs also when reading throws, so the connection is always released.
            connection.disconnect()
        }
    }

    private fun skipFully(input: InputStream, count: Long) {
        var left = count
        while (left > 0) {
            val skipped = input.skip(left)
            // skip may return 0 before the stream ends. A single read tells the end of the stream
            // (EOFException) from a stalled skip.
            if (skipped <= 0) {
                if (input.read() < 0) throw java.io.EOFException()
                left--
            } else {
                left -= skipped
            }
        }
    }

    private fun parseStreamTitle(metadata: String): String? {
        val start = metadata.indexOf(TITLE_START)
        if (start < 0) return null
        val from = start + TITLE_START.length
        val end = metadata.indexOf("';", from)
        // Without a closing "';" the rest of the block is taken. A blank title gives null.
        return (if (end < 0) metadata.substring(from) else metadata.substring(from, end)).trim().ifEmpty { null }
    }

    private companion object {
        const val TITLE_START = "StreamTitle='"
        const val TIMEOUT_MS = 15_000
        const val MAX_BLOCKS = 3
    }
}
