/*
 * Wraps an ARouter Postcard together with a context and a fallback path. Chainable setters write
 * extras, flags and transitions onto the wrapped postcard and then launch it. Every setter does
 * nothing when the postcard is null and returns this, and the many alias methods only forward to
 * put, mergeExtras, setFlags or the two navigate methods. Just before launching, attachRouteExtra
 * resolves the target route's extra int into "router_extra". It uses the default path instead when
 * the target is the logout blank page. Setters must run before navigation, which uses whatever the
 * postcard holds at that moment.
 */
package com.fenretia.android.mmshow.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <b>description<P>重写后获取arouter为自己实现的重写postcard,方便添加extra值和路由最过后<P>
 */


public class XPostcard {

    /**
     * Used to launch the route; navigateForResult requires it to be an Activity.
     */
    private Context context;
    private Postcard postcard;
    /**
     * Stands in for the logout blank page path when attachRouteExtra looks up the route extra.
     */
    private String defaultPath;

    /**
     * 添加额外的信息，避免覆盖postcard原有的值
     * @param extras 另一个extra
     */
    public XPostcard mergeExtras(Bundle extras) {
        if (extras != null && postcard != null) {
            // Keeps the current bundle so its entries can be copied back if with(extras) installs
            // a different bundle object.
            Bundle originExtras = postcard.getExtras();
            postcard.with(extras);
            if (originExtras != null && postcard.getExtras() != null && originExtras != postcard.getExtras()) {
                //和原有的进行合并
                try {
                    // Old entries are written over the new bundle, so on a key clash the
                    // postcard's earlier value wins: old {a:1} merged with {a:2,b:3} gives
                    // {a:1,b:3}.
                    postcard.getExtras().putAll(originExtras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public XPostcard(Context context,String defaultPath,Postcard postcard) {
        this.context = context;
        this.postcard = postcard;
        this.defaultPath = defaultPath;
    }

    public XPostcard putString(String key, String value) {
        if (postcard != null) {
            postcard.withString(key, value);
        }
        return this;
    }

    public XPostcard putInt(String key, int value) {
        if (postcard != null) {
            postcard.withInt(key, value);
        }
        return this;
    }

    public XPostcard putSerializable(String key, Serializable value) {
        if (postcard != null) {
            postcard.withSerializable(key, value);
        }
        return this;
    }

    public XPostcard putBoolean(String key, boolean value) {
        if (postcard != null) {
            postcard.withBoolean(key, value);
        }
        return this;
    }

    public XPostcard setFlags(int flag) {
        if (postcard != null) {
            postcard.withFlags(flag);
        }
        return this;
    }

    public XPostcard setTransition(int enterAnim, int exitAnim) {
        if (postcard != null) {
            postcard.withTransition(enterAnim, exitAnim);
        }
        return this;
    }

    public XPostcard putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        if (postcard != null) {
            postcard.withParcelableArrayList(key, value);
        }
        return this;
    }
    public XPostcard putStringArrayList(String key, ArrayList<String> value) {
        if (postcard != null) {
            postcard.withStringArrayList(key,value);
        }
        return this;
    }

    /**
     * Returns null when there is no postcard; otherwise returns whatever postcard.navigation
     * yields, after router_extra has been attached.
     */
    public Object navigate() {
        if (postcard != null) {
            attachRouteExtra(postcard);
            return postcard.navigation(context);
        }
        return null;
    }

    /**
     * The Activity check comes before the null check, so a non-Activity context throws even
     * without a postcard. The request code is also stored as the "request_code" extra so the
     * target can read it.
     */
    public void navigateForResult(int requestCode) {
        if (this.context instanceof Activity) {
            if (postcard != null) {
                attachRouteExtra(postcard);
                postcard.withInt("request_code", requestCode);
                postcard.navigation((Activity) this.context, requestCode);
            }
        } else {
            throw new IllegalArgumentException("context is not an activity!");
        }
    }

    /**
     * 添加额外参数
     */
    private void attachRouteExtra(Postcard postcard) {
        if (postcard != null) {
            try {
                String path = postcard.getPath();
                //登出空白页时使用默认路径计算extra
                if ("/95xiu/fragment/logout_blank".equals(path)
                        && !TextUtils.isEmpty(defaultPath)
                        && !defaultPath.equals(path)) {
                    path = defaultPath;
                }
                // Reuses the postcard's group when the path is unchanged. Otherwise it takes the
                // text between the first two slashes of the default path, so "/main/home" gives
                // "main". A default path with no second slash throws, and the catch below swallows
                // it, leaving router_extra unset.
                String group = path.equals(postcard.getPath()) ? postcard.getGroup() : path.substring(1, path.indexOf("/", 1));
                Postcard postcardcopy = new Postcard(path, group);
                // Completion runs on a fresh copy so the route table lookup for the extra does not
                // touch the postcard being launched. An unknown route throws and is caught below.
                LogisticsCenter.completion(postcardcopy);
                postcard.withInt("router_extra", postcardcopy.getExtra());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 按值的类型放入extra
     */
    public XPostcard put(String key, Object value) {
        if (postcard != null) {
            // A null value is stored through withString, so the key is present with a null string.
            // Order matters here: Bundle is tested before Parcelable because Bundle implements
            // Parcelable. Parcelable is tested before Serializable, so a value that is both is
            // stored as a parcelable. Types without their own branch, such as Short, fall through
            // to Serializable.
            if (value == null || value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Bundle) {
                postcard.withBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                postcard.withParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                postcard.withSerializable(key, (Serializable) value);
            } else {
                // withObject converts the value through ARouter's registered SerializationService.
                postcard.withObject(key, value);
            }
        }
        return this;
    }

    public XPostcard with(String key, Object value) { return put(key, value); }
    public XPostcard withParam(String key, Object value) { return put(key, value); }
    public XPostcard withExtra(String key, Object value) { return put(key, value); }
    public XPostcard putExtra(String key, Object value) { return put(key, value); }
    /**
     * An ArrayList is Serializable but not Parcelable, so put stores it with withSerializable.
     */
    public XPostcard withList(String key, ArrayList<?> value) { return put(key, value); }
    public XPostcard withString(String key, String value) { return putString(key, value); }
    public XPostcard withInt(String key, int value) { return putInt(key, value); }
    public XPostcard withBoolean(String key, boolean value) { return putBoolean(key, value); }
    public XPostcard withSerializable(String key, Serializable value) { return putSerializable(key, value); }
    public XPostcard withStringArrayList(String key, ArrayList<String> value) { return putStringArrayList(key, value); }

    public XPostcard with(Bundle extras) { return mergeExtras(extras); }
    public XPostcard withBundle(Bundle extras) { return mergeExtras(extras); }
    public XPostcard withExtras(Bundle extras) { return mergeExtras(extras); }
    public XPostcard putExtras(Bundle extras) { return mergeExtras(extras); }

    public XPostcard withFlags(int flag) { return setFlags(flag); }
    public XPostcard withTransition(int enterAnim, int exitAnim) { return setTransition(enterAnim, exitAnim); }
    /**
     * Unlike setFlags, this adds to the flags already set instead of replacing them.
     */
    public XPostcard addFlags(int flag) {
        if (postcard != null) {
            postcard.addFlags(flag);
        }
        return this;
    }

    public Object navigation() { return navigate(); }
    public Object start() { return navigate(); }
    public Object go() { return navigate(); }
    public Object create() { return navigate(); }
    public Object build() { return navigate(); }
    public void startForResult(int requestCode) { navigateForResult(requestCode); }
    public void navigationForResult(int requestCode) { navigateForResult(requestCode); }

    /**
     * ARouter skips its interceptor chain for a green-channel postcard, so no interceptor sees
     * this navigation.
     */
    public XPostcard enableGreenChannel() {
        if (postcard != null) {
            postcard.greenChannel();
        }
        return this;
    }

}
