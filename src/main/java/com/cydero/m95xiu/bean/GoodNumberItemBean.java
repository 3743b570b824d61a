/*
 * Holds one listed number with its price and buy state, all as public strings, so compare isBuy
 * using equals, not ==.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

/**
 * 靓号商品（/app/liang/liangnum_index.php 的列表项），由Gson按字段名解析
 */
public class GoodNumberItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 靓号
     */
    public String num;
    /**
     * 价格（秀币）
     */
    public String price;
    /**
     * 购买状态："1" 购买，"2" 开通
     */
    public String isBuy;
}
