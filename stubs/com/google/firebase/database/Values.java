/*
 * Converts objects to the tree's plain values and back by reflection on getters, setters and
 * public fields, recursing through maps, lists and arrays, with helpers for deep copying, turning
 * lists into index-keyed maps, ordering keys and comparing numbers by value.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): turns objects into the plain
 * values the tree stores (String, Long, Double, Boolean, Map, List) and back, by their bean
 * properties, skipping those marked {@link Exclude}.
 */
final class Values {
    private Values() {
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object plain = toPlain(e.getValue());
                // Any map key is turned into a string here, whereas the real SDK throws a
                // DatabaseException for maps with non-string keys.
                if (plain != null) map.put(String.valueOf(e.getKey()), plain);
            }
            return map.isEmpty() ? null : map;
        }
        // Arrays are stored as lists in this stub, whereas the real SDK refuses to serialize
        // arrays and asks for lists instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) list.add(toPlain(item));
            } else {
                for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) list.add(toPlain(java.lang.reflect.Array.get(value, i)));
            }
            return list.isEmpty() ? null : list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.isAnnotationPresent(Exclude.class)
                    || name.equals("getClass")) continue;
            String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                    : name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class ? name.substring(2) : null;
            if (property == null) continue;
            try {
                Object plain = toPlain(m.invoke(value));
                if (plain != null) map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), plain);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to read property " + property + " of " + value.getClass().getName(), e);
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class) || map.containsKey(f.getName())) continue;
            try {
                Object plain = toPlain(f.get(value));
                if (plain != null) map.put(f.getName(), plain);
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Failed to read field " + f.getName(), e);
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromPlain(Object value, Type type, Class<T> raw) {
        if (value == null) return null;
        if (raw == Object.class) return (T) copy(value);
        if (raw == String.class) return (T) (value instanceof String ? value : String.valueOf(value));
        if (raw == Boolean.class || raw == boolean.class) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == Long.class || raw == long.class) return (T) Long.valueOf(n.longValue());
            // intValue() silently wraps a long outside the 32-bit range, such as 3000000000, into
            // a different int, whereas the real SDK throws a DatabaseException for such a value.
            if (raw == Integer.class || raw == int.class) return (T) Integer.valueOf(n.intValue());
            if (raw == Double.class || raw == double.class) return (T) Double.valueOf(n.doubleValue());
            if (raw == Float.class || raw == float.class) return (T) Float.valueOf(n.floatValue());
            if (raw == Short.class || raw == short.class) return (T) Short.valueOf(n.shortValue());
        }
        if (raw.isEnum()) return (T) Enum.valueOf((Class<Enum>) raw, String.valueOf(value));
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            Type item = args.length == 1 ? args[0] : Object.class;
            List<Object> list = new ArrayList<>();
            Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).values() : (Collection<?>) value;
            for (Object v : items) list.add(fromPlain(v, item, rawOf(item)));
            return (T) list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type item = args.length == 2 ? args[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), fromPlain(e.getValue(), item, rawOf(item)));
            return (T) map;
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + raw.getName());
        }
        T bean;
        try {
            Constructor<T> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            String property = String.valueOf(e.getKey());
            String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
            try {
                Method method = null;
                for (Method m : raw.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1 && !m.isAnnotationPresent(Exclude.class)) method = m;
                }
                if (method != null) {
                    method.invoke(bean, fromPlain(e.getValue(), method.getGenericParameterTypes()[0], method.getParameterTypes()[0]));
                    continue;
                }
                for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
                    Field f;
                    try {
                        f = c.getDeclaredField(property);
                    } catch (NoSuchFieldException missing) {
                        continue;
                    }
                    if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) break;
                    f.setAccessible(true);
                    f.set(bean, fromPlain(e.getValue(), f.getGenericType(), f.getType()));
                    break;
                }
            } catch (ReflectiveOperationException failure) {
                throw new DatabaseException("Failed to set property " + property + " of " + raw.getName(), failure);
            }
        }
        return bean;
    }

    private static Class<?> rawOf(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    /** Deep copy, so a snapshot does not change with later writes. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        return value;
    }

    static Map<String, Object> listToMap(List<Object> list) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) if (list.get(i) != null) map.put(String.valueOf(i), list.get(i));
        return map;
    }

    /** Children in the database's key order: integer keys by value first, then the rest by text. */
    static List<Map.Entry<?, ?>> sortedEntries(Map<?, ?> map) {
        List<Map.Entry<?, ?>> entries = new ArrayList<>(map.entrySet());
        entries.sort((a, b) -> {
            String x = String.valueOf(a.getKey()), y = String.valueOf(b.getKey());
            boolean xi = x.matches("-?\\d{1,9}"), yi = y.matches("-?\\d{1,9}");
            if (xi && yi) return Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
            if (xi != yi) return xi ? -1 : 1;
            return x.compareTo(y);
        });
        return entries;
    }

    static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored != null && stored.equals(wanted);
    }
}
