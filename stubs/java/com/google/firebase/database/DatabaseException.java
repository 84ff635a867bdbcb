// Stand-in for Firebase Realtime Database (not served by the registry): thrown when a snapshot
// cannot be mapped onto the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
