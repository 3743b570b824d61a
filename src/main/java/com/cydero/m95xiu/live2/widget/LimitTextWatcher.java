/*
 * A TextWatcher that limits text length as measured by ExpressionUtil, where each expression token
 * counts as maxExpressionLength. It reports the remaining allowance to a subclass and trims
 * overflow. The framework calls onTextChanged before afterTextChanged, so remaining is already up
 * to date when the trim logic reads it. setMaxLength recomputes and reports the allowance at once
 * against the view's current text.
 */
package com.cydero.m95xiu.live2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cydero.m95xiu.live2.util.ExpressionUtil;

public abstract class LimitTextWatcher implements TextWatcher {

    private int remaining;
    private int maxLength;
    /**
     * The width given to ExpressionUtil for each expression token.
     */
    private int maxExpressionLength = 3;

    private int lengthBeforeChange;//文本改变前的长度

    private TextView textView;

    public LimitTextWatcher(TextView sender, int maxLength) {
        this.textView = sender;
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart = textView.getSelectionStart();
        int selectionEnd = textView.getSelectionEnd();
        //计算文本宽度
        int totalExpWidth = ExpressionUtil.getTotalExpressionWidth(s.toString(), maxExpressionLength);
        if (totalExpWidth > maxLength) {
            if (selectionStart > 0 && selectionEnd > 0) {
                // substring from the character before the cursor to the end equals "]" only when
                // the cursor is at the end and the text ends with "]".
                boolean lastExpression = "]"
                        .equals(s.toString().substring(selectionStart - 1));
                // 输入框出现表情占位，所以删除时，要当做一个整体表情那样去删除
                if (lastExpression) {
                    // The last "[" starts the final expression token. Deleting from there to the
                    // cursor removes the whole token, and the return is needed because this delete
                    // fires the watcher again.
                    int expressionSelectionStart = s.toString().lastIndexOf("[");
                    if (expressionSelectionStart >= 0) {
                        s.delete(expressionSelectionStart, selectionStart);
                        return;
                    }
                }
                if (selectionEnd <= selectionStart - 1) {
                    s.delete(selectionStart - 1, selectionEnd);
                }
                // 求出考虑表情占位后的最大长度
                int newMaxLength = maxLength
                        + ExpressionUtil.getExpressionWidthDiff(s.toString(), maxExpressionLength);
                // Trims only once no allowance is left and the cursor is past the length limit
                // adjusted for expression widths. Everything from that limit up to the cursor is
                // removed.
                if (remaining <= 0 && newMaxLength < selectionStart) {
                    //   计算表情个数
                    ExpressionUtil.countExpressions(s.toString());
                    s.delete(newMaxLength, selectionStart);
                }
            }
        }

    }


    /**
     * 当文本改变前调用,记录原长度为lengthBeforeChange
     *
     * @param s     文本
     * @param start 文本改变处
     * @param count 文本改变长度
     * @param after 文本改变后新的长度
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lengthBeforeChange = s.length();
    }

    /**
     * 当文本改变后调用,记录剩余长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        remaining = maxLength - ExpressionUtil.getTotalExpressionWidth(s.toString(), maxExpressionLength);
        // Clamped so the subclass never sees a negative count, although remaining itself may go
        // below zero.
        onRemainingChanged(Math.max(remaining, 0));
    }

    /**
     * 当计数变化了的时候
     */
    public abstract void onRemainingChanged(int remaining);

    /**
     * 获得设置最大的长度
     */
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Recomputed from the view's current text so the counter reflects the new limit without
        // waiting for an edit.
        remaining = maxLength - ExpressionUtil.getTotalExpressionWidth(textView.getText().toString(), maxExpressionLength);
        onRemainingChanged(Math.max(remaining, 0));
    }
}
