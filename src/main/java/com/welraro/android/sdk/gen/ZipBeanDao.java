/*
 * Maps ZipBean objects to rows of the zip_downLoad_table SQLite table for greenDAO. createTable
 * and dropTable manage the schema, the bindValues pair writes an entity's fields into insert or
 * update statements, and the readEntity methods rebuild or refill an entity from a cursor. Column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the bind positions and the
 * cursor offsets, so all four must change together. Keys come from the auto-incremented _id column
 * and are copied back onto the entity after an insert.
 */
package com.welraro.android.sdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welraro.android.sdk.db.bean.ZipBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ZipBeanDao extends AbstractDao<ZipBean, Long> {

    public static final String TABLENAME = "zip_downLoad_table";

    /**
     * Properties of entity ZipBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are 0-based cursor positions, while the matching statement bind
         * positions in bindValues are one higher; Id is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurSize = new Property(1, long.class, "curSize", false, "CUR_SIZE");
        public final static Property TotalSize = new Property(2, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property DownLoadUrl = new Property(3, String.class, "downLoadUrl", false, "DOWN_LOAD_URL");
        public final static Property ZipName = new Property(4, String.class, "zipName", false, "ZIP_NAME");
        public final static Property VersionCode = new Property(5, int.class, "versionCode", false, "VERSION_CODE");
    }

    /**
     * Kept so attachEntity can hand each entity the session this DAO was built with.
     */
    private DaoSession daoSession;

    public ZipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"zip_downLoad_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUR_SIZE\" INTEGER NOT NULL ," + // 1: curSize
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 2: totalSize
                "\"DOWN_LOAD_URL\" TEXT," + // 3: downLoadUrl
                "\"ZIP_NAME\" TEXT," + // 4: zipName
                "\"VERSION_CODE\" INTEGER NOT NULL );"); // 5: versionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"zip_downLoad_table\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ZipBean entity) {
        // Bindings are cleared first because a statement can be reused across entities; positions
        // left unbound below, such as a null id or URL, then go in as SQL NULL instead of keeping
        // an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getPrimaryKey();
        // A null key leaves _id unbound so SQLite's AUTOINCREMENT picks the next row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurSize());
        stmt.bindLong(3, entity.getTotalSize());
 
        String downLoadUrl = entity.getDownloadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(4, downLoadUrl);
        }
 
        String zipName = entity.getZipName();
        if (zipName != null) {
            stmt.bindString(5, zipName);
        }
        stmt.bindLong(6, entity.getVersionCode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZipBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getPrimaryKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurSize());
        stmt.bindLong(3, entity.getTotalSize());
 
        String downLoadUrl = entity.getDownloadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(4, downLoadUrl);
        }
 
        String zipName = entity.getZipName();
        if (zipName != null) {
            stmt.bindString(5, zipName);
        }
        stmt.bindLong(6, entity.getVersionCode());
    }

    @Override
    protected final void attachEntity(ZipBean entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity receives this DAO's session.
        entity.attachDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code can read a
        // joined result; with offset 3 the key is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZipBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal, e.g. offset 2 reads versionCode
        // from column 7; only the key and the two text columns are checked for NULL, matching the
        // NOT NULL constraints on the rest.
        ZipBean entity = new ZipBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // curSize
            cursor.getLong(offset + 2), // totalSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downLoadUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zipName
            cursor.getInt(offset + 5) // versionCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZipBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurSize(cursor.getLong(offset + 1));
        entity.setTotalSize(cursor.getLong(offset + 2));
        entity.setDownloadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ZipBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes find
        // this entity by key.
        entity.setPrimaryKey(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZipBean entity) {
        if(entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ZipBean entity) {
        return entity.getPrimaryKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
