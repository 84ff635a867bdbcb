// Stand-in for Firebase Realtime Database (not served by the registry): maps a snapshot's plain
// value onto a class the way Firebase does. The properties of a class are its public getters and
// public fields, each named by @PropertyName or else by its own name ("getFile_path" is
// "file_path"). A key is written through the setter or, failing that, the field (private ones
// too) of a known property; a key that names no property is left out. Numbers are converted to
// the type written, JSON arrays to lists, nested objects to their class.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SnapshotMapper {
    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private SnapshotMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) toType(value, type);
    }

    private static Object toType(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            return toGeneric(value, (ParameterizedType) type);
        }
        if (!(type instanceof Class)) {
            throw new DatabaseException("Type " + type + " is not supported");
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return value;
        }
        if (cls.isPrimitive() || cls == String.class || cls == Boolean.class
                || Number.class.isAssignableFrom(cls) || cls == Character.class) {
            return toBasic(value, cls);
        }
        if (cls.isEnum()) {
            if (!(value instanceof String)) {
                throw mismatch(value, cls);
            }
            for (Object constant : cls.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + value + "\"");
        }
        if (cls.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (cls.getTypeParameters().length > 0) {
            throw new DatabaseException("Class " + cls.getName() + " has generic type parameters");
        }
        return toBean(value, cls);
    }

    private static Object toGeneric(Object value, ParameterizedType type) {
        Class<?> raw = (Class<?>) type.getRawType();
        Type[] arguments = type.getActualTypeArguments();
        if (Collection.class.isAssignableFrom(raw) && raw.isAssignableFrom(ArrayList.class)) {
            if (!(value instanceof List)) {
                throw mismatch(value, raw);
            }
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(toType(element, arguments[0]));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw) && raw.isAssignableFrom(HashMap.class)) {
            if (arguments[0] != String.class) {
                throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type " + arguments[0]);
            }
            if (!(value instanceof Map)) {
                throw mismatch(value, raw);
            }
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), toType(entry.getValue(), arguments[1]));
            }
            return map;
        }
        throw new DatabaseException("Type " + type + " is not supported");
    }

    private static Object toBasic(Object value, Class<?> cls) {
        if (cls == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw mismatch(value, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw mismatch(value, cls);
        }
        if (!(value instanceof Number)) {
            throw mismatch(value, cls);
        }
        Number number = (Number) value;
        if (cls == Integer.class || cls == int.class) {
            double asDouble = number.doubleValue();
            if (asDouble < Integer.MIN_VALUE || asDouble > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value);
            }
            return number.intValue();
        }
        if (cls == Long.class || cls == long.class) {
            if (value instanceof Double && (number.doubleValue() < Long.MIN_VALUE || number.doubleValue() > Long.MAX_VALUE)) {
                throw new DatabaseException("Numeric value out of 64-bit long range: " + value);
            }
            return number.longValue();
        }
        if (cls == Double.class || cls == double.class) {
            return number.doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return number.floatValue();
        }
        throw new DatabaseException("Deserializing values to " + cls.getSimpleName() + " is not supported");
    }

    private static Object toBean(Object value, Class<?> cls) {
        if (!(value instanceof Map)) {
            throw mismatch(value, cls);
        }
        Bean bean = BEANS.get(cls);
        if (bean == null) {
            bean = new Bean(cls);
            BEANS.put(cls, bean);
        }
        if (bean.constructor == null) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        }
        try {
            Object instance = bean.constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                Method setter = bean.setters.get(key);
                Field field = bean.fields.get(key);
                if (setter != null) {
                    setter.invoke(instance, toType(entry.getValue(), setter.getGenericParameterTypes()[0]));
                } else if (field != null) {
                    field.set(instance, toType(entry.getValue(), field.getGenericType()));
                } else {
                    Log.w("Firebase", "No setter/field for " + key + " found on class " + cls.getName());
                }
            }
            return instance;
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Could not deserialize " + cls.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize " + cls.getName(), e);
        }
    }

    private static DatabaseException mismatch(Object value, Class<?> cls) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getSimpleName());
    }

    /** The properties of one class, and where each is written. */
    private static final class Bean {
        final Constructor<?> constructor;
        final Map<String, String> properties = new HashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new HashMap<>();

        Bean(Class<?> cls) {
            Constructor<?> noArgs;
            try {
                noArgs = cls.getDeclaredConstructor();
                noArgs.setAccessible(true);
            } catch (NoSuchMethodException e) {
                noArgs = null;
            }
            constructor = noArgs;
            for (Method method : cls.getMethods()) {
                if (isGetter(method)) {
                    addProperty(propertyName(method));
                }
            }
            for (Field field : cls.getFields()) {
                if (isIncluded(field)) {
                    addProperty(propertyName(field));
                }
            }
            // Setters and fields, private ones too, are used only for the properties found above
            for (Class<?> current = cls; current != null && current != Object.class; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    String name = isSetter(method) ? propertyName(method) : null;
                    if (name != null && properties.containsKey(name.toLowerCase(Locale.US)) && !setters.containsKey(name)) {
                        method.setAccessible(true);
                        setters.put(name, method);
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String name = isIncluded(field) ? propertyName(field) : null;
                    if (name != null && properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                    }
                }
            }
        }

        private void addProperty(String name) {
            String previous = properties.put(name.toLowerCase(Locale.US), name);
            if (previous != null && !previous.equals(name)) {
                throw new DatabaseException("Found two getters or fields with conflicting case sensitivity for property: " + name.toLowerCase(Locale.US));
            }
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            return (name.startsWith("get") && name.length() > 3 || name.startsWith("is") && name.length() > 2)
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getDeclaringClass() != Object.class
                    && method.getReturnType() != void.class
                    && method.getParameterTypes().length == 0
                    && !method.isBridge() && !method.isSynthetic();
        }

        private static boolean isSetter(Method method) {
            String name = method.getName();
            return name.startsWith("set") && name.length() > 3
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() == void.class
                    && method.getParameterTypes().length == 1
                    && !method.isBridge() && !method.isSynthetic();
        }

        private static boolean isIncluded(Field field) {
            int modifiers = field.getModifiers();
            return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
        }

        private static String propertyName(Method method) {
            PropertyName annotation = method.getAnnotation(PropertyName.class);
            if (annotation != null) {
                return annotation.value();
            }
            String name = method.getName();
            String stripped = name.substring(name.startsWith("is") ? 2 : 3);
            // "getURL" is "url": the leading capitals are lowered
            char[] chars = stripped.toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }

        private static String propertyName(Field field) {
            PropertyName annotation = field.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : field.getName();
        }
    }
}
