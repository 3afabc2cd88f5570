/*
 * Keeps one database's tree of plain values in memory for the Query and DatabaseReference objects
 * built on it; a write notifies listeners whose path lies above, at or under the written path, and
 * each snapshot is posted to the main looper and dropped if its listener was removed meanwhile.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): the in-memory tree of one
 * database and its listeners. Listeners are told on the main thread, as the SDK does.
 */
final class Store {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCounter;

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        long counter = pushCounter;
        // The last twelve characters count the pushes within one millisecond, starting from zero,
        // whereas the Firebase SDK fills them with random characters and only increments them
        // within a millisecond.
        for (int i = 19; i >= 8; i--, counter /= 64) key[i] = PUSH_CHARS.charAt((int) (counter % 64));
        return new String(key);
    }

    @SuppressWarnings("unchecked")
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String part : path) {
            if (node instanceof Map) {
                node = ((Map<String, Object>) node).get(part);
            } else if (node instanceof List && part.matches("\\d+") && Integer.parseInt(part) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(Integer.parseInt(part));
            } else {
                return null;
            }
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        List<Object[]> told = new ArrayList<>();
        synchronized (this) {
            if (path.isEmpty()) {
                root.clear();
                if (value instanceof Map) root.putAll((Map<String, Object>) value);
            } else {
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> node = root;
                for (String part : path.subList(0, path.size() - 1)) {
                    parents.add(node);
                    Object next = node.get(part);
                    if (next instanceof List) next = Values.listToMap((List<Object>) next);
                    if (!(next instanceof Map)) next = new LinkedHashMap<String, Object>();
                    node.put(part, next);
                    node = (Map<String, Object>) next;
                }
                String last = path.get(path.size() - 1);
                if (value == null) node.remove(last); else node.put(last, value);
                // The database keeps no empty locations.
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            }
            for (Object[] entry : listeners) {
                List<String> at = ((Query) entry[0]).path;
                int n = Math.min(at.size(), path.size());
                if (at.subList(0, n).equals(path.subList(0, n))) told.add(entry);
            }
        }
        for (Object[] entry : told) deliver((Query) entry[0], (ValueEventListener) entry[1]);
    }

    void listen(Query query, ValueEventListener listener) {
        synchronized (this) {
            listeners.add(new Object[] {query, listener});
        }
        deliver(query, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot(Query query) {
        Object value = Values.copy(get(query.path));
        if (query.orderBy != null && query.equalTo != null) {
            Map<String, Object> matching = new LinkedHashMap<>();
            if (value instanceof List) value = Values.listToMap((List<Object>) value);
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : Values.sortedEntries((Map<?, ?>) value)) {
                    Object child = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(query.orderBy) : null;
                    if (Values.same(child, query.equalTo)) matching.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            value = matching.isEmpty() ? null : matching;
        }
        return new DataSnapshot(query.path.isEmpty() ? null : query.path.get(query.path.size() - 1), value);
    }

    /** The data as it is now, told later on the main thread unless the listener was removed. */
    private void deliver(Query query, ValueEventListener listener) {
        DataSnapshot data = snapshot(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean listening;
            synchronized (this) {
                listening = listeners.stream().anyMatch(entry -> entry[1] == listener);
            }
            if (listening) listener.onDataChange(data);
        });
    }
}
