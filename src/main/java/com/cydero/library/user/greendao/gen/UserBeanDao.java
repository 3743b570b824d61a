/*
 * Maps UserBean objects to rows of the user_table SQLite table. createTable and dropTable manage
 * the schema, bindValues copies an entity's fields into an insert or update statement in column
 * order, and the readEntity overloads and readKey rebuild entities from a cursor starting at a
 * column offset. The Long key lives in the _id column; SQLite's autoincrement fills it on insert
 * and it is written back onto the entity. Entities passing through attachEntity get the owning
 * DaoSession.
 */
package com.cydero.library.user.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cydero.library.user.db.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "user_table".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "user_table";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must match the column order in createTable and the bind and cursor
         * indexes below; only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserAccount = new Property(2, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property UserPwd = new Property(3, String.class, "userPwd", false, "USER_PWD");
        public final static Property AvatarUrl = new Property(4, String.class, "avatarUrl", false, "AVATAR_URL");
        /**
         * Primitive int, so this column and the next are NOT NULL and are always bound, never left
         * empty.
         */
        public final static Property ChargeStatus = new Property(5, int.class, "chargeStatus", false, "CHARGE_STATUS");
        public final static Property ShowDialogState = new Property(6, int.class, "showDialogState", false, "SHOW_DIALOG_STATE");
    }

    /**
     * Kept so attachEntity can give each entity a back-reference to this session.
     */
    private DaoSession daoSession;

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_ACCOUNT\" TEXT," + // 2: userAccount
                "\"USER_PWD\" TEXT," + // 3: userPwd
                "\"AVATAR_URL\" TEXT," + // 4: avatarUrl
                "\"CHARGE_STATUS\" INTEGER NOT NULL ," + // 5: chargeStatus
                "\"SHOW_DIALOG_STATE\" INTEGER NOT NULL );"); // 6: showDialogState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The statement is reused, so bindings are cleared first; a null field is then skipped and
        // stores NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Bind indexes are 1-based, so the property with ordinal i is bound at i + 1; a null id
        // lets SQLite assign the next autoincrement value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each column uses the getter whose matching setter readEntity uses for that column, so a
        // stored entity reads back into the same fields.
        String userId = entity.getLoginName();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userAccount = entity.getNickName();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
 
        String userPwd = entity.getAvatarUrl();
        if (userPwd != null) {
            stmt.bindString(4, userPwd);
        }
 
        String avatarUrl = entity.getToken();
        if (avatarUrl != null) {
            stmt.bindString(5, avatarUrl);
        }
        // The two int fields are bound unconditionally, matching the NOT NULL integer columns.
        stmt.bindLong(6, entity.getAge());
        stmt.bindLong(7, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getLoginName();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userAccount = entity.getNickName();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
 
        String userPwd = entity.getAvatarUrl();
        if (userPwd != null) {
            stmt.bindString(4, userPwd);
        }
 
        String avatarUrl = entity.getToken();
        if (avatarUrl != null) {
            stmt.bindString(5, avatarUrl);
        }
        stmt.bindLong(6, entity.getAge());
        stmt.bindLong(7, entity.getLevel());
    }

    @Override
    protected final void attachEntity(UserBean entity) {
        super.attachEntity(entity);
        // Gives every attached entity the session that loaded or inserted it.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so a joined row can hold
        // several entities; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + property ordinal; the nullable id and text columns become
        // null, while the two integer columns are read directly because they cannot be NULL.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userAccount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPwd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatarUrl
            cursor.getInt(offset + 5), // chargeStatus
            cursor.getInt(offset + 6) // showDialogState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Refills an existing entity in place, with the same column-to-field mapping as the
        // constructor call in the other overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Because INTEGER PRIMARY KEY aliases rowid, the returned rowId is the new _id; e.g. a
        // rowId of 42 sets the entity's id to 42 and becomes its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Returns false for an entity whose id is still null, such as one built but not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
