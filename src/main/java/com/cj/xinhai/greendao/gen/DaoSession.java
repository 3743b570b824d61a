/*
 * Holds one OrderBeanDao reference, which its getter returns, over a greenDAO session base built
 * with null.
 */
package com.cj.xinhai.greendao.gen;

import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    private OrderBeanDao orderBeanDao;

    public OrderBeanDao getOrderBeanDao() {
        return orderBeanDao;
    }

    protected DaoSession() {
        super(null);
    }

}
