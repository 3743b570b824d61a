/*
 * Plain stand-in written for this project (stubs/) for the Shanyan one-key login SDK
 * (com.chuanglan.shanyan_sdk), which no registry serves. There is no operator to ask for the phone
 * number: init and every request report failure (code 1023) to their listener on the main thread, so
 * the app keeps to its other login ways.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The look of the one-key login page (colours, sizes, texts, drawables, custom views), built with
 * Builder, whose setters the app calls by one-letter names. The stand-in shows no login page: the
 * settings are only kept, by setter, in the order given.
 */
public class ShanYanUIConfig {

    private final Map<String, Object[]> settings;

    private ShanYanUIConfig(Map<String, Object[]> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    /** The settings, keyed by setter and argument types, e.g. "a(int)". */
    public Map<String, Object[]> getSettings() {
        return settings;
    }

    public static class Builder {

        private final Map<String, Object[]> settings = new LinkedHashMap<>();

        private Builder set(String key, Object... values) {
            settings.put(key, values);
            return this;
        }

        public Builder a(int value) {
            return set("a(int)", value);
        }

        public Builder d(int value) {
            return set("d(int)", value);
        }

        public Builder f(int value) {
            return set("f(int)", value);
        }

        public Builder c(int value) {
            return set("c(int)", value);
        }

        public Builder i(int value) {
            return set("i(int)", value);
        }

        public Builder g(int value) {
            return set("g(int)", value);
        }

        public Builder b(int value) {
            return set("b(int)", value);
        }

        public Builder j(int value) {
            return set("j(int)", value);
        }

        public Builder k(int value) {
            return set("k(int)", value);
        }

        public Builder l(int value) {
            return set("l(int)", value);
        }

        public Builder v(int value) {
            return set("v(int)", value);
        }

        public Builder t(int value) {
            return set("t(int)", value);
        }

        public Builder u(int value) {
            return set("u(int)", value);
        }

        public Builder o(int value) {
            return set("o(int)", value);
        }

        public Builder n(int value) {
            return set("n(int)", value);
        }

        public Builder m(int value) {
            return set("m(int)", value);
        }

        public Builder p(int value) {
            return set("p(int)", value);
        }

        public Builder q(int value) {
            return set("q(int)", value);
        }

        public Builder s(int value) {
            return set("s(int)", value);
        }

        public Builder r(int value) {
            return set("r(int)", value);
        }

        public Builder e(int value) {
            return set("e(int)", value);
        }

        public Builder h(int value) {
            return set("h(int)", value);
        }

        public Builder a(Drawable drawable) {
            return set("a(Drawable)", drawable);
        }

        public Builder b(Drawable drawable) {
            return set("b(Drawable)", drawable);
        }

        public Builder c(Drawable drawable) {
            return set("c(Drawable)", drawable);
        }

        public Builder d(Drawable drawable) {
            return set("d(Drawable)", drawable);
        }

        public Builder e(Drawable drawable) {
            return set("e(Drawable)", drawable);
        }

        public Builder f(Drawable drawable) {
            return set("f(Drawable)", drawable);
        }

        public Builder a(boolean value) {
            return set("a(boolean)", value);
        }

        public Builder b(boolean value) {
            return set("b(boolean)", value);
        }

        public Builder c(boolean value) {
            return set("c(boolean)", value);
        }

        public Builder d(boolean value) {
            return set("d(boolean)", value);
        }

        public Builder e(boolean value) {
            return set("e(boolean)", value);
        }

        public Builder f(boolean value) {
            return set("f(boolean)", value);
        }

        public Builder a(String text) {
            return set("a(String)", text);
        }

        public Builder b(String text) {
            return set("b(String)", text);
        }

        public Builder a(String name, String url) {
            return set("a(String,String)", name, url);
        }

        public Builder a(int baseColor, int linkColor) {
            return set("a(int,int)", baseColor, linkColor);
        }

        public Builder a(int left, int top, int right, int bottom) {
            return set("a(int,int,int,int)", left, top, right, bottom);
        }

        public Builder a(String before, String between, String between2, String between3, String after) {
            return set("a(String,String,String,String,String)", before, between, between2, between3, after);
        }

        public Builder a(View view, boolean onTop, boolean finish, ShanYanCustomInterface listener) {
            return set("a(View,boolean,boolean,ShanYanCustomInterface)", view, onTop, finish, listener);
        }

        /** Builds the config. */
        public ShanYanUIConfig a() {
            return new ShanYanUIConfig(settings);
        }
    }
}
