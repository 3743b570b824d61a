/*
 * Shows a static privilege screen. onCreate sets the layout, then initViews fills one tip text and
 * five GoodNumberView rows from drawables and string resources. The fields marked with @BindView
 * are filled by the companion binding class. Because initViews dereferences every bound field, the
 * views must already be bound when it runs. The page name and the title bar title are the same
 * fixed text.
 */
package com.cydero.m95xiu.activity.goodnumber;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.view.GoodNumberView;

public class PrivilegeActivity extends BaseActivity {

    @BindView(R.id.item_1)
    GoodNumberView item1;
    @BindView(R.id.item_3)
    GoodNumberView item3;
    @BindView(R.id.item_4)
    GoodNumberView item4;
    @BindView(R.id.item_5)
    GoodNumberView item5;
    @BindView(R.id.item_6)
    GoodNumberView item6;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every bound view comes from it.
        setContentView(R.layout.activity_privilege_layout);

        initViews();
    }

    @Override
    protected void setTitleBar() {
        // titleBarView may be null, so the title is set only when a title bar exists.
        if (titleBarView != null) {
            titleBarView.setTitle("靓号特权");
        }
    }

    private void initViews() {
        // The tip string passes through ApplicationUtil.replaceLoginText before it is shown,
        // rather than being used raw.
        tvTip1.setText(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.tip1_text)));
        item1.setItemInfo(R.drawable.good_number_show, getResources().getString(R.string.item_title1), getResources().getString(R.string.item_detail), R.drawable.yellow_left, 0);
        item3.setItemInfo(R.drawable.kind, getResources().getString(R.string.item_title3), getResources().getString(R.string.item_detail3), R.drawable.yellow_left, 0);
        item4.setItemInfo(R.drawable.good_number_rank, getResources().getString(R.string.item_title4), getResources().getString(R.string.item_detail4), R.drawable.yellow_left, 0);
        // Unlike the other rows, this detail text is built at runtime from Properties.minSize and
        // Properties.maxSize. For example, 5 and 10 yield double accumulation at 5 per day
        // normally and 10 per day on weekends.
        item5.setItemInfo(R.drawable.small_apple, getResources().getString(R.string.item_title5), "小苹果双倍累积,平时"+ Properties.minSize+"个/天,周末"+Properties.maxSize+"个/天", R.drawable.yellow_left, 0);
        // Only this row uses the green left drawable and a top-right logo. The other rows pass 0
        // as the last argument.
        item6.setItemInfo(R.drawable.search_room, getResources().getString(R.string.item_title6), getResources().getString(R.string.item_detail6), R.drawable.green_left, R.drawable.privalege_top_right_logo);
    }

    @Override
    public String getPageName() {
        return "靓号特权";
    }

}
