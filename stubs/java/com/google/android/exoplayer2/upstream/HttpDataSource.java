// Stand-in for ExoPlayer 2.12 (not served by the registry): an HTTP data source and its factory,
// which keeps the request headers that every request would carry.
package com.google.android.exoplayer2.upstream;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @NonNull
        RequestProperties getDefaultRequestProperties();
    }

    abstract class BaseFactory implements Factory {
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        @NonNull
        @Override
        public final RequestProperties getDefaultRequestProperties() {
            return defaultRequestProperties;
        }
    }

    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        /** Sets each of the headers, keeping the others. */
        public synchronized void set(@NonNull Map<String, String> properties) {
            this.properties.putAll(properties);
        }

        @Override
        public synchronized String toString() {
            return properties.toString();
        }
    }
}
