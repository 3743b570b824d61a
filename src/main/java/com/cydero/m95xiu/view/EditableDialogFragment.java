/*
 * Shows an input dialog with one text field whose title, explanation, preset text, hint, limits
 * and validation come from the fragment's arguments. inflateContent creates a handler, posts the
 * task that pushes those values into the views, and requests the soft keyboard 200 ms later.
 * Confirming trims the text, checks it and hands it to callbackListener before closing. The
 * setters change a view directly only while the fragment is visible; otherwise they rewrite the
 * arguments bundle, so the change applies when the arguments are next read into the fields.
 */
package com.cydero.m95xiu.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class EditableDialogFragment extends InputDialogFragment {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    String phone;
    String title;
    String explain;
    String content;
    String contentHint;
    int lengthFilter;
    int inputType;
    int length;
    String regex;
    /**
     * When true, a confirmed entry must be exactly length characters long. setContentLength turns
     * this on through the arguments.
     */
    boolean state = false;
    boolean isShowClean = false;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;

    /**
     * Created in inflateContent and nulled in dismiss(). Both posted tasks go through it, so
     * removing its callbacks stops any that have not yet run.
     */
    private XiuWeakHandler handler;

    /**
     * Clearing callbacks first keeps the delayed keyboard request from firing after the dialog
     * closes. The keyboard is hidden while et_content is still bound.
     */
    @Override
    public void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        setOutsideTouchListener();
        super.dismiss();
    }

    /**
     * Adds the view_editable layout under the base container only when both the container and the
     * context exist; otherwise nothing is added.
     */
    @Override
    protected void onContentViewReady(LinearLayout inflatedView) {
        super.onContentViewReady(inflatedView);
        if (inflatedView != null && context != null) {
            inputView = LayoutInflater.from(context).inflate(R.layout.view_editable, null);
            inflatedView.addView(inputView);
        }
    }

    private View inputView = null;

    /**
     * The handler must be created here before setSureButtonMaxWidth runs, because that method
     * posts to it without a null check.
     */
    @Override
    public void inflateContent(LinearLayout inflatedView) {
        handler = new XiuWeakHandler<>();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustLayout();
            }
        }, 200L);
        setCancelVisible(View.GONE);
        setSureButtonMaxWidth();
    }

    /**
     * Posts one task that copies the injected fields into the title, explanation and input views.
     */
    private void setSureButtonMaxWidth() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
                tv_explain.setText(explain);
                et_content.setText(content);
                if (!TextUtils.isEmpty(content)) {
                    et_content.setSelection(content.length());
                }
                et_content.setHint(contentHint);
                // This replaces any filters on the field. With lengthFilter left at 0 the field
                // accepts no typed characters, so callers need to supply a positive limit.
                et_content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(lengthFilter)});
                // 0 is the Bundle default when no input_type was passed; in that case the layout's
                // own input type stays.
                if (inputType != 0) {
                    et_content.setInputType(inputType);
                }
                // The pattern filter is applied only when both a regex and a positive length are
                // given.
                if (!TextUtils.isEmpty(regex) && length > 0) {
                    ApplicationUtil.setInputFilter(et_content, regex, length);
                }
                // The clear icon is wired only when requested. Its visibility then follows the
                // text: shown for any non-empty content, hidden when empty.
                if (isShowClean) {
                    iv_clean.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            et_content.setText("");
                        }
                    });
                    et_content.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable.length() > 0) {
                                iv_clean.setVisibility(View.VISIBLE);
                                iv_clean.setImageResource(R.drawable.clean_selector);
                            } else {
                                iv_clean.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Example: with state true and length 6, a trimmed entry "12345" has 5 characters, so a toast
     * reports the required length and the dialog stays open. "123456" is passed to
     * callbackListener with true, and then the dialog closes. An empty entry only shows the
     * not-empty toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            String content = et_content.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                if (state && content.length() != length) {
                    ApplicationUtil.showShortToast("字数应为" + this.length + "位");
                    return;
                }
                if (callbackListener != null) {
                    callbackListener.onResult(true, content);
                }
                dismiss();
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_content_not_null));
            }
        }
    }

    /**
     * Like the other setters, this writes to the view only when the view exists and the fragment
     * is visible. Otherwise the value goes into the arguments under the key the injector reads,
     * and it is dropped if no arguments bundle was set.
     */
    public void setTitle2(String title) {
        if (tvTitle != null && isVisible()) {
            tvTitle.setText(title);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("title", title);
            }
        }
    }

    public void setExplain(String explain) {
        if (tv_explain != null && isVisible()) {
            tv_explain.setText(explain);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("explain", explain);
            }
        }
    }

    public void setInputType(int type) {
        if (et_content != null && isVisible()) {
            et_content.setInputType(type);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putInt("input_type", type);
            }
        }
    }

    public void setLengthFilter(int length) {
        if (et_content != null && isVisible()) {
            et_content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putInt("Length_filter", length);
            }
        }
    }

    public void setContentHint(String phone) {
        if (et_content != null && isVisible()) {
            et_content.setHint(phone);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("content_hint", phone);
            }
        }
    }

    /**
     * Only updates the arguments, so it affects the check in onClick only if called before they
     * are injected into state and length.
     */
    public void setContentLength(int len) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("content_state", true);
            bundle.putInt("content_len", len);
        }
    }

    public void adjustLayout() {
        if (et_content != null) {
            InputUtils.showSoftInputForContext(et_content.getContext(), et_content);
        }
    }

    private void setOutsideTouchListener() {
        if (et_content != null) {
            InputUtils.hideSoftInputForContext(et_content.getContext(), et_content);
        }
    }
}
