// Stand-in for Firebase Realtime Database (not served by the registry): a location in the JSON
// tree; a listener gets the location's value from the data file on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    @NonNull
    public DatabaseReference getRoot() {
        return new DatabaseReference(database, Collections.<String>emptyList());
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Segments are not validated here; Firebase throws a DatabaseException for keys containing
        // '.', '#', '$', '[' or ']'.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Answers once with the location's current value, unless the listener is removed first.
     * Nothing writes to the tree, so no later change is sent.
     */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        return answer(listener, false);
    }

    /** Answers once with the location's current value, then forgets the listener. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        answer(listener, true);
    }

    private ValueEventListener answer(final ValueEventListener listener, final boolean once) {
        database.listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!(once ? database.listeners.remove(listener) : database.listeners.contains(listener))) {
                    return;
                }
                Object node;
                try {
                    node = database.readTree();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Firebase data unavailable: " + e.getMessage()));
                    return;
                }
                for (String key : path) {
                    node = Nodes.child(node, key);
                }
                String key = path.isEmpty() ? null : path.get(path.size() - 1);
                listener.onDataChange(new DataSnapshot(key, node));
            }
        });
        return listener;
    }

    /** The listener gets no further answer. */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.listeners.remove(listener);
    }
}
