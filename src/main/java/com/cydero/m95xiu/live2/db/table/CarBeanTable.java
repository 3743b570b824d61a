/*
 * Gives one shared access point to the car table. Each call to getDao takes greenDAO's CarBeanDao
 * from the session that GreenDaoLiveHelper holds. Saves go through BaseTable, and insertList
 * inserts beans one at a time, so a row that fails is logged and skipped instead of ending the
 * batch.
 */
package com.cydero.m95xiu.live2.db.table;

import android.database.sqlite.SQLiteConstraintException;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.table.BaseTable;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.gen.CarBeanDao;
import com.cydero.m95xiu.live2.db.GreenDaoLiveHelper;
import com.cydero.m95xiu.live2.db.bean.CarBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CarBeanTable extends BaseTable {

    private volatile static CarBeanTable instance = null;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static CarBeanTable getInstance() {
        if (instance == null) {
            synchronized (CarBeanTable.class) {
                if (instance == null) {
                    instance = new CarBeanTable();
                }
            }
        }
        return instance;
    }

    private CarBeanTable() {
    }

    /**
     * Looks the DAO up on every call instead of caching it, so it always uses the session
     * GreenDaoLiveHelper currently returns.
     */
    public CarBeanDao getDao() {
        return GreenDaoLiveHelper.getDaoSession().getCarBeanDao();
    }

    public AbstractDao getAbstractDao() {
        return getDao();
    }

    /**
     * Casts to CarBean, so passing any other type throws ClassCastException.
     */
    @Override
    public void save(Object obj) {
        saveCar((CarBean) obj);
    }

    public void saveCar(CarBean bean) {
        super.save(bean);
    }

    /**
     * A null or empty list does nothing, and null entries are skipped.
     */
    public void insertList(List<CarBean> repo) {
        if (ObjectUtils.isNotEmpty(repo)) {
            for (CarBean bean : repo) {
                if (bean != null) {
                    try {
                        insert(bean);
                    } catch (SQLiteConstraintException e) {
                        // A constraint failure, such as a duplicate key, is reported with the car
                        // id and title, and the loop goes on to the next bean.
                        e.printStackTrace();
                        UmengSDKUtil.reportErrorMessage(DobyApp.app(), "SQLiteConstraintException in CarBeanTable"
                                + " as id=" + bean.getCarIdInt() + " carName=" + bean.getTitle());
                    } catch (Exception e) {
                        // Any other failure is only printed, and the loop continues.
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
