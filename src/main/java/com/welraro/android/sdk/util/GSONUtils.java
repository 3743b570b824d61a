/*
 * Serializes and deserializes objects with Gson, building a new Gson for each call from a
 * GsonBuilder set up from the arguments. Without an explicit pattern, dates use yyyy-MM-dd
 * HH:mm:ss SSS in both directions, so JSON written here reads back with the same layout. Failures
 * are not thrown to the caller: serialization yields {} or [] and parsing yields null, with the
 * cause logged through XiuLog.
 */
package com.welraro.android.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * gson序列化反序列的使用类
 */
public class GSONUtils {
    private static boolean isNullOrEmpty(String value) {
        return value == null || "".equals(value);
    }

    public static String toJson(Object obj, Type classOfT, boolean escapeHtmlAsUnicode,
                                Double version, String dateFormatPattern, boolean serializeNulls) {
        if (obj == null) {
            return "{}";
        }
        GsonBuilder builder = new GsonBuilder();
        if (escapeHtmlAsUnicode) {
            builder.disableHtmlEscaping();
        }
        if (version != null) {
            builder.setVersion(version.doubleValue());
        }
        if (isNullOrEmpty(dateFormatPattern)) {
            // A null or empty pattern falls back to the same default that fromJson uses.
            dateFormatPattern = "yyyy-MM-dd HH:mm:ss SSS";
        }
        builder.setDateFormat(dateFormatPattern);
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return toJsonWithBuilder(obj, classOfT, builder);
    }

    /**
     * 序列化对象为 JSON 字符串
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        // This passes serializeNulls as true; toJsonCompact differs only by passing false.
        return toJson(obj, null, false, null, null, true);
    }

    /**
     * Leaves serializeNulls off, so null fields are omitted from the output instead of being
     * written as null.
     */
    public static String toJsonCompact(Object obj) {
        return toJson(obj, null, false, null, null, false);
    }


    /**
     * 使用jsonSting还原泛型数据
     *
     * @param jsonStr
     * @param clazzTypeToken
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String jsonStr, TypeToken<T> clazzTypeToken, String dateFormatPattern) {
        // Null or empty input returns null without building a Gson; the TypeToken carries generic
        // arguments such as List<User>, which a Class cannot.
        if (isNullOrEmpty(jsonStr)) {
            return null;
        }

        GsonBuilder builder = new GsonBuilder();
        if (isNullOrEmpty(dateFormatPattern)) {
            dateFormatPattern = "yyyy-MM-dd HH:mm:ss SSS";
        }
        builder.setDateFormat(dateFormatPattern);
        Gson gson = builder.create();


        try {
            return gson.fromJson(jsonStr, clazzTypeToken.getType());
        } catch (Exception e) {
            // Malformed JSON or a type mismatch is logged with the raw input and returns null, the
            // same result as empty input.
            XiuLog.info("ws", jsonStr + " 无法转换为 " + clazzTypeToken.getRawType().getName() + " 对象!异常原因：" + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String jsonStr, TypeToken<T> clazzTypeToken) {
        return fromJson(jsonStr, clazzTypeToken, null);
    }


    /**
     * 解析非泛型数据
     *
     * @param jsonStr
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls, String dateFormatPattern) {
        if (isNullOrEmpty(jsonStr)) {
            return null;
        }

        GsonBuilder builder = new GsonBuilder();
        if (isNullOrEmpty(dateFormatPattern)) {
            dateFormatPattern = "yyyy-MM-dd HH:mm:ss SSS";
        }
        builder.setDateFormat(dateFormatPattern);
        Gson gson = builder.create();

        try {
            return gson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            XiuLog.info("ws", jsonStr + " 无法转换为 " + cls.getName() + " 对象!异常原因：" + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        return fromJson(jsonStr, cls, (String) null);
    }

    /**
     * {@code gsonBuilder == null} 时将采用默认创建的{@code Gson}对象，否则使用{@code gsonBuilder}<br/>
     * <br/>
     * 注意：该方法 <b>没有序列化{@code obj}的总开关</b><br/>
     * <b>不要寄希望于在外层添加判断{@code null}来实现关闭序列化</b>
     *
     * @param obj         源对象
     * @param type        目标对象的具体类型，为{@code null}时按对象自身类型序列化
     * @param gsonBuilder {@link GsonBuilder}的实例
     * @return 目标对象的 json 字符串
     */
    public static String toJsonWithBuilder(Object obj, Type type, GsonBuilder gsonBuilder) {
        if (obj == null) {
            return "{}";
        }

        Gson gson = null;
        // A null builder means a default Gson, which escapes HTML, omits nulls and uses no custom
        // date pattern.
        if (gsonBuilder == null) {
            gson = new Gson();
        } else {
            gson = gsonBuilder.create();
        }

        String json = "{}";
        try {
            if (type == null) {
                json = gson.toJson(obj);
            } else {
                json = gson.toJson(obj, type);
            }
        } catch (Exception e) {
            XiuLog.info("ws", "目标对象 " + obj.getClass().getName() + " 转换 JSON 字符串时，发生异常！异常原因：" + e.getMessage());
            // On failure the fallback is [] for collections, iterators, enumerations and arrays,
            // and stays {} for everything else.
            if (obj instanceof Collection
                    || obj instanceof Iterator
                    || obj instanceof Enumeration
                    || obj.getClass().isArray()) {
                json = "[]";
            }
        }
        return json;
    }
}
