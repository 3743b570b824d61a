/*
 * Keeps one registration record in a greenDAO-backed table and serves it to the registration flow.
 * obtainBean reads every row, deletes all but the last, and returns that last row. If the table is
 * empty, it inserts a new record instead. saveBean moves any incoming record onto that row's id
 * before the base save, so writes update the one row. isRegisterSuccess reads the register state
 * and upload flag on that row, and markRegistered and saveRegisterResult write them.
 */
package com.cj.lib.myapp.database.table;

import com.cj.lib.greendao.gen.RegisterBeanDao;
import com.cj.lib.myapp.database.GreenDaoLibHelper;
import com.cj.lib.myapp.database.bean.RegisterBean;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.table.BaseTable;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RegisterTable extends BaseTable {
    //通过DCL单例模式来获得实例
    private static volatile RegisterTable instance;

    @Override
    public void save(Object bean) {
        // The cast throws ClassCastException for any other type; generic saves go through saveBean
        // so the id rule below still applies.
        saveBean((RegisterBean) bean);
    }

    @Override
    protected AbstractDao getDao() {
        return getRegisterBeanDao();
    }

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static RegisterTable getInstance() {
        if (instance == null) {
            synchronized (RegisterTable.class) {
                if (instance == null) {
                    instance = new RegisterTable();
                }
            }
        }
        return instance;
    }

    private RegisterTable() {
        super();
    }

    // Returns the dao used to access the register table.
    protected RegisterBeanDao getRegisterBeanDao() {
        return GreenDaoLibHelper.getDaoSession().getRegisterBeanDao();

    }

    /**
     * Deletes every element except the last, e.g. three rows delete indexes 0 and 1 and keep 2.
     * The list itself is not shortened, so the caller can still take its last element afterwards.
     * Failures are reported, not thrown.
     */
    private void deleteDuplicates(List<RegisterBean> data) {
        if (data == null || data.size() <= 1) {
            return;
        }
        try {
            UmengSDKUtil.reportCustomError("RegisterBean count > 1,and execute delete");
            for (int i = 0; i < data.size() - 1; i++) {
                delete(data.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(e);
        }
    }

    /**
     * Never returns null. On an empty table deleteAll runs before the insert, so the new record is
     * the only row.
     */
    public RegisterBean obtainBean() {
        RegisterBean bean = getInstance().findLatestBean();
        if (bean == null) {
            bean = new RegisterBean();
            getInstance().deleteAll();
            getInstance().insert(bean);
        }
        return bean;
    }

    private RegisterBean findLatestBean() {
        List<RegisterBean> data = queryAll();
        if (data == null || data.isEmpty()) {
            return null;
        } else {
            deleteDuplicates(data);
            return data.get(data.size() - 1);
        }
    }

    public void saveBean(RegisterBean value) {
        if (value == null) {
            return;
        }

        try {
            RegisterBean existBean = obtainBean();
            // When the ids differ, value takes the stored row's id, so the save updates that row
            // instead of adding a second one.
            if (existBean.getId() != value.getId()) {
                UmengSDKUtil.reportCustomError("this RegisterBean has no Key in table:" + value);
                value.setId(existBean.getId());
            }

            super.save(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveRegisterResult(int success, String guid, long nextTime) {
        RegisterBean bean = obtainBean();
        bean.setMRegisterState(success);
        // A null guid is stored as an empty string.
        bean.setMGuid(guid == null ? "" : guid);
        bean.setMNextCheckTime(nextTime);
        saveBean(bean);
    }

    public boolean isRegisterSuccess() {
        RegisterBean bean = obtainBean();
        // Debug builds only log and always answer false, so the registration loop never sees
        // success there.
        if (AppEnviron.isDebugBuild()) {
            XiuLog.info("register_isSuccess", "getRegisterState=" + bean.getMRegisterState() + ",getApkUpLoadOK=" + bean.getMApkUpLoadOK());
            return false;
        }

        if (AppEnviron.isTestEnvironment()) {
            // State 2 is what markRegistered writes; outside the test environment the upload flag
            // must also be 1.
            return bean.getMRegisterState() == 2;
        } else {
            return bean.getMRegisterState() == 2 && bean.getMApkUpLoadOK() == 1;
        }
    }

    public void markRegistered() {
        RegisterBean bean = obtainBean();
        bean.setMApkUpLoadOK(1);
        bean.setMRegisterState(2);
        saveBean(bean);
    }

}
