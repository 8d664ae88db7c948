// Stand-in for the Firebase Realtime Database's DataSnapshot: one node of the JSON tree, mapped onto a class's
// public fields by name; keys with no field are ignored.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps a node onto a class only through its public fields and copies each value as parsed, unlike
 * Firebase, which also uses setters and converts numbers and nested objects.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String childKey = keys.next();
                children.add(new DataSnapshot(childKey, node.opt(childKey)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return type.cast(value);
        }
        try {
            T item = type.getDeclaredConstructor().newInstance();
            for (DataSnapshot child : getChildren()) {
                Field field;
                try {
                    field = type.getField(child.key);
                } catch (NoSuchFieldException ignored) {
                    continue;
                }
                field.set(item, child.value);
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map " + key + " onto " + type.getName(), e);
        }
    }
}
