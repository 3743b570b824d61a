/*
 * Stacks three ranked manager slots vertically above a tips text. It inflates its layout into
 * itself, then copies the three bound slot views into a fixed array so callers can fill a slot by
 * position through bindMember.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.FamilyMemberBean;

import java.util.List;

public class FamilyManagerRankView extends LinearLayout{
    private Context context;
    @BindViews({R.id.rank_first,R.id.rank_second,R.id.rank_third}) List<FamilyManagerViewItem> familyManagerViewList;
    private FamilyManagerViewItem[] items;
    @BindView(R.id.tv_tips) TextView tv_tips;

    public FamilyManagerRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyManagerRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflate must run before ButterKnife.bind, and bind before toArray, because the slot list is
     * only filled by bind. The three-element array then holds rank_first, rank_second and
     * rank_third at indices 0, 1 and 2.
     */
    private void init(Context context){
        this.context = context;
        super.setOrientation(LinearLayout.VERTICAL);
        super.setClickable(false);
        super.setBackgroundColor(getResources().getColor(R.color.main_content_bg_f7fbff));
        inflate(this.context, R.layout.item_family_leader, this);
        ButterKnife.bind(this,this);
        items=new FamilyManagerViewItem[3];
        familyManagerViewList.toArray(items);
    }

    public View getTipView(){
        return tv_tips;
    }

    /**
     * A position outside 0 to 2 throws inside the try and is only printed, and every slot stays
     * unchanged.
     */
    public void bindMember(FamilyMemberBean member, int position, FamilyManagerViewItem.ItemLongClickListener listener){
        try {
            items[position].setVisibility(View.VISIBLE);
            items[position].bind(member, position);
            items[position].setItemLongClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
