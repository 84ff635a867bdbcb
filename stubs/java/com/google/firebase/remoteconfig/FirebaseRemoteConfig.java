// Stand-in for Firebase Remote Config (not served by the registry): the config values are the
// "remote_config" object of the Firebase data file (the system property "firebase.data", default
// stubs/data/firebase.json); a value that is not a string is given as its JSON text.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings are only kept: unlike Firebase, which honours the minimum fetch interval,
        // fetchAndActivate in this stub reads the data file on every call.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the values from the data file and makes them the active ones. The task's result is
     * whether the active values changed; it fails when the file cannot be read.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        File file = new File(System.getProperty("firebase.data", "stubs/data/firebase.json"));
        Map<String, String> fetched = new HashMap<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonElement config = JsonParser.parseReader(reader).getAsJsonObject().get("remote_config");
            if (config != null && config.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            }
        } catch (Exception e) {
            result.setException(new Exception("Remote Config fetch failed: " + e.getMessage(), e));
            return result.getTask();
        }
        synchronized (this) {
            boolean changed = !fetched.equals(activeValues);
            activeValues = fetched;
            result.setResult(changed);
        }
        return result.getTask();
    }

    @NonNull
    public synchronized FirebaseRemoteConfigValue getValue(@NonNull String key) {
        String value = activeValues.get(key);
        final String string = value != null ? value : "";
        return new FirebaseRemoteConfigValue() {
            @NonNull
            @Override
            public String asString() {
                return string;
            }
        };
    }
}
