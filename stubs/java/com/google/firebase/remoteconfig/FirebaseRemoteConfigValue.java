// Stand-in for Firebase Remote Config (not served by the registry): one config value.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * Only asString in this stub; Firebase also has asLong, asDouble and asBoolean.
 */
public interface FirebaseRemoteConfigValue {
    /** The value as a string; "" for a key that has no value. */
    @NonNull
    String asString();
}
