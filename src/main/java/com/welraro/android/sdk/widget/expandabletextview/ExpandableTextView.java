/*
 * Shows text clipped to maxLines with "..." and a clickable expand text, or, once expanded, the
 * full text with a clickable contract text on its own line. Every change goes through
 * updateContent: content, expand or contract text, status, a new width and each animation frame.
 * updateContent counts lines with a DynamicLayout at the available width and sets either the plain
 * content or the result of buildCollapsedText. visibleLines decides where that text is cut, and
 * expand and contract animate it between maxLines and lineCount. Width is known only after
 * measuring, so onMeasure re-renders whenever the available width changes.
 */
package com.welraro.android.sdk.widget.expandabletextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welraro.android.sdk.R;

/**
 * TextView，显示更多或者收起文本
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Text appearance for the "..." only; 0 means no extra style.
     */
    private int ellipsisTextAppearance;

    public interface OnExpandOrContractClickListener {
        /**
         * 点击“更多”或者“收起”
         *
         * @param isExpand 是否展开全部内容
         */
        void onExpandOrContractClick(boolean isExpand);
    }

    public interface OnContentClickListener {
        /**
         * 点击内容
         */
        void onContentClick();
    }

    private int maxLines;   // 最多显示行数
    private int lastWidth;  // 上一次测量的最大宽度
    private Spannable content;   // 内容文本
    private Spannable expandSpannable;   // “展开全部”文本
    private Spannable contractSpannable; // “收起”文本
    private int expandColor;     // 展开文字的颜色
    private int contractColor;   // 收起文字的颜色
    /**
     * Read from the same ep_expand_color attribute as expandColor; this is the colour
     * setExpandText applies to the expand text.
     */
    private int expandTextColor;   // 展开文字的颜色
    private int expandTextAppearance;   // 展开文字的样式
    private int contractTextAppearance;   // 收起文字的样式
    private int lineCount;        // 内容的实际行数
    private boolean expanded;     // 是否展开全部
    /**
     * 0 means not yet computed. updateContent then sets it from expanded, so resetting it to 0
     * makes the next render start from maxLines or lineCount.
     */
    private int visibleLines;    // 能够显示的行数 (动画产生中行数会变化，收起和展开时分别为maxLines和lineCount)
    private OnExpandOrContractClickListener expandListener;
    private OnContentClickListener contentListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Needed so the ClickableSpans on the content, expand and contract text receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // 读取样式属性
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ExpandableTextView, defStyle, 0);
        // Defaults when attributes are missing are 2 lines, and grey #999999 for the colours.
        maxLines = a.getInt(R.styleable.ExpandableTextView_ep_max_line, 2);
        String expandText = a.getString(R.styleable.ExpandableTextView_ep_expand_text);
        String contractText = a.getString(R.styleable.ExpandableTextView_ep_contract_text);
        contractColor = a.getColor(R.styleable.ExpandableTextView_ep_contract_color,
                Color.parseColor("#999999"));
        expandColor = a.getColor(R.styleable.ExpandableTextView_ep_expand_color,
                Color.parseColor("#999999"));
        expandTextColor = a.getColor(R.styleable.ExpandableTextView_ep_expand_color,
                Color.parseColor("#999999"));
        expandTextAppearance = a.getResourceId(R.styleable.ExpandableTextView_ep_expand_text_appearance, 0);
        contractTextAppearance = a.getResourceId(R.styleable.ExpandableTextView_ep_contract_text_appearance, 0);
        ellipsisTextAppearance = a.getResourceId(R.styleable.ExpandableTextView_ep_ellipsis_text_appearance, 0);
        a.recycle();

        // 通过setXXX方法设置相关属性
        setContractText(contractText);
        // content is still null here, so neither setter re-renders; they only build their spans,
        // and the first render happens on setContent or measure.
        setExpandText(expandText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("ExpandTextView", "onMeasure: "+this.lastWidth+":"+getAvailableWidth());
        // Measured width is only known here. On the first pass or after a resize the line count is
        // recomputed, and measure runs again because the new text can change the height.
        if (this.lastWidth != getAvailableWidth()) {
            this.lastWidth = getAvailableWidth();

            // 宽度变更时需要重新计算行数
            this.visibleLines = 0;
            updateContent(content);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置显示内容，null按空内容处理
     */
    public void setContent(CharSequence content) {
        if (content == null) {
            content = "";
        }

        // The whole content becomes one clickable span, so taps on the text reach contentListener.
        this.content = new SpannableString(content);
        this.content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (contentListener != null) {
                    contentListener.onContentClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, this.content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // New content restarts from its collapsed or full line count through the 0 sentinel.
        this.visibleLines = 0;

        // 刷新显示内容
        updateContent(this.content);
    }


    /**
     * 获取可用宽度
     */
    private int getAvailableWidth() {
        // Before the first measure this is 0 or less, so updateContent shows the text unclipped.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 刷新显示内容
     */
    private void updateContent(Spannable content) {
        // 内容为空、没有可用宽度时原样设置
        if (TextUtils.isEmpty(content) || getAvailableWidth() <= 0) {
            super.setText(content);
            return;
        }

        // 计算显示行数
        int availableWidth = getAvailableWidth();
        Log.d("ExpandTextView", "width: "+availableWidth);
        // Counted on the raw content alone, without expand or contract text, at the current
        // available width.
        this.lineCount = createLayout(content, getPaint(), availableWidth).getLineCount();
        if (this.visibleLines == 0) {
            this.visibleLines = this.expanded ? this.lineCount : this.maxLines;
        }
        Log.d("ExpandTextView", "lineCount: "+this.lineCount);
        // 未超过一定行数的内容直接显示，超过的才需要考虑收起或展开
        if (this.lineCount <= this.maxLines) {
            // So short content never shows expand or contract text, whatever expanded is.
            super.setText(content);
        } else {
            // Also used when expanded: buildCollapsedText then returns the full content followed
            // by the contract text.
            super.setText(buildCollapsedText(content));
        }
    }


    /**
     * 获取“更多”区域显示文本
     */
    public String getExpandText() {
        return this.expandSpannable.toString();
    }

    /**
     * 设置“更多”区域显示文本，默认为空
     */
    public void setExpandText(String text) {
        if (text == null) {
            text = "";
        }

        // 设置“更多”点击事件
        this.expandSpannable = new SpannableString(text);
        this.expandSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expand();
            }

            // Not calling super keeps ClickableSpan's default link colour and underline off, so
            // the ForegroundColorSpan below decides the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, this.expandSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.expandSpannable.setSpan(new ForegroundColorSpan(expandTextColor),
                0, this.expandSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // A resource id of 0 means no appearance was set in XML.
        if (expandTextAppearance != 0) {
            this.expandSpannable.setSpan(new TextAppearanceSpan(getContext(), expandTextAppearance),
                    0, this.expandSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        // 刷新显示内容
        if (this.content != null) {
            updateContent(this.content);
        }
    }

    /**
     * 获取“收起”区域文本
     */
    public String getContractText() {
        return this.contractSpannable.toString();
    }

    /**
     * 设置“收起”区域显示文本，默认为空
     */
    public void setContractText(String text) {
        if (text == null) {
            text = "";
        }
        this.contractSpannable = new SpannableString(text);

        this.contractSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                contract();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, this.contractSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.contractSpannable.setSpan(new ForegroundColorSpan(contractColor),
                0, this.contractSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (contractTextAppearance != 0) {
            this.contractSpannable.setSpan(new TextAppearanceSpan(getContext(), contractTextAppearance),
                    0, this.contractSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 刷新内容区域
        if (content != null) {
            updateContent(this.content);
        }
    }

    /**
     * 设置开闭状态
     */
    public void setStatus(boolean expand) {
        // Jumps straight to the new state without animation and without calling expandListener;
        // setting the same state does nothing.
        if (this.expanded != expand) {
            this.expanded = expand;
            this.visibleLines = this.expanded ? this.lineCount : this.maxLines;
            updateContent(this.content);
        }
    }

    /**
     * “更多”按钮的点击事件
     */
    public void expand() {
        // The listener is told before the animation starts, and visibleLines then grows from its
        // current value to lineCount.
        if (!expanded) {
            expanded = true;
            if (expandListener != null) {
                expandListener.onExpandOrContractClick(true);
            }
            animateLines(this.lineCount);
        }
    }

    /**
     * “收起”按钮的点击事件
     */
    public void contract() {
        if (this.expanded) {
            this.expanded = false;
            if (this.expandListener != null) {
                this.expandListener.onExpandOrContractClick(false);
            }
            // Shrinks from the current visibleLines back to maxLines.
            animateLines(this.maxLines);
        }
    }

    /**
     * 根据需要添加收起/展开区域，截取内容显示在容器中
     */
    private CharSequence buildCollapsedText(CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Clipped view whenever fewer lines are visible than the content has, that is, when
        // collapsed or mid-animation. Only when visibleLines reaches lineCount is the full text
        // with the contract text shown.
        if (this.visibleLines < this.lineCount) {
            int currentWidth = getAvailableWidth();

            //先添加 整体内容
            DynamicLayout layout = createLayout(content, getPaint(), currentWidth);
            // Rebuilds the text line by line, ending each wrapped line with a newline so later
            // truncation cannot rewrap it; for example, "abcdef" laid out as "abc" and "def"
            // becomes "abc\ndef\n".
            for (int i = 0; i < layout.getLineCount(); i++) {
                ssb.append(content.subSequence(layout.getLineStart(i), layout.getLineEnd(i)));
                if (ssb.charAt(ssb.length() - 1) != '\n') {
                    ssb.append('\n');
                }
            }
            // Keeps the clipped text tappable for contentListener.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (contentListener != null) {
                        contentListener.onContentClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder contractBuilder = new SpannableStringBuilder();

            int endPosition;
            int actionStartPosition = 0;

            int lastLine = Math.min(this.visibleLines, layout.getLineCount()) - 1;
            Log.d("ExpandTextView", "lastLine: "+lastLine);
            endPosition = layout.getLineEnd(lastLine);
            Log.d("ExpandTextView", "endPosition: "+endPosition);
            // 逐字缩短内容（内容用尽后再缩短“更多”文本），直到末尾的"..."和“更多”能放进可见行内
            while (true) {
                Log.d("ExpandTextView", "lineCount: "+layout.getLineCount());
                SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                // Each pass drops one more character and lays out prefix + "..." + expand text
                // again. Once no prefix is left, leading characters of the expand text are dropped
                // instead. If even those run out, the loop stops keeping only the last character,
                // so "more" is tried as "ore", "re" and "e", and ends at "e".
                if (endPosition > 0) {
                    endPosition--;
                    ssb2.append(ssb.subSequence(0, endPosition)).append("...").append(this.expandSpannable);
                    Log.d("ExpandTextView", "endPosition: "+endPosition);
                }else {
                    actionStartPosition++;
                    Log.d("ExpandTextView", "actionStartPosition: "+actionStartPosition);
                    if (actionStartPosition >= this.expandSpannable.length()) {
                        actionStartPosition = actionStartPosition - 1;
                        break;
                    }else {
                        ssb2.append("...").append(this.expandSpannable.subSequence(actionStartPosition, this.expandSpannable.length()));
                    }
                }

                // Stops at the first candidate that fits in visibleLines; this layout is reused
                // below to size the padding.
                layout = createLayout(ssb2, getPaint(), currentWidth);
                if (layout.getLineCount() <= this.visibleLines) {
                    break;
                }
            }
            Log.d("ExpandTextView", "endPosition: "+endPosition);
            contractBuilder.append(ssb.subSequence(0, endPosition));
            contractBuilder.append("...");
            if (ellipsisTextAppearance != 0) {
                contractBuilder.setSpan(new TextAppearanceSpan(getContext(), ellipsisTextAppearance),
                        contractBuilder.length() - 3, contractBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int textWidth = (int) getPaint().measureText(" ");
            int remainWidth = currentWidth - (int) layout.getLineWidth(layout.getLineCount()-1);
            int spaceCount = remainWidth/textWidth;
            Log.d("ExpandTextView", "spaceCount: "+spaceCount);
            for (int i = 0; i < spaceCount; i++) {
                contractBuilder.append(" ");
            }
            // Uses the same trimmed expand text that produced the fitting layout.
            contractBuilder.append(this.expandSpannable.subSequence(actionStartPosition, this.expandSpannable.length()));
            return contractBuilder;
        } else {
            ssb.append(content);

            // 追加可能的“收起”区域
            if (this.contractSpannable.length() > 0) {
                // The contract text gets its own line and is left out when empty.
                ssb.append("\n").append(this.contractSpannable);
            }
            return ssb;
        }
    }

    /**
     * 创建自动折行的DynamicLayout
     */
    private DynamicLayout createLayout(CharSequence content, TextPaint paint, int width) {
        // Wraps at width with normal alignment, spacing multiplier 1, no extra spacing and font
        // padding included; lineCount and all clipping come from layouts made here.
        return new DynamicLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
    }

    /**
     * 通过一段动画逐行向上（收起）或者逐行向下（展开）
     */
    private void animateLines(int endLines) {
        Log.d("ExpandTextView", "toggle: "+this.visibleLines+" to "+endLines);
        // Starts from the current visibleLines, so a tap during an animation continues from the
        // in-between value; each frame of the 100 ms runs re-renders through onAnimationUpdate.
        ValueAnimator animator = ValueAnimator.ofInt(this.visibleLines, endLines);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.setDuration(100);
        animator.start();
    }

    /**
     * 动画中的界面变化
     */
    private void onAnimationUpdate(ValueAnimator animator) {
        // Each animated line count re-runs updateContent, so the text is re-clipped on every
        // frame.
        this.visibleLines =(Integer) animator.getAnimatedValue();
        Log.d("ExpandTextView", "visibleLines: "+this.visibleLines);
        updateContent(this.content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandListener = listener;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.contentListener = listener;
    }
}
