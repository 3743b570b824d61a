package com.blankj.utilcode.util;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Description: 对象判空相关
 * <p>
 * The checks take varargs: callers pass one object (a list, a map, a string, a JSON object or
 * array, an array ...), which is empty when it is null or holds nothing. An array handed in as the
 * varargs itself counts as one object: empty when it has no element.
 */
public class ObjectUtils {

    /**
     * 判断对象是否为空
     */
    public static boolean isEmpty(Object... objects) {
        if (objects == null || objects.length == 0) {
            return true;
        }
        if (objects.length == 1) {
            return isEmptyObject(objects[0]);
        }
        return false;
    }

    /**
     * 判断对象是否非空
     */
    public static boolean isNotEmpty(Object... objects) {
        return !isEmpty(objects);
    }

    private static boolean isEmptyObject(Object obj) {
        if (obj == null || JSONObject.NULL.equals(obj)) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).length() == 0;
        }
        if (obj instanceof JSONArray) {
            return ((JSONArray) obj).length() == 0;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() == 0;
        }
        return false;
    }
}
