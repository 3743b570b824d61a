package com.cj.xinhai.show.pay.abs;

import com.cj.xinhai.show.pay.type.PayStatusType;

/**
 * Told twice per payment: once with the pay result, then with the result of the order check.
 */
public interface OnMoneyCheckListener {
    /**
     * @param status_enum 支付结果
     * @param id          支付的钱数，失败时为0
     */
    void onPayListener(PayStatusType.PayStatusEnum status_enum, int id);

    /**
     * @param status_enum 支付结果
     * @param checkResult 订单校验是否成功
     * @param id          消费类型
     * @param result      校验返回的数据或失败的描述
     */
    void onMoneyCheckListener(PayStatusType.PayStatusEnum status_enum, boolean checkResult, int id, Object result);
}
