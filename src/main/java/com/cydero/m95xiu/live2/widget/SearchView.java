/*
 * Wraps an inflated search layout and reports user actions through SearchCallBack. The layout
 * holds an input field, a clear icon, a search/cancel button and a separate cancel button.
 * initView inflates it, binds the four views through ButterKnife and wires the listeners. A text
 * watcher enforces maxLength and flips the button between a "取消" (cancel) label and a "搜索"
 * (search) label with matching colors. onClick reads that label to choose between onSearchCancel
 * and onSearch, and the keyboard's search action sends non-empty text to onSearchKeyDown. The
 * setters do nothing while the bound views are null.
 */
package com.cydero.m95xiu.live2.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.InputUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class SearchView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clean)
    View iv_clean;

    private SearchCallBack callBack;
    /**
     * The character limit is checked in afterTextChanged. setMaxLength affects only later edits
     * and does not trim text already in the field.
     */
    private int maxLength = 50;


    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setMaxLength(int length) {
        maxLength = length;
    }

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        callBack = searchCallBack;
    }

    /**
     * Values other than VISIBLE, GONE and INVISIBLE are ignored, which leaves the button
     * unchanged.
     */
    public void setSearchVisibility(int visibility) {
        if (tv_search == null) {
            return;
        }
        if (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE) {
            tv_search.setVisibility(visibility);
        }
    }

    public void setSearchVisibility(boolean flag) {
        if (tv_search != null) {
            tv_search.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelVisibility(int visibility) {
        if (tv_cancel == null) {
            return;
        }
        if (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE) {
            tv_cancel.setVisibility(visibility);
        }
    }

    private void initView(Context context) {
        // Inflating into this view must come before binding, because ButterKnife finds the four
        // views among the inflated children and throws if a required id is missing.
        inflate(context, R.layout.layout_search_view, this);
        ButterKnife.bind(this, this);
        tv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_clean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback hears onTextClean before the field is cleared. setText("") then
                // runs the text watcher, which fires afterTextChanged and switches the button back
                // to the cancel label.
                if (callBack != null) {
                    callBack.onTextClean();
                }
                et_search.setText("");
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            private CharSequence text;// 监听前的文本

            private int selectionStart;// 光标开始位置

            private int selectionEnd; // 光标结束位置

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // Keeps the sequence seen before the edit, and afterTextChanged compares its
                // length with maxLength.
                text = s;
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The callback sees every change, including text that is about to be trimmed
                // below.
                if (callBack != null) {
                    callBack.afterTextChanged(s);
                }
                selectionStart = et_search.getSelectionStart();
                selectionEnd = et_search.getSelectionEnd();
                // The deletion takes one character before the cursor, or trims the text past the
                // limit when the cursor is at position 0.
                if (text.length() > maxLength) { // 如果输入文本超过限制文本，将开始光标前的一位删除
                    // The message is the formatted string resource with maxLength filled in.
                    ApplicationUtil.showShortToast(LanguageUtils
                                                                   .getString(R.string.live_most_input, maxLength));
                    if (selectionStart > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
                    } else {
                        s.delete(maxLength, s.length());
                    }
                    // Setting the text runs this watcher again on the trimmed content, and only
                    // after that is the cursor placed at maxLength.
                    et_search.setText(s);
                    et_search.setSelection(maxLength);
                }
                String searchButtonText;
                // The label doubles as state. Empty input shows "取消" in black and hides the clear
                // icon, while any input shows "搜索" in orange and shows the icon. onClick depends
                // on this label.
                if (s.toString().length() == 0) {
                    searchButtonText = "取消";
                    tv_search.setText(searchButtonText);
                    int color = getResources().getColor(android.R.color.black);
                    tv_search.setTextColor(color);
                    iv_clean.setVisibility(INVISIBLE);
                } else {
                    iv_clean.setVisibility(VISIBLE);
                    searchButtonText = "搜索";
                    tv_search.setText(searchButtonText);
                    tv_search.setTextColor(getResources().getColor(R.color.main_orange_ffa827));
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled, and both of its branches return true, so
                // the keyboard treats the action as consumed even when empty text only produces a
                // toast. Other actions return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String text = et_search.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        if (callBack != null) {
                            callBack.onSearchKeyDown(text);
                        }
                        return true;
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils
                                                                       .getString(R.string.live_search_content_is_null));
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        int ids = v.getId();

        if (ids == R.id.tv_search) {
            // The branch depends on the current label. If setTvSearchText sets a label that is
            // neither value, a click goes to onSearch with whatever the field holds, which may be
            // empty.
            if ("取消".equals(tv_search.getText().toString())) {
                if (callBack != null) {
                    callBack.onSearchCancel();
                }
            } else {
                String content = et_search.getText().toString();
                if (callBack != null) {
                    callBack.onSearch(content);
                }
            }

        } else if (ids == R.id.tv_cancel) {
            if (callBack != null) {
                callBack.onCancel();
            }
        }

    }

    /**
     * Returns an empty string while the field is not bound.
     */
    public String getTextInput() {
        if (et_search != null) {
            return et_search.getText().toString();
        }
        return "";
    }

    public void setSearchText(String text) {
        if (et_search != null) {
            et_search.setText(text);
        }
    }

    public void setSearchClickListener(OnClickListener listener) {
        if (et_search != null) {
            et_search.setOnClickListener(listener);
        }
    }

    public void setImeOptions(int flags) {
        if (et_search != null) {
            et_search.setImeOptions(flags);
        }

    }


    public void setSearchSelection(int position) {
        if (et_search != null) {
            et_search.setSelection(position);
        }

    }

    public void setHint(String hint) {
        if (et_search != null) {
            et_search.setHint(hint);
        }
    }

    public void setInputType(int type) {
        if (et_search != null) {
            et_search.setInputType(type);
        }
    }

    /**
     * The one listener for all events. Every call site checks for null, so events are dropped
     * until setSearchCallBack supplies a callback.
     */
    public interface SearchCallBack {
        void onSearch(String text);

        void onCancel();

        void onSearchCancel();

        void onTextClean();

        void onSearchKeyDown(String text);

        void afterTextChanged(Editable s);
    }

    public void hideKeyboard(Activity activity) {
        InputUtils.hideSoftInputForViewResult(activity, et_search);
    }

    /**
     * A label set here also decides what the next click does (see onClick), until the next text
     * change overwrites it.
     */
    public void setTvSearchText(String tvSearchText) {
        if (tv_search != null) {
            tv_search.setText(tvSearchText);
        }
    }

    public void setTvSearchTextColor(int tvSearchTextColor) {
        if (tv_search != null) {
            tv_search.setTextColor(tvSearchTextColor);
        }
    }
}
