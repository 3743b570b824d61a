/*
 * A compound view that inflates a text field and a clear icon into itself and listens to the
 * field's edits and focus itself. The icon shows after an edit that leaves text, shows or hides by
 * text length when focus is gained, and hides when focus is lost. Tapping the icon empties the
 * field. Each edit also calls the notifyTextChanged hook and, if one is set, the text-change
 * listener.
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

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.abs.ITextChangeListener;

public class CustomEditText extends RelativeLayout implements TextWatcher,View.OnFocusChangeListener {

    @BindView(R.id.et_view) EditText et_view;
    @BindView(R.id.iv_clean) ImageView iv_clean;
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


    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors end here. inflate must run before ButterKnife.bind, because binding looks
     * up et_view and iv_clean among the children just inflated.
     */
    private void initView(Context context){
        this.context=context;
        inflate(context, R.layout.custom_edit_text, this);
        ButterKnife.bind(this,this);
        et_view.addTextChangedListener(this);
        iv_clean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field goes through the watcher, so afterTextChanged hides the icon
                // and notifies the listener as for any edit.
                et_view.setText("");
            }
        });
        et_view.setOnFocusChangeListener(this);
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
        // The image resource is reset on each non-empty edit, not only once at inflation.
        if (s.length() > 0) {
            iv_clean.setVisibility(View.VISIBLE);
            iv_clean.setImageResource(R.drawable.clean_selector);
        } else {
            iv_clean.setVisibility(View.GONE);
        }
        if (null != textChangeListener) {
            textChangeListener.onTextChange();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With focus, the icon tracks whether text is present; without focus, it is hidden even
        // when text remains.
        if (hasFocus ) {
            if(et_view.getText().length()>0){
                iv_clean.setVisibility(VISIBLE);
            }else{
                iv_clean.setVisibility(GONE);
            }
        } else {
            iv_clean.setVisibility(GONE);
        }
    }

    /**
     * An empty hook called from onTextChanged with the raw change positions; overriding it lets a
     * subclass see each edit before afterTextChanged runs.
     */
    public void notifyTextChanged(CharSequence s, int start, int before, int count) {

    }

}
