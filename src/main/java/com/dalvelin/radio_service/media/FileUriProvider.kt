package com.dalvelin.radio_service.media

import android.net.Uri
import java.io.File

/** The uri by which a cached file is handed out (the album art of the recent song). */
object FileUriProvider {

    /**
     * A file-scheme uri of the file's own path; no access is granted with it.
     */
    fun getUri(file: File): Uri = Uri.fromFile(file)
}
