/*
 * Maps SearchHistoryBean objects to the SEARCH_HISTORY_BEAN table: an auto-increment _id key, a
 * nullable keyword, and a timestamp stored as a NOT NULL integer. Because timestamp is a primitive
 * long, it is bound and read with no null checks, while historyId and keyword are skipped or read
 * as null when absent. updateKeyAfterInsert writes SQLite's new row id back into historyId, and
 * cursor offsets, bind slots and Properties ordinals all follow the same order.
 */
package com.cydero.m95xiu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cydero.m95xiu.db.bean.SearchHistoryBean;

/**
 * DAO for table "SEARCH_HISTORY_BEAN".
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property HistoryId = new Property(0, Long.class, "historyId", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * long.class marks a primitive, matching the NOT NULL column; ordinals 0 to 2 correspond
         * to bind slots 1 to 3.
         */
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
    }

    /**
     * Set only by the two-argument constructor and passed to entities in attachEntity.
     */
    private DaoSession daoSession;


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call is harmless on a database where the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is NOT NULL, so an insert with slot 3 unbound would fail; both bindValues
        // methods always bind it.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyId
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 2: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing drops the previous row's id and keyword, so a null here becomes NULL instead of
        // a stale value.
        stmt.clearBindings();

        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Bound unconditionally: a primitive cannot be null, and a timestamp of 0 is stored as 0,
        // not NULL.
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();

        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Kept identical to the DatabaseStatement overload above.
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    protected final void attachEntity(SearchHistoryBean entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which is null when the DAO came from the
        // one-argument constructor.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Timestamp is read with no isNull check because its column is NOT NULL; id and keyword
        // may come back null.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // historyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.getLong(offset + 2) // timestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        entity.setHistoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Overwrites every field of the given entity, setting keyword to null when the column is
        // NULL.
        entity.setTimestamp(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the rowId is the new _id; storing it lets later
        // updates or deletes find the row.
        entity.setHistoryId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryBean entity) {
        if(entity != null) {
            return entity.getHistoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // False for a bean not yet inserted, whose historyId is still null.
        return entity.getHistoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
