/*
 * Shows the top three families of a ranking as three side-by-side item views inflated from one
 * layout, and picks its own background from a page name. ButterKnife fills normalRankViewList, and
 * initView copies it into the fixed rankItems array so setRankData can address slots 0 to 2 by
 * position. The background choice is deferred with post, so it is made on a later message-queue
 * pass, after the caller has had a chance to call setPageName.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.library.user.bean.FamilyBean;

import java.util.List;

public class NormalRankView2 extends LinearLayout{

    @BindViews({R.id.rank_first, R.id.rank_second, R.id.rank_third})
    List<NormalRankViewItem2> normalRankViewList;
    private NormalRankViewItem2[] rankItems;

    private String pageName  ;

    public NormalRankView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NormalRankView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }





    private void initView(Context context) {
        ButterKnife.bind(this, inflate(getContext(), R.layout.normal_rank_view2, this));
        // Slot order follows the binding list: index 0 is the first place, 1 the second, 2 the
        // third.
        rankItems = new NormalRankViewItem2[3];
        normalRankViewList.toArray(rankItems);

        // This task runs after the constructor returns, so the transparent background set at the
        // end of initView is applied first and then replaced by one of these drawables.
        post(new Runnable() {
            @Override
            public void run() {

                    if(pageName.equals("帮会声望日榜")){

                        setBackgroundResource( R.drawable.bg_family_day);
                    }else{

                        setBackgroundResource( R.drawable.bg_family_total);
                    }

            }
        });

        setBackgroundResource(R.color.transparent);
        setOrientation(HORIZONTAL);
    }

    public void setRankData(FamilyBean bean, int pos){

        // A pos outside 0 to 2 throws inside the try and is only printed, so such a call leaves
        // every slot unchanged.
        try {

            rankItems[pos].setVisibility(VISIBLE);
            rankItems[pos].setFamilyRankData(bean, pos);
            // Clearing the background happens at once; a background task posted earlier and still
            // pending sets its drawable again when it runs.
            this.setBackground(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setPageName(String pageName) {

        this.pageName = pageName;

        // The task reads the field when it runs rather than capturing the argument, so if several
        // are pending they all apply the latest page name.
        post(new Runnable() {
            @Override
            public void run() {

                if(NormalRankView2.this.pageName.equals("帮会声望日榜")){

                    setBackgroundResource( R.drawable.bg_family_day);
                }else{

                    setBackgroundResource( R.drawable.bg_family_total);
                }

            }
        });


    }




}
