/*
 * Connects LanguageChangeActivity to its layout. The constructor looks up the required views in
 * source, stores rlParent on the activity and gives both language rows a debouncing listener that
 * calls the activity's onClick. unbind only drops the stored activity reference.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

/**
 * 语言修改
 *
 */

@SuppressWarnings("unused")
public class LanguageChangeActivity_ViewBinding implements Unbinder {
    private LanguageChangeActivity target;
    private View viewSimpleChinese;
    private View viewTraditionalChinese;

    public LanguageChangeActivity_ViewBinding(LanguageChangeActivity target, View source) {
        this.target = target;

        // The Butter Knife helper throws if rl_parent is missing or is not a RelativeLayout. The
        // quoted text names the field in that error.
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        viewSimpleChinese = Utils.findRequiredView(source, R.id.rl_simple_chinese, "method 'onClick'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled. doClick receives only the first.
        viewSimpleChinese.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        viewTraditionalChinese = Utils.findRequiredView(source, R.id.rl_tradictional_chinese, "method 'onClick'");
        viewTraditionalChinese.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    public void unbind() {
        target = null;
    }
}
