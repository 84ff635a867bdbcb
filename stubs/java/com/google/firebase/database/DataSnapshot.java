// Stand-in for Firebase Realtime Database (not served by the registry): the value of one
// location of the JSON tree.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** The children in Firebase's key order: integer keys by value first, then the others. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof Map)) {
            return Collections.emptyList();
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
        }
        return children;
    }

    /**
     * The value as Firebase gives it: String, Boolean, Long, Double, a HashMap for an object, an
     * ArrayList for an object whose keys are array indices; null for a missing location.
     */
    @Nullable
    public Object getValue() {
        return Nodes.toPlain(node);
    }

    /** Maps the value onto the class by its getters, setters and fields (see SnapshotMapper). */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return SnapshotMapper.convert(Nodes.toPlain(node), valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
