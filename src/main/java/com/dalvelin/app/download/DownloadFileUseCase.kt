package com.dalvelin.app.download

import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileUseCase {
	private suspend fun download(
		url: String,
		path: String,
		onProgress: (Long, Long) -> Unit
	) = withContext(context = Dispatchers.IO) {
		val urlConnection = URL(url)
		val conn = urlConnection.openConnection()
		conn.connect()

		// input stream to read file - with 8k buffer
		val endContentLength =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				conn.contentLengthLong
			} else {
				conn.contentLength.toLong()
			}
		urlConnection.openStream().use { input ->
			// output stream to write file
			FileOutputStream(File(path)).use { outputStream ->
				val buffer = ByteArray(size = 8192)
				var progressContentLength = 0L
				var bytesRead: Int = input.read(buffer)

				// read returns -1 at end of stream, so a zero-byte read still loops and reports
				// progress.
				while (bytesRead >= 0) {
					outputStream.write(buffer, 0, bytesRead)
					progressContentLength += bytesRead
					// progress callbacks are delivered on the main thread
					withContext(context = Dispatchers.Main) {
						onProgress(progressContentLength, endContentLength)
					}
					bytesRead = input.read(buffer)
				}

				progressContentLength
			}
		}
	}

	suspend fun perform(
		url: String,
		path: String,
		onProgress: (Long, Long) -> Unit,
		onSuccess: () -> Unit,
		onError: (Throwable) -> Unit,
		onFinally: () -> Unit
	) {
		// Any Throwable but a cancellation goes to onError, so at most one of onSuccess and onError
		// runs; a cancellation of the caller's coroutine propagates.
		try {
			download(
				url = url,
				path = path,
				onProgress = onProgress
			)
			onSuccess()
		} catch (error: Throwable) {
			if (error is CancellationException) throw error
			onError(error)
		}
		// Runs after either outcome, making it the place for cleanup; not after a cancellation.
		onFinally()
	}

	/**
	 * [perform] under the names that the screens use.
	 */
	suspend fun download(
		url: String,
		filePath: String,
		onProgress: (Long, Long) -> Unit,
		onSuccess: () -> Unit,
		onFailure: (Throwable) -> Unit,
		onFinish: () -> Unit
	) = perform(url, filePath, onProgress, onSuccess, onFailure, onFinish)
}
