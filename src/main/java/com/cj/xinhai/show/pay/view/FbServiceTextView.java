/*
 * Text view that, when a non-empty Fb service id is configured, shows the inter_fb_service_tips
 * string with its last four characters turned into a colored clickable span. Tapping the span
 * opens the service center screen with auto type 1.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cj.xinhai.show.pay.R;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.AppFlavor;

/**
 * 咨询Facebook客服
 */
public class FbServiceTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * Last id passed to setFbid, stored even when empty.
     */
    String fbid;

    public FbServiceTextView(Context context) {
        super(context);
        init();
    }

    public FbServiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbServiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Clickable spans only receive taps when a link movement method is set.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection flash on tap.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setHintTextColor(getResources().getColor(android.R.color.transparent));
        setFbid(AppFlavor.getInstance().getFbServiceId());// 初始化Fb咨询
    }

    /**
     * 设置Fb客服的id
     *
     * @param fbid Facebook客服的id
     */
    public void setFbid(String fbid) {
        this.fbid = fbid;
        if (TextUtils.isEmpty(fbid)) {
            // An empty id leaves the current text untouched.
            return;
        }
        SpannableStringBuilder result = new SpannableStringBuilder(getContext().getText(R.string.inter_fb_service_tips));
        // Assumes the tip string is at least four characters long; this view is passed as the
        // span's click listener.
        result.setSpan(Go.libsDispatcher().createClickableSpan(true, Color.parseColor("#DDBA2C"), this), result.length() - 4, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(result);
    }

    @Override
    public void onClick(View view) {
        Go.serviceCenterV2Activity(getContext())
                .withInt("param_service_autotype", 1)
                .navigate();
    }


}
