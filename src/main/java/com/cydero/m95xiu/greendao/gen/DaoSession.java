/*
 * Builds one session's DAOs from the master's configs. Each config is cloned so its identity scope
 * belongs to this session alone; a DAO is then created around it and registered under its entity
 * class. clear empties both entity caches, and the getters return the DAOs made here.
 */
package com.cydero.m95xiu.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cydero.m95xiu.db.bean.PhotoBean;
import com.cydero.m95xiu.db.bean.SearchHistoryBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig photoBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final PhotoBeanDao photoBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so sessions with different scope types
        // share no cached entities; if the DAO class was never registered, get returns null and
        // this line throws.
        photoBeanDaoConfig = daoConfigMap.get(PhotoBeanDao.class).clone();
        photoBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        photoBeanDao = new PhotoBeanDao(photoBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        registerDao(PhotoBean.class, photoBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    /**
     * Only forgets cached objects; rows in the database are not touched.
     */
    public void clear() {
        photoBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public PhotoBeanDao getPhotoBeanDao() {
        return photoBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
