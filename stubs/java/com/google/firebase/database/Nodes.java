// Stand-in for Firebase Realtime Database (not served by the registry): the JSON tree as Firebase
// keeps it (objects only, no empty nodes, numbers as Long or Double) and the plain values that
// DataSnapshot.getValue gives.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Nodes {
    /** Keys that are 32-bit integers come first, by value; then the other keys, as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer intA = intKey(a);
            Integer intB = intKey(b);
            if (intA != null && intB != null) {
                return intA.compareTo(intB);
            }
            if (intA != null) {
                return -1;
            }
            if (intB != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private Nodes() {
    }

    /** A JSON array becomes an object keyed by index; nulls and empty objects are dropped. */
    static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                BigDecimal number = primitive.getAsBigDecimal();
                try {
                    return number.longValueExact();
                } catch (ArithmeticException notWholeOrTooLarge) {
                    return number.doubleValue();
                }
            }
            return primitive.getAsString();
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                put(children, String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                put(children, entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return children.isEmpty() ? null : children;
    }

    static Object child(Object node, String key) {
        return node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
    }

    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> children = (Map<?, ?>) node;
        int maxIndex = -1;
        for (Object key : children.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                maxIndex = -1;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        // Integer keys that fill more than half of 0..max read as an array, with nulls in the gaps
        if (maxIndex >= 0 && maxIndex < 2 * children.size()) {
            List<Object> list = new ArrayList<>(maxIndex + 1);
            for (int i = 0; i <= maxIndex; i++) {
                list.add(toPlain(children.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            map.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    private static void put(Map<String, Object> children, String key, Object value) {
        if (value != null) {
            children.put(key, value);
        }
    }

    /** The key as a 32-bit integer, when it is written as one (no leading zeros). */
    private static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        if (key.equals("0")) {
            return 0;
        }
        int start = key.startsWith("-") ? 1 : 0;
        if (start == key.length() || key.charAt(start) == '0') {
            return null;
        }
        for (int i = start; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }
}
