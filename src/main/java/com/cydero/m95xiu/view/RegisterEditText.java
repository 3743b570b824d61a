/*
 * A registration input made of an EditText, a flag image, a clear button and a show/hide password
 * toggle, with no area-code label. initView inflates the layout, and ButterKnife fills the fields
 * and sends taps on the clear and toggle icons to onClick. This view also watches the text and the
 * focus of its field: the clear icon shows only while the field has text, and after each edit the
 * optional ITextChangeListener is notified. The toggle keeps its state as a Boolean tag on its
 * icon.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.abs.ITextChangeListener;

/**
 * 注册模块的输入框，显示清除按钮、显示密码（字符映射）
 *
 */
public class RegisterEditText extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {

    /**
     * The fields below are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.et_view)
    EditText et_view;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;
    @BindView(R.id.imgv_show_password)
    ImageView imgvShowPassword;
    @BindView(R.id.imgv_flag)
    ImageView imgvFlag;
    private Context context;
    /**
     * Optional; notified after each edit, once the clear icon has been updated.
     */
    private ITextChangeListener textChangeListener;

    public ITextChangeListener getTextChangeListener() {
        return textChangeListener;
    }

    public void setTextChangeListener(ITextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }


    public EditText getEditText() {
        return et_view;
    }


    public ImageView getIvClean() {
        return iv_clean;
    }

    /**
     * Gives "" when the field is not bound, instead of null.
     */
    public String getText() {
        return et_view != null ? et_view.getText().toString() : "";
    }

    public void setHint(String content) {
        if (et_view != null) {
            et_view.setHint(content);
        }
    }

    public void setInputType(int type) {
        if (et_view != null) {
            et_view.setInputType(type);
        }
    }

    public void setFlagBackground(@DrawableRes int resId) {
        if (imgvFlag != null) {
            imgvFlag.setBackgroundResource(resId);
        }
    }

    public RegisterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RegisterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only VISIBLE, INVISIBLE and GONE are applied; any other value is ignored.
     */
    public void setShowPasswordVisible(int visibility) {
        if (imgvShowPassword != null && (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE)) {
            imgvShowPassword.setVisibility(visibility);
        }
    }


    /**
     * 初始化控件、赋值、绑定监听器
     *
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        //关联布局文件
        inflate(context, R.layout.register_edit_text, this);
        // Binding must come after inflate, since it looks up the child views by id and also
        // connects their clicks to onClick.
        ButterKnife.bind(this, this);
        // false means the text is hidden; the tag must be set before the first toggle, because
        // togglePasswordVisibility casts it to boolean.
        imgvShowPassword.setTag(false);
        et_view.addTextChangedListener(this);
        et_view.setOnFocusChangeListener(this);
    }

    /**
     * Handles only the two icon ids; any other id does nothing.
     */
    @OnClick({R.id.iv_clean, R.id.imgv_show_password})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clean) {//点击清除按钮
            if (et_view != null) {
                // Clearing the text runs afterTextChanged, which hides the clear icon and notifies
                // the listener.
                et_view.setText("");
            }
        } else if (id == R.id.imgv_show_password) {
            togglePasswordVisibility();
        }
    }


    /**
     * A tag of true means the text is shown; each call flips the icon, the tag and the
     * transformation method together.
     */
    private void togglePasswordVisibility() {
        if (imgvShowPassword == null || et_view == null)
            return;
        boolean visibility = (boolean) imgvShowPassword.getTag();
        if (visibility) {
            imgvShowPassword.setImageResource(R.drawable.bg_password_hide);
            imgvShowPassword.setTag(false);
            et_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imgvShowPassword.setImageResource(R.drawable.bg_password_show);
            imgvShowPassword.setTag(true);
            et_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        et_view.setSelection(et_view.getText() != null ? et_view.getText().length() : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleTextChanged(s, start, before, count);
    }

    /**
     * Empty hook called on each change; a subclass can override it.
     */
    public void handleTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The clear icon follows the text length, shown when it is above zero and hidden at zero,
     * before the listener is notified.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            iv_clean.setVisibility(View.VISIBLE);
            iv_clean.setImageResource(R.drawable.clean_selector);

        } else {
            iv_clean.setVisibility(View.GONE);
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChange();
        }
    }

    /**
     * Losing focus always hides the clear icon; gaining focus shows it only if the field has text.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && et_view.getText().length() > 0) {
            iv_clean.setVisibility(View.VISIBLE);
        } else {
            iv_clean.setVisibility(View.GONE);
        }
    }

}
