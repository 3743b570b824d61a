/*
 * Renders each string into one text view. It inserts a line break before the first occurrence of a
 * marker substring, replaces every double quote with a space, and colors the text that lay between
 * the first and last quotes.
 */
package com.cydero.m95xiu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;

import java.util.List;

public class MassAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MassAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,String item) {
        StringBuilder sb = new StringBuilder(item);

        // The marker must be present: indexOf returns -1 otherwise, and insert at -1 throws. The
        // break is inserted before the quote positions are found, so those indices already include
        // the extra character.
        int index = sb.indexOf("集结");
        sb.insert(index,'\n');

        // The colored range runs from the first quote up to, but not including, the last one.
        // replaceAll swaps each quote for exactly one space, so the indices still line up. For
        // a"bc"d, start is 1 and end is 4, and " bc" in "a bc d" is colored.
        int start = sb.indexOf("\"");
        int end = sb.lastIndexOf("\"");

        String displayText = sb.toString();
        displayText = displayText.replaceAll("\"", " ");

        SpannableString spannableString = new SpannableString(displayText);
        //设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.secondary_text_666666)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        baseViewHolder.setText(R.id.tv_mass_item,spannableString);

    }
}
