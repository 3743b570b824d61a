/*
 * Reads and writes ZipBean rows through one shared instance, using the zip name as the lookup key
 * while each row also has its own primary key. When a lookup by name finds several rows it keeps
 * the last one returned and deletes the rest, so duplicates are collapsed as they are met. save
 * and insert first resolve or clear rows by name and then hand off to BaseTable. Errors are
 * printed and shown as toasts, some also reported, rather than thrown.
 */
package com.welraro.android.sdk.db.table;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.db.GreenDaoSdkHelper;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.gen.ZipBeanDao;
import com.welraro.android.sdk.table.BaseTable;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ZipBeanTable extends BaseTable {

    private static volatile ZipBeanTable instance;

    /**
     * These BaseTable entry points cast to ZipBean, so any other object type throws
     * ClassCastException.
     */
    @Override
    public void save(Object object) {
        saveZipBean((ZipBean) object);
    }

    @Override
    public long insert(Object object) {
        return insertZipBean((ZipBean) object);
    }

    @Override
    public void update(Object object) {
        updateZipBean((ZipBean) object);
    }

    @Override
    public AbstractDao getDao() {
        return getZipBeanDao();
    }

    /**
     * Double-checked locking; the volatile field makes other threads see the instance only after
     * it is fully built.
     */
    public static ZipBeanTable getInstance() {
        if (instance == null) {
            synchronized (ZipBeanTable.class) {
                if (instance == null) {
                    instance = new ZipBeanTable();
                }
            }
        }
        return instance;
    }

    private ZipBeanTable() {

    }

    /**
     * Taken fresh on each call, so it follows the current session; if the database could not be
     * opened, getDaoSession returns null and this throws NullPointerException.
     */
    public ZipBeanDao getZipBeanDao() {
        return GreenDaoSdkHelper.getDaoSession().getZipBeanDao();
    }

    public void deleteByZipName(String zipName) {
        try {
            // Deletes with SQL only; entities already held in the session's identity scope are not
            // detached.
            getZipBeanDao().queryBuilder()
                    .where(ZipBeanDao.Properties.ZipName.eq(zipName))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    public ZipBean queryByZipName(String zipName) {
        ZipBean zipBean = null;
        try {
            List<ZipBean> zipBeans = getZipBeanDao().queryBuilder()
                    .where(ZipBeanDao.Properties.ZipName.eq(zipName))
                    .list();
            // Example: three rows named "a" come back as r1, r2, r3; r3 is returned and r1 and r2
            // are deleted in one transaction. The query has no ordering, so "last" is whatever
            // order the database returns.
            if (zipBeans != null && !zipBeans.isEmpty()) {
                zipBean = zipBeans.get(zipBeans.size() - 1);
                zipBeans.remove(zipBeans.size() - 1);
                if (!zipBeans.isEmpty()) {
                    getZipBeanDao().deleteInTx(zipBeans);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }

        return zipBean;
    }

    /**
     * Fills in the key before saving: a bean without one takes the key of the stored row with the
     * same name, so the save overwrites that row instead of adding another.
     */
    public void saveZipBean(ZipBean zipBean) {
        if (GreenDaoSdkHelper.getDaoSession() == null) {
            return;
        }
        if (!getZipBeanDao().hasKey(zipBean)) {
            ZipBean existingBean = null;
            try {
                existingBean = getZipBeanDao().queryBuilder()
                        .where(ZipBeanDao.Properties.ZipName.eq(zipBean.getZipName()))
                        .unique();
            } catch (Exception e) {
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                UmengSDKUtil.reportError(DobyApp.app(), e);
                // more than one row with this name: take the last one as the existing record
                try {
                    List<ZipBean> zipBeans = getZipBeanDao().queryBuilder()
                            .where(ZipBeanDao.Properties.ZipName.eq(zipBean.getZipName()))
                            .list();
                    if (zipBeans != null && !zipBeans.isEmpty()) {
                        existingBean = zipBeans.get(zipBeans.size() - 1);
                        zipBeans.remove(zipBeans.size() - 1);
                        if (!zipBeans.isEmpty()) {
                            getZipBeanDao().deleteInTx(zipBeans);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    ApplicationUtil.showShortToast(e1.getMessage());
                    UmengSDKUtil.reportError(DobyApp.app(), e1);
                }
            }
            // With no matching row the bean keeps a null key.
            if (existingBean != null) {
                zipBean.setPrimaryKey(existingBean.getPrimaryKey());
            }
        }
        // Saves only beans that now have a key, so a bean whose name matches no row is not stored
        // here; insertZipBean is the path for new ones.
        if (getZipBeanDao().hasKey(zipBean)) {
            super.save(zipBean);
        }
    }

    public long insertZipBean(ZipBean zipBean) {
        if (GreenDaoSdkHelper.getDaoSession() == null) {
            // -1 tells the caller that nothing was inserted because there is no database.
            return -1;
        }
        // A keyless bean is a new record, so older rows with its name are removed first to keep
        // the name unique; a bean that already has a key is inserted as it is.
        if (zipBean != null && zipBean.getPrimaryKey() == null) {
            deleteByZipName(zipBean.getZipName());
        }
        return super.insert(zipBean);
    }

    public void updateZipBean(ZipBean zipBean) {
        if (GreenDaoSdkHelper.getDaoSession() == null) {
            return;
        }
        // A null bean skips the delete but still reaches super.save.
        if (zipBean != null) {
            deleteByZipName(zipBean.getZipName());
        }
        // the row was just deleted: write it back (an update would find no row)
        super.save(zipBean);
    }
}
