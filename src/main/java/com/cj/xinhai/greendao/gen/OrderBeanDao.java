/*
 * Maps OrderBean entities to rows of pay_order_table for greenDAO, keyed by a Long id. The two
 * bindValues overloads write an entity's thirteen fields into a prepared statement, and readKey,
 * readEntity and fillBean read them back from a cursor row. Statement parameter n and cursor
 * column offset+n-1 carry the same field in both directions, so both sides must change together.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity, and attachEntity
 * hands entities the daoSession field.
 */
package com.cj.xinhai.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.xinhai.show.pay.db.OrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class OrderBeanDao extends AbstractDao<OrderBean, Long> {
    public static final String TABLENAME = "pay_order_table";

    /**
     * Session given to each entity that passes through attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Binds an entity for greenDAO's DatabaseStatement wrapper; it must stay field-for-field
     * identical to the SQLiteStatement overload below, since both write the same table.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderBean entity) {
        // Statements are reused across rows, so clearing first makes each null field below stay
        // SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it stays NULL after clearBindings.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getOrderNo();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String orderId = entity.getProductId();
        if (orderId != null) {
            stmt.bindString(3, orderId);
        }
 
        String appId = entity.getProductName();
        if (appId != null) {
            stmt.bindString(4, appId);
        }
 
        String imei = entity.getPayChannel();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String imsi = entity.getAmount();
        if (imsi != null) {
            stmt.bindString(6, imsi);
        }
 
        String channel = entity.getCurrency();
        if (channel != null) {
            stmt.bindString(7, channel);
        }
        // Status has no null check and is always bound as a long; parameters are 1-based, so this
        // is parameter 8, read back from cursor offset+7.
        stmt.bindLong(8, entity.getStatus());
 
        String payCode = entity.getCreateTime();
        if (payCode != null) {
            stmt.bindString(9, payCode);
        }
 
        String payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindString(10, payTime);
        }
        // Likewise payType is always bound, at parameter 11, which readOrderBean takes from
        // offset+10.
        stmt.bindLong(11, entity.getPayType());
 
        String phone = entity.getRemark();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String money = entity.getExtra();
        if (money != null) {
            stmt.bindString(13, money);
        }
    }
 
    /**
     * Same parameter order as the overload above, one parameter per field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getOrderNo();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String orderId = entity.getProductId();
        if (orderId != null) {
            stmt.bindString(3, orderId);
        }
 
        String appId = entity.getProductName();
        if (appId != null) {
            stmt.bindString(4, appId);
        }
 
        String imei = entity.getPayChannel();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String imsi = entity.getAmount();
        if (imsi != null) {
            stmt.bindString(6, imsi);
        }
 
        String channel = entity.getCurrency();
        if (channel != null) {
            stmt.bindString(7, channel);
        }
        stmt.bindLong(8, entity.getStatus());
 
        String payCode = entity.getCreateTime();
        if (payCode != null) {
            stmt.bindString(9, payCode);
        }
 
        String payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindString(10, payTime);
        }
        stmt.bindLong(11, entity.getPayType());
 
        String phone = entity.getRemark();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String money = entity.getExtra();
        if (money != null) {
            stmt.bindString(13, money);
        }
    }

    /**
     * Runs greenDAO's own attach step first, then gives the entity daoSession so it can reach its
     * session.
     */
    @Override
    protected final void attachEntity(OrderBean entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    /**
     * Passes null to AbstractDao instead of a DaoConfig.
     */
    protected OrderBeanDao() {
        super(null);
    }

    /**
     * Delegates to readKeyAt; the readEntity overloads below likewise delegate to readOrderBean
     * and fillBean.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    @Override
    public OrderBean readEntity(Cursor cursor, int offset) {
        return readOrderBean(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, OrderBean entity, int offset) {
        fillBean(cursor, entity, offset);
    }

    public Long readKeyAt(Cursor cursor, int offset) {
 
        // The key is the first column of the row slice starting at offset; a NULL there yields a
        // null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
 
    /**
     * Builds a new bean from thirteen consecutive columns starting at offset, in constructor
     * order; with offset 2, status comes from column 9 and payType from column 12. Only those two
     * int fields skip the isNull check.
     */
    public OrderBean readOrderBean(Cursor cursor, int offset) {
        return new OrderBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.getInt(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.getInt(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }
     
    /**
     * Overwrites every field of an existing bean from the same column positions readOrderBean
     * uses, so an existing instance can be refreshed in place.
     */
    public void fillBean(Cursor cursor, OrderBean bean, int offset) {
        bean.setId((cursor.isNull(offset + 0)) ? null : cursor.getLong(offset + 0));
        bean.setOrderNo((cursor.isNull(offset + 1)) ? null : cursor.getString(offset + 1));
        bean.setProductId((cursor.isNull(offset + 2)) ? null : cursor.getString(offset + 2));
        bean.setProductName((cursor.isNull(offset + 3)) ? null : cursor.getString(offset + 3));
        bean.setPayChannel((cursor.isNull(offset + 4)) ? null : cursor.getString(offset + 4));
        bean.setAmount((cursor.isNull(offset + 5)) ? null : cursor.getString(offset + 5));
        bean.setCurrency((cursor.isNull(offset + 6)) ? null : cursor.getString(offset + 6));
        bean.setStatus(cursor.getInt(offset + 7));
        bean.setCreateTime((cursor.isNull(offset + 8)) ? null : cursor.getString(offset + 8));
        bean.setPayTime((cursor.isNull(offset + 9)) ? null : cursor.getString(offset + 9));
        bean.setPayType(cursor.getInt(offset + 10));
        bean.setRemark((cursor.isNull(offset + 11)) ? null : cursor.getString(offset + 11));
        bean.setExtra((cursor.isNull(offset + 12)) ? null : cursor.getString(offset + 12));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(OrderBean bean, long rowId) {
        // Stores the row id returned by the insert as the entity's id and returns it as the key,
        // so a bean inserted with a null id ends up holding its assigned key.
        bean.setId(rowId);
        return rowId;
    }
     
    @Override
    public Long getKey(OrderBean bean) {
        // A null bean yields a null key instead of an exception.
        if(bean != null) {
            return bean.getId();
        } else {
            return null;
        }
    
    }
 
    @Override
    public boolean hasKey(OrderBean bean) {
        // Unlike getKey, this dereferences bean, so callers must pass a non-null entity.
        return bean.getId() != null;
    }
 
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    /**
     * Column metadata for query building: each Property carries the ordinal, Java type, property
     * name, primary-key flag and SQL column name. Only Id is marked as the key, stored in column
     * _id.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, String.class, "uid", false, "UID");
        public static final Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public static final Property AppId = new Property(3, String.class, "appId", false, "APP_ID");
        public static final Property Imei = new Property(4, String.class, "imei", false, "IMEI");
        public static final Property Imsi = new Property(5, String.class, "imsi", false, "IMSI");
        public static final Property Channel = new Property(6, String.class, "channel", false, "CHANNEL");
        public static final Property PayType = new Property(7, int.class, "payType", false, "PAY_TYPE");
        public static final Property PayCode = new Property(8, String.class, "payCode", false, "PAY_CODE");
        public static final Property PayTime = new Property(9, String.class, "payTime", false, "PAY_TIME");
        public static final Property ConsumeType = new Property(10, int.class, "consumeType", false, "CONSUME_TYPE");
        public static final Property Phone = new Property(11, String.class, "phone", false, "PHONE");
        public static final Property Money = new Property(12, String.class, "money", false, "MONEY");
    }

}
