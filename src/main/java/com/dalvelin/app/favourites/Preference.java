package com.dalvelin.app.favourites;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dalvelin.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property stored in the app's shared preferences under its name; the default is returned while
 * nothing is stored. Every read and write goes to the preferences, so two delegates with the same
 * name always see the same value. Integer, Long, Float, Boolean and String values are stored as
 * themselves; any other value (a map or a list) is stored as its serialized form in a string.
 * Writing null removes the value.
 */
public final class Preference<T> implements ReadWriteProperty<Object, T> {
    private final String name;
    private final T defaultValue;

    public Preference(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Looked up on every call rather than cached. The file name is the package name plus
     * "_preferences".
     */
    private static SharedPreferences preferences() {
        Context context = App.Companion.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = preferences();
        // A missing or removed key returns the default without touching the typed getters.
        if (!prefs.contains(name)) {
            return defaultValue;
        }
        Object value;
        // The storage type is chosen from the default, not from the stored value. A null default
        // falls through to deserialize, and a stored value of another type makes the typed getter
        // throw ClassCastException.
        if (defaultValue instanceof Integer) {
            value = prefs.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(name, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(name, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            value = prefs.getString(name, (String) defaultValue);
        } else {
            // Values with other defaults, such as lists or maps, must be Serializable, and so must
            // every element they hold.
            value = deserialize(prefs.getString(name, null));
        }
        return (T) value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Null is removed rather than stored, so the next read returns the default.
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else {
            editor.putString(name, serialize(value));
        }
        // apply updates the in-memory map at once and writes to disk later, so a read right after
        // already sees the new value.
        editor.apply();
    }

    private static String serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that cannot be serialized fails the write with IllegalArgumentException, and
            // nothing is stored.
            throw new IllegalArgumentException("Cannot store " + value, e);
        }
        // NO_WRAP keeps the text on one line; deserialize decodes with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private Object deserialize(String text) {
        if (text == null) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Stored text that no longer deserializes, for example after its class changed, throws
            // instead of falling back to the default.
            throw new IllegalStateException("Cannot read preference " + name, e);
        }
    }
}
