/*
 * Compound view that prompts the user to log in: it shows an optional tip row and a login button,
 * and calls UserUtils.showLogin when the button is tapped. The XML attributes loginTip and
 * showLike set the tip text and whether the tip row is visible. Both the tip and the button label
 * pass through ApplicationUtil.replaceLoginText before they are shown.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.util.UserUtils;

public class GuideLoginView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rlyt_tip)
    RelativeLayout rlytTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public GuideLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GuideLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private String loginTip;
    private boolean showLike;
    /**
     * The layout must be inflated and bound before the values are applied, because ButterKnife
     * fills rlytTip, tvTip and tvLogin. Without attributes, showLike stays false and loginTip
     * stays null. The tip row is then hidden and the default guide_login_tip string is used.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.layout_guide_login, this);
        ButterKnife.bind(this, this);
        if (null != attrs) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GuideLoginView, 0, 0);
            loginTip = ta.getString(R.styleable.GuideLoginView_loginTip);
            showLike = ta.getBoolean(R.styleable.GuideLoginView_showLike,false);
            ta.recycle();
        }
        rlytTip.setVisibility(showLike  ? VISIBLE:GONE);
        tvTip.setText(ApplicationUtil.replaceLoginText(TextUtils.isEmpty(loginTip)  ? LanguageUtils.getString(R.string.guide_login_tip) : loginTip));
        tvLogin.setText(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.common_login)));
        setBackgroundResource(R.color.white);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * Sets the text exactly as given, skipping the replaceLoginText step that init applies. Does
     * nothing if binding has not filled tvTip.
     */
    public void setTip(String tip){
        if (null != tvTip)
            tvTip.setText(tip);
    }

    @OnClick({R.id.tv_login})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            //到登录
            UserUtils.showLogin(context);
        }
    }


}
