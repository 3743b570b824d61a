/*
 * Holds one payment order as a greenDAO entity. Order number, product, channel, amount, currency,
 * times, remark and extra are strings, while status and pay type are ints. Values come either from
 * the full constructor or from setters after the empty constructor. attachSession links the object
 * to a DaoSession and its OrderBeanDao, and both are kept in transient fields.
 */
package com.cj.xinhai.show.pay.db;

import com.cj.xinhai.greendao.gen.DaoSession;
import com.cj.xinhai.greendao.gen.OrderBeanDao;

public class OrderBean {

    /**
     * Leaves every string field as "", both ints as 0 and id as null.
     */
    public OrderBean(){
    }

    /**
     * Copies each argument as given, so a null string passed here replaces the "" default of that
     * field.
     */
    public OrderBean(
            Long id,
            String orderNo,
        String productId,
        String productName,
        String payChannel,
        String amount,
        String currency,
        int status,
        String createTime,
        String payTime,
        int payType,
        String remark,
        String extra) {
        this.id = id;
        this.orderNo = orderNo;
        this.productId = productId;
        this.productName = productName;
        this.payChannel = payChannel;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
        this.createTime = createTime;
        this.payTime = payTime;
        this.payType = payType;
        this.remark = remark;
        this.extra = extra;
    }

    /**
     * These "" and 0 defaults hold only for the empty constructor; after the full constructor or a
     * setter, any string field may be null.
     */
    private  String orderNo = "";
    private  String productId = "";
    private  String productName = "";
    private  String payChannel = "";
    /**
     * The amount is kept as text; nothing here parses it or checks that it is numeric.
     */
    private  String amount = "";
    private  String currency = "";
    private  int status = 0;
    private  String createTime = "";
    private  String payTime = "";
    private  int payType = 0;
    private  String remark = "";
    private  String extra = "";

    /**
     * Boxed so an order that has not yet been given an id can hold null.
     */
    private  Long id;

    public String getOrderNo() {
        return this.orderNo;
    }
    /**
     * Setters store their argument unchanged, including null, with no validation.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getProductId() {
        return this.productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getProductName() {
        return this.productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getPayChannel() {
        return this.payChannel;
    }
    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
    public String getAmount() {
        return this.amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getCurrency() {
        return this.currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getPayTime() {
        return this.payTime;
    }
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    public int getPayType() {
        return this.payType;
    }
    public void setPayType(int payType) {
        this.payType = payType;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getExtra() {
        return this.extra;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /** Binds this entity to the given session and resolves its DAO. */
    public void attachSession(DaoSession daoSession) { 
       this.daoSession = daoSession; 
       // A null session also sets myDao to null, so passing null detaches the entity completely.
       myDao = daoSession != null ? daoSession.getOrderBeanDao() : null; 
    } 

    /**
     * Transient, so Java serialization skips the session reference.
     */
    private transient DaoSession daoSession;

    /**
     * Transient like the session, and resolved only through attachSession.
     */
    private transient OrderBeanDao myDao;
}
