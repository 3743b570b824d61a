/*
 * A payment-option row that builds its content only when payment is switched on. It overrides
 * initView so the parent constructors inflate nothing. setPayOn then sets its visibility, inflates
 * and binds the shared row layout once if needed, applies the divider settings and schedules the
 * shared divider pass. Finally it logs the view's resource name.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.cj.xinhai.show.pay.R;
import com.welraro.android.sdk.util.XiuLog;

public class MoveItemPayView extends MoveItemView {

    private static final String TAG = MoveItemPayView.class.getSimpleName();
    private int payType = -1;
    private boolean isPayOn;

    public MoveItemPayView(Context context) {
        super(context);
    }

    public MoveItemPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveItemPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context mContext) {
        // Only stores the context. Skipping the parent's inflate leaves every bound field null,
        // and the row stays empty until setPayOn(true).
        this.mContext = mContext;
    }

    private void initByPayOn() {
        // The child-count check makes repeated setPayOn(true) calls inflate only once. When
        // payment is off the dividers stay null, so initDividerParams returns at once.
        if (isPayOn && getChildCount() == 0) {
            ButterKnife.bind(this, LayoutInflater.from(mContext)
                    .inflate(R.layout.move_item, this));
        }
        initDividerParams(v_divider_top);
        initDividerParams(v_divider_bottom);
        // setVisibility in setPayOn has usually already posted a divider pass, so this call
        // returns early while that pass is pending.
        initDividerVisible(false);
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayOn(boolean isPayOn) {
        this.isPayOn = isPayOn;
        setVisibility(isPayOn ? VISIBLE : GONE);
        //支付开启才加载布局，用于优化布局，同时保障支持支付控制
        initByPayOn();
        String resourceName;
        try {
            // getResourceName throws when the id is unset or unknown, so a fallback label is
            // logged instead.
            resourceName = getResources().getResourceName(getId());
        } catch (Exception e) {
            e.printStackTrace();
            resourceName = "not found resource";
        }
        XiuLog.info(TAG, resourceName + ",isPayOn=" + isPayOn + ",child count=" + getChildCount());
    }

    public boolean isPayOn() {
        return isPayOn;
    }
}
