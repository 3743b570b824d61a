/*
 * Stores and reads UserBean rows through a greenDAO session, as a lazily created singleton on top
 * of BaseTable. update(Object) sends the object to saveUser. saveUser clamps age and level so
 * neither is negative. It then tries to borrow an existing row's id and writes through
 * BaseTable.update only when the bean ends up with a key. findByUserId queries by UserId. The two
 * update methods run raw SQL whose table and column names come from the DAO. Every query failure
 * is printed and reported through UmengSDKUtil rather than thrown.
 */
package com.cydero.library.user.db.table;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.table.BaseTable;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.user.db.GreenDaoUserHelper;
import com.cydero.library.user.db.bean.UserBean;
import com.cydero.library.user.greendao.gen.UserBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class UserTable extends BaseTable {

    /**单例实例*/
    private static volatile UserTable instance;

    @Override
    public void update(Object object) {
        saveUser((UserBean) object);
    }

    @Override
    public AbstractDao getDao() {
        return getUserBeanDao();
    }

    public static UserTable getInstance() {
        if (instance == null) {
            synchronized (UserTable.class) {
                if (instance == null) {
                    instance = new UserTable();
                }
            }
        }
        return instance;
    }

    private UserTable() {
        super();
    }

    public UserBeanDao getUserBeanDao() {
        return GreenDaoUserHelper.getDaoSession().getUserBeanDao();
    }

    /**
     * Returns the row whose UserId equals userId, or null when none matches or both queries fail.
     */
    public UserBean findByUserId(String userId) {
        try {
            // greenDAO's unique() throws when more than one row matches, so that case falls
            // through to the list query below.
            return getUserBeanDao().queryBuilder()
                    .where(UserBeanDao.Properties.UserId.eq(userId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
        try {
            List<UserBean> list = getUserBeanDao().queryBuilder()
                    .where(UserBeanDao.Properties.UserId.eq(userId))
                    .list();
            if (list != null && !list.isEmpty()) {
                // With duplicate rows, the first one returned by the list query is used.
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
        return null;
    }

    public void saveUser(UserBean userBean) {
        try {
            // Zero or negative values become 0; for example, an age of -3 is stored as 0, while 25
            // stays 25.
            userBean.setAge(userBean.getAge() <= 0 ? 0 : userBean.getAge());
            userBean.setLevel(userBean.getLevel() <= 0 ? 0 : userBean.getLevel());
            // A bean without a key is matched against a stored row whose UserId equals this bean's
            // login name, and it takes over that row's id.
            if (!getUserBeanDao().hasKey(userBean)) {
                UserBean bean = getUserBeanDao().queryBuilder()
                        .where(UserBeanDao.Properties.UserId.eq(userBean.getLoginName())).unique();

                if (bean != null) {
                    userBean.setId(bean.getId());
                }
            }

            // If no key was found, nothing is written, so saveUser never inserts a new row.
            if(getUserBeanDao().hasKey(userBean)){
                super.update(userBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
    }

    public void updateAvatarUrl(int userId, String avaUrl){
        // The int id is bound as a string, so userId 42 matches the stored value "42".
        executeSql("update " + getUserBeanDao().getTablename() + " set " +
                UserBeanDao.Properties.AvatarUrl.columnName + "=? " +
                "where " + UserBeanDao.Properties.UserId.columnName + "=?",
                new Object[]{avaUrl, "" + userId});
    }

    public void updatePassword(int userId, String userPwd){
        executeSql("update " + getUserBeanDao().getTablename() + " set " +
                        UserBeanDao.Properties.UserPwd.columnName + "=? " +
                        "where " + UserBeanDao.Properties.UserId.columnName + "=?",
                new Object[]{userPwd, "" + userId});
    }

}
