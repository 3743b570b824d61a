/*
 * Combines an EditText with a clear icon in one inflated layout. The view watches its own text:
 * after each change it shows the icon when there is text, hides it when the field is empty, and
 * tells an optional ITextChangeListener. Tapping the icon empties the field, and that change goes
 * through the same watcher, which hides the icon. Subclasses can hook in through
 * notifyTextChanged.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.abs.ITextChangeListener;

/**
 * 带清除按钮的输入框
 */
public class UserInfoEditText extends RelativeLayout implements TextWatcher {

    @BindView(R.id.et_view)
    EditText et_view;

    @BindView(R.id.iv_clean)
    ImageView iv_clean;

    private Context context;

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

    public ImageView getIvClean(){
        return iv_clean;
    }

    public UserInfoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UserInfoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // inflate attaches the layout to this view, so binding with this as both target and source
        // finds the children inside it.
        inflate(context, R.layout.userinfo_edit_text, this);
        ButterKnife.bind(this, this);
        // The watcher is added after binding, because et_view is null until then.
        et_view.addTextChangedListener(this);
    }

    @OnClick(R.id.iv_clean)
    public void onClick(View view){
        if (et_view != null){
            // Setting empty text fires the watcher, so afterTextChanged hides the icon and tells
            // the listener.
            et_view.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        notifyTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" into an empty field gives length 1 and shows the icon, and
        // deleting it gives 0 and hides the icon. The drawable is set again on every non-empty
        // change.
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
     * Called from onTextChanged with the same arguments, before afterTextChanged runs. The method
     * is empty here.
     */
    public void notifyTextChanged(CharSequence s, int start, int before, int count) {
        // open to subclass
    }
}
