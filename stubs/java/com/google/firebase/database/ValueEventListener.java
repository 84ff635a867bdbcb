// Stand-in for Firebase Realtime Database (not served by the registry): the listener that
// receives a node's value, or the error that ends the listening.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
