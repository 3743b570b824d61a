/*
 * Builds one unit of work over the database. It clones each registered DAO config, applies the
 * chosen identity scope, creates the download and zip DAOs bound to this session, and registers
 * them by entity class.
 */
package com.welraro.android.sdk.gen;

import com.welraro.android.sdk.db.bean.DownloadBean;
import com.welraro.android.sdk.db.bean.ZipBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downloadBeanConfig;
    private final DaoConfig zipBeanConfig;

    private final DownloadBeanDao downloadBeanDao;
    private final ZipBeanDao zipBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from the master's shared config and
        // from other sessions; get yields null for a class DaoMaster never registered.
        downloadBeanConfig = daoConfigMap.get(DownloadBeanDao.class).clone();
        downloadBeanConfig.initIdentityScope(type);

        zipBeanConfig = daoConfigMap.get(ZipBeanDao.class).clone();
        zipBeanConfig.initIdentityScope(type);

        downloadBeanDao = new DownloadBeanDao(downloadBeanConfig, this);
        zipBeanDao = new ZipBeanDao(zipBeanConfig, this);

        // Maps entity classes to DAOs so generic session calls such as insert can find the
        // matching DAO.
        registerDao(DownloadBean.class, downloadBeanDao);
        registerDao(ZipBean.class, zipBeanDao);
    }

    public DownloadBeanDao getDownloadBeanDao() {
        return downloadBeanDao;
    }

    public ZipBeanDao getZipBeanDao() {
        return zipBeanDao;
    }

}
