// Stand-in for Firebase Storage (not served by the registry): the file at one URL.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String url;

    StorageReference(FirebaseStorage storage, String url) {
        this.storage = storage;
        this.url = url;
    }

    /** Starts fetching the URL into the file; the task tells how it ended. */
    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        return new FileDownloadTask(storage.client, url, destinationFile);
    }

    @Override
    public String toString() {
        return url;
    }
}
