/*
 * Holds one RegisterBeanDao per session, built from a copy of the DaoMaster's config with its own
 * identity scope, and registers it so the session's generic entity calls for RegisterBean reach
 * it.
 */
package com.cj.lib.greendao.gen;

import com.cj.lib.myapp.database.bean.RegisterBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig registerBeanDaoConfig;

    private final RegisterBeanDao registerBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own identity-scope cache, so sessions do not share cached
        // entities; a map without RegisterBeanDao makes get return null and this line throw
        // NullPointerException.
        registerBeanDaoConfig = daoConfigMap.get(RegisterBeanDao.class).clone();
        registerBeanDaoConfig.initIdentityScope(type);

        registerBeanDao = new RegisterBeanDao(registerBeanDaoConfig, this);

        registerDao(RegisterBean.class, registerBeanDao);
    }
    
    public void clear() {
        // Empties the cached entities, so later loads read from the database again.
        registerBeanDaoConfig.clearIdentityScope();
    }

    public RegisterBeanDao getRegisterBeanDao() {
        return registerBeanDao;
    }

}
