// Stand-in for Firebase Storage (not served by the registry): a reference is a file's URL, and
// getFile fetches that URL with OkHttp.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final OkHttpClient client = new OkHttpClient();

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    @NonNull
    public StorageReference getReferenceFromUrl(@NonNull String fullUrl) {
        // Any string is taken in this stub; Firebase rejects a URL that is not a storage one.
        return new StorageReference(this, fullUrl);
    }
}
