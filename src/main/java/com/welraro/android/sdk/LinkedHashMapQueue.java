/*
 * Treats a LinkedHashMap as a keyed FIFO queue whose head is the first entry in iteration order,
 * which is insertion order with the default constructor.
 */
package com.welraro.android.sdk;

import java.util.LinkedHashMap;

public class LinkedHashMapQueue<K, V> extends LinkedHashMap<K, V> {


    public K pollFirstKey() {
        K result = peekFirstKey();
        // An empty map yields null. A null key at the head also yields null and is never removed.
        if (result != null) {
            remove(result);
        }
        return result;
    }

    public V getFirstValue() {
        V result = null;
        if (!isEmpty()) {
            // Returns the head's value through a key lookup. The result is null when the map is
            // empty or the stored value is null.
            result = get(entrySet().iterator().next().getKey());
        }
        return result;
    }

    public K peekFirstKey() {
        K result = null;
        if (!isEmpty()) {
            result = entrySet().iterator().next().getKey();
        }
        return result;
    }
}
