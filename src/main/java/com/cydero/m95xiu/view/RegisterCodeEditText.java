/*
 * A compound input for registration forms: an EditText together with an area-code label, a
 * tappable arrow, a flag image, a clear button and a show/hide password toggle. initView inflates
 * the layout and makes this view the text watcher, the focus listener and the click handler for
 * the clear, toggle and arrow icons. Each edit shows the clear icon only while there is text, then
 * notifies the optional ITextChangeListener. The toggle keeps its state as a Boolean tag on its
 * icon, and taps on the arrow are passed to the optional ICodeListener.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.abs.ITextChangeListener;

/**
 * 注册模块的输入框，分别需要输入区号可点击（确定可点击），显示清除按钮、显示密码（字符映射）
 *
 */
public class RegisterCodeEditText extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    private EditText editText;
    private TextView codeText;
    private ImageView clearIcon;
    private ImageView showPasswordIcon;
    private ImageView codeTipIcon;
    private ImageView flagIcon;
    private Context context;
    /**
     * Optional; called after every edit, once the clear icon has been updated.
     */
    private ITextChangeListener textChangeListener;
    /**
     * Optional; told when the area-code arrow is tapped, and skipped when null.
     */
    private ICodeListener codeListener;

    public ITextChangeListener getTextChangeListener() {
        return textChangeListener;
    }

    public void setTextChangeListener(ITextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setCodeListener(ICodeListener codeListener) {
        this.codeListener = codeListener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns "" instead of null when the field was never found.
     */
    public String getText() {
        return editText != null ? editText.getText().toString() : "";
    }

    public String getCode() {
        return codeText != null ? codeText.getText().toString() : "";
    }

    public void setText(String content) {
        if (editText != null) {
            editText.setText(content);
        }
    }

    public ImageView getIvClean() {
        return clearIcon;
    }

    /**
     * true shows the down arrow and false the up arrow; the view does not keep this state itself.
     */
    public void setCodeTip(boolean show) {
        if (codeTipIcon != null) {
            codeTipIcon.setImageResource(show ? R.drawable.ic_down_arrow_grey : R.drawable.ic_up_arrow_grey);
        }
    }

    public void setCode(String code) {
        if (codeText != null) {
            codeText.setText(code);
        }
    }

    public void setFlagBackground(@DrawableRes int resId) {
        if (flagIcon != null) {
            flagIcon.setBackgroundResource(resId);
        }
    }

    public void setInputType(int type) {
        if (editText != null) {
            editText.setInputType(type);
        }
    }

    public RegisterCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RegisterCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Values other than VISIBLE, INVISIBLE and GONE are ignored.
     */
    public void setShowPasswordVisible(int visibility) {
        if (showPasswordIcon != null && (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE)) {
            showPasswordIcon.setVisibility(visibility);
        }
    }

    /**
     * The layout is attached to this view first, so that findViewById can find its children. The
     * tag starts as false (text hidden), and it must be set before the first toggle, because
     * togglePasswordVisibility casts it to boolean.
     */
    private void initView(Context context) {
        this.context = context;
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.register_code_edit_text, this, true);
        editText = findViewById(R.id.et_view);
        clearIcon = findViewById(R.id.iv_clean);
        codeText = findViewById(R.id.tv_code);
        codeTipIcon = findViewById(R.id.imgv_code);
        flagIcon = findViewById(R.id.imgv_flag);
        codeTipIcon.setOnClickListener(this);
        showPasswordIcon = findViewById(R.id.imgv_show_password);
        showPasswordIcon.setOnClickListener(this);
        showPasswordIcon.setTag(false);
        editText.addTextChangedListener(this);
        clearIcon.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the id of the icon that was tapped; ids it does not know do
        // nothing.
        int id = v.getId();
        if (id == R.id.iv_clean) {//点击清除按钮
            if (editText != null) {
                // Clearing the text also runs afterTextChanged, which hides the clear icon and
                // notifies the text listener.
                editText.setText("");
            }
        } else if (id == R.id.imgv_show_password) {
            togglePasswordVisibility();
        } else if (id == R.id.imgv_code) {
            if (codeListener != null) {
                codeListener.onCodeClick();
            }
        }
    }


    /**
     * A tag of true means the text is shown. Each call flips the icon, the tag and the
     * transformation method, so two calls bring back the first state.
     */
    private void togglePasswordVisibility() {
        if (showPasswordIcon == null || editText == null)
            return;
        boolean visibility = (boolean) showPasswordIcon.getTag();
        if (visibility) {
            showPasswordIcon.setImageResource(R.drawable.bg_password_hide);
            showPasswordIcon.setTag(false);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            showPasswordIcon.setImageResource(R.drawable.bg_password_show);
            showPasswordIcon.setTag(true);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the display changes.
        editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleTextChanged(s, start, before, count);
    }

    /**
     * Empty hook called on every text change; since it is public, a subclass can override it.
     */
    public void handleTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The clear icon shows only while the field is not empty, and it is updated before the
     * listener is notified.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            clearIcon.setVisibility(View.VISIBLE);
            clearIcon.setImageResource(R.drawable.clean_selector);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChange();
        }
    }

    /**
     * On losing focus the icon is always hidden; on gaining focus it shows only if there is text.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && editText.getText().length() > 0) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for taps on the area-code arrow icon.
     */
    public interface ICodeListener {
        void onCodeClick();
    }
}
