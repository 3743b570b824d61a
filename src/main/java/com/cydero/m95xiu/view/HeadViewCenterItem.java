/*
 * Vertical block of four tappable items (diamond, shop, fans, dynamic) plus an optional divider;
 * each tap builds and starts a different Go navigation. Construction inflates the layout into this
 * view, binds the fields with ButterKnife, and then applies the selector background and vertical
 * orientation.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

public class HeadViewCenterItem extends LinearLayout {
    @BindView(R.id.v_divider)
    protected View v_divider;
    @BindView(R.id.mine_bottom_diamond)
    protected MineBottomItemView mine_bottom_diamond;// 钻石
    @BindView(R.id.mine_bottom_shop)
    protected MineBottomItemView mine_bottom_shop; // 商城
    @BindView(R.id.mine_bottom_fans)
    protected MineBottomItemView mine_bottom_fans;// 我的粉丝
    @BindView(R.id.mine_bottom_dynamic)
    protected MineBottomItemView mine_bottom_dynamic;// 我的动态

    protected Context context;
    protected View inflatedView;

    public HeadViewCenterItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HeadViewCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the item views among
     * the inflated children and throws if they are missing.
     */
    protected void init(Context context) {
        this.context = context;
        inflateLayout();
        ButterKnife.bind(this, this);
        setBackgroundResource(R.drawable.mine_item_selector);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Protected, so a subclass can inflate a different layout. Any replacement still needs the
     * four item ids, which binding requires, while v_divider may be absent.
     */
    protected void inflateLayout() {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_head_view_center_item, this);
    }

    @OnClick({R.id.mine_bottom_diamond, R.id.mine_bottom_shop,R.id.mine_bottom_fans,R.id.mine_bottom_dynamic})
    public void onClick(View v) {
        if (v.getId() == R.id.mine_bottom_diamond) {
            Go.coinExchargeActivity(context).navigate();
        } else if (v.getId() == R.id.mine_bottom_shop) {
            Go.marketActivity(context)
                    .withInt("item", 0)
                    .navigate();
        } else if (v.getId() == R.id.mine_bottom_fans) {
            Go.myFansActivity(context).navigate();
        } else if (v.getId() == R.id.mine_bottom_dynamic) {
            Go.dynamicV2Activity(context).navigate();
        }
    }

    /**
     * Takes a View visibility constant. Does nothing when the layout has no v_divider, since
     * binding leaves that field null.
     */
    public void setDividerVisible(int visible) {
        if (v_divider != null){
            v_divider.setVisibility(visible);
        }
    }
}
