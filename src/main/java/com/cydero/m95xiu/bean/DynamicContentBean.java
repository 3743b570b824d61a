/*
 * A SpannableStringBuilder that also declares Serializable, so styled post text can be stored in
 * DynamicBean. Each constructor passes straight to the matching super constructor.
 */
package com.cydero.m95xiu.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
* @ClassName: DynamicContentBean
* @Description: 包含链接 动态展示信息 的bean
 *
*/

public class DynamicContentBean extends SpannableStringBuilder implements Serializable{


    public DynamicContentBean() {
        super();
    }

    public DynamicContentBean(CharSequence text) {
        super(text);
    }

    public DynamicContentBean(CharSequence text, int start, int end) {
        super(text, start, end);
    }
}
