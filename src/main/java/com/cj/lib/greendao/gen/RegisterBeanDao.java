/*
 * Maps RegisterBean entities to the REGISTER_BEAN table with a Long primary key stored in column
 * _id. Properties fixes each column's ordinal, type and name; bindValues writes an entity into an
 * insert or update statement, readKey and readEntity read a cursor row back, and
 * updateKeyAfterInsert copies the generated row id into the entity. The column order is shared by
 * createTable, the Properties ordinals, the bind indexes (ordinal plus one) and the cursor
 * offsets, so a column change has to be made in all of them.
 */
package com.cj.lib.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.lib.myapp.database.bean.RegisterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGISTER_BEAN".
*/
public class RegisterBeanDao extends AbstractDao<RegisterBean, Long> {

    public static final String TABLENAME = "REGISTER_BEAN";

    /**
     * Properties of entity RegisterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by true in the fourth argument; the Java field id
         * is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MRegisterState = new Property(1, int.class, "mRegisterState", false, "M_REGISTER_STATE");
        public final static Property MGuid = new Property(2, String.class, "mGuid", false, "M_GUID");
        public final static Property MNextCheckTime = new Property(3, long.class, "mNextCheckTime", false, "M_NEXT_CHECK_TIME");
        public final static Property MNextLoopTime = new Property(4, long.class, "mNextLoopTime", false, "M_NEXT_LOOP_TIME");
        public final static Property MApkUpLoadOK = new Property(5, int.class, "mApkUpLoadOK", false, "M_APK_UP_LOAD_OK");
    }


    public RegisterBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RegisterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives each insert a row id larger than any used before, even after
        // deletes. Only M_GUID is nullable; the other columns hold primitives and are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REGISTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_REGISTER_STATE\" INTEGER NOT NULL ," + // 1: mRegisterState
                "\"M_GUID\" TEXT," + // 2: mGuid
                "\"M_NEXT_CHECK_TIME\" INTEGER NOT NULL ," + // 3: mNextCheckTime
                "\"M_NEXT_LOOP_TIME\" INTEGER NOT NULL ," + // 4: mNextLoopTime
                "\"M_APK_UP_LOAD_OK\" INTEGER NOT NULL );"); // 5: mApkUpLoadOK
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGISTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegisterBean entity) {
        // The statement is reused across entities, and a null id or guid is simply not bound
        // below, so without clearing it would keep the previous entity's value; cleared slots bind
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so property ordinal n goes to index n + 1; a null id stays
            // NULL and SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMRegisterState());
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.bindString(3, mGuid);
        }
        stmt.bindLong(4, entity.getMNextCheckTime());
        stmt.bindLong(5, entity.getMNextLoopTime());
        stmt.bindLong(6, entity.getMApkUpLoadOK());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegisterBean entity) {
        // Same bindings as the DatabaseStatement version, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMRegisterState());
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.bindString(3, mGuid);
        }
        stmt.bindLong(4, entity.getMNextCheckTime());
        stmt.bindLong(5, entity.getMNextLoopTime());
        stmt.bindLong(6, entity.getMApkUpLoadOK());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; offset lets one cursor
        // row carry several entities' columns side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RegisterBean readEntity(Cursor cursor, int offset) {
        // Argument order has to match the RegisterBean constructor; the NOT NULL columns are read
        // without null checks.
        RegisterBean entity = new RegisterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mRegisterState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mGuid
            cursor.getLong(offset + 3), // mNextCheckTime
            cursor.getLong(offset + 4), // mNextLoopTime
            cursor.getInt(offset + 5) // mApkUpLoadOK
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RegisterBean entity, int offset) {
        // Refreshes an existing instance in place, so a cached object keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMRegisterState(cursor.getInt(offset + 1));
        entity.setMGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMNextCheckTime(cursor.getLong(offset + 3));
        entity.setMNextLoopTime(cursor.getLong(offset + 4));
        entity.setMApkUpLoadOK(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RegisterBean entity, long rowId) {
        // rowId is the _id SQLite just assigned, written back so the entity can be updated or
        // deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RegisterBean entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegisterBean entity) {
        // An entity without an id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity type.
        return true;
    }
    
}
