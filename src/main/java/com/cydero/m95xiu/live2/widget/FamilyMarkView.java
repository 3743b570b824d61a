/*
 * Inflates view_family_mark into this frame and shows a family level number and a badge name in
 * two bound text views; setHeight gives both views the same height.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;

public class FamilyMarkView extends FrameLayout {

    @BindView(R2.id.tv_family_level)
    TextView tv_leval;

    @BindView(R2.id.tv_bad_name)
    TextView tv_name;

    public FamilyMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_family_mark, this);
        // Binding must follow the inflate so that the two ids exist among this view's children.
        ButterKnife.bind(this, FamilyMarkView.this);
    }

    public void setMark(int level, String badName) {
        // Appending "" turns the number into text; passing an int to setText would treat it as a
        // resource id.
        tv_leval.setText(level + "");
        tv_name.setText(badName);
    }

    public String getMarkName() {
        // Returns the displayed badge name with surrounding whitespace removed.
        return tv_name.getText().toString().trim();
    }

    public void setHeight(int markHeight) {
        // Non-positive heights, or views that are not bound, leave the layout unchanged.
        if (tv_leval != null && tv_name != null && markHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_leval.getLayoutParams();
            layoutParams.height = markHeight;
            tv_leval.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = tv_name.getLayoutParams();
            layoutParams2.height = markHeight;
            tv_name.setLayoutParams(layoutParams2);
        }

    }
}
