/*
 * Stand-in for Firebase Realtime Database (not served here): converts app objects to the stored
 * tree and back, the way Firebase's class mapper does. The tree holds sorted maps with String keys
 * and String, Long, Double or Boolean leaves; empty maps and nulls are never stored.
 */
package com.google.firebase.database;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

final class Values {
    /** Firebase key order: 32-bit integer keys first, numerically, then the other keys as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    /** Firebase value order: null, false, true, numbers, strings, then objects (ties go by key). */
    static final Comparator<Object> VALUE_ORDER = (a, b) -> {
        int r = Integer.compare(rank(a), rank(b));
        if (r != 0) return r;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    };

    private static final Pattern INT_KEY = Pattern.compile("0|-?[1-9]\\d{0,9}");

    private Values() {
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    private static Integer asInt(String key) {
        if (!INT_KEY.matcher(key).matches()) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    /** "/"-separated path to its segments; empty segments (leading, trailing, doubled "/") are skipped. */
    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** Copy of node with value at path (from index i); null removes and prunes emptied parents. */
    @SuppressWarnings("unchecked")
    static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        put(copy, path.get(i), set(copy.get(path.get(i)), path, i + 1, value));
        return copy.isEmpty() ? null : copy;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value == null) map.remove(key);
        else map.put(key, value);
    }

    /** App value to tree: maps, lists, primitives, enums and beans (public getters and fields). */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Character || value.getClass().isArray()
                || (value instanceof Collection && !(value instanceof List))) {
            throw new IllegalArgumentException("Serializing " + value.getClass().getName()
                    + " is not supported, please use Strings, Lists or Maps instead");
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                put(node, (String) e.getKey(), toTree(e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) put(node, String.valueOf(i), toTree(list.get(i)));
        } else {
            beanToTree(value, node);
        }
        return node.isEmpty() ? null : node;
    }

    private static void beanToTree(Object bean, Map<String, Object> node) {
        try {
            for (Method m : bean.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || m.getParameterCount() != 0
                        || m.getReturnType() == void.class || m.isBridge() || !isProperty(m)) continue;
                put(node, getterProperty(name.substring(prefix)), toTree(open(m).invoke(bean)));
            }
            for (Field f : bean.getClass().getFields()) {
                if (!isProperty(f) || Modifier.isTransient(f.getModifiers())) continue;
                put(node, f.getName(), toTree(open(f).get(bean)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not serialize " + bean.getClass().getName(), e);
        }
    }

    private static boolean isProperty(Member m) {
        return !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class;
    }

    /** Public members of a non-public class (e.g. a private nested bean) need opening to be called. */
    private static <M extends AccessibleObject & Member> M open(M m) {
        if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) m.setAccessible(true);
        return m;
    }

    /** "Name" -> "name", "URL" -> "url", "ImageURL" -> "imageURL": the leading capitals are lowered. */
    private static String getterProperty(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    /** Tree to what getValue() returns: HashMap, or ArrayList when the keys read as array indexes. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        for (String key : map.keySet()) {
            Integer index = asInt(key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : map.entrySet()) list.set(asInt(e.getKey()), toPlain(e.getValue()));
            return list;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }
}
