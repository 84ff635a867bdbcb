// Stand-in for Firebase Realtime Database (not served by the registry): the database is a JSON
// tree read from the file named by the system property "firebase.data" (default
// stubs/data/firebase.json, relative to the working directory).
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The value listeners added and not removed. */
    final Set<ValueEventListener> listeners = new HashSet<>();

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp here; Firebase's getInstance throws
        // IllegalStateException without one.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /**
     * Reads the whole tree from the data file. It is read for each answer, so an answer always
     * shows the file as it is then.
     */
    Object readTree() throws IOException {
        File file = new File(System.getProperty("firebase.data", "stubs/data/firebase.json"));
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return Nodes.fromJson(JsonParser.parseReader(reader));
        } catch (JsonParseException e) {
            throw new IOException("Malformed data file " + file + ": " + e.getMessage(), e);
        }
    }
}
