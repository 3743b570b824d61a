package com.welraro.android.sdk.table;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Base of the app's greenDAO tables: the common writes and reads go through the subclass's DAO.
 */
public abstract class BaseTable {

    protected abstract AbstractDao getDao();

    /**
     * Inserts the entity, or replaces the row with its key.
     */
    public void save(Object object) {
        getDao().insertOrReplace(object);
    }

    /**
     * Inserts the entity (replacing the row with its key, if any) and returns its row id.
     */
    public long insert(Object object) {
        return getDao().insertOrReplace(object);
    }

    /**
     * Updates the row with the entity's key.
     */
    public void update(Object object) {
        getDao().update(object);
    }

    public void delete(Object object) {
        getDao().delete(object);
    }

    public void deleteAll() {
        getDao().deleteAll();
    }

    public List queryAll() {
        return getDao().loadAll();
    }

    /**
     * Runs a statement on the table's database with its values bound as parameters.
     */
    public void executeSql(String sql, Object[] bindArgs) {
        getDao().getDatabase().execSQL(sql, bindArgs);
    }
}
