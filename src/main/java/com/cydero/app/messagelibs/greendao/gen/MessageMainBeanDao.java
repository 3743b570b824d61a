/*
 * Persists MessageMainBean rows in the SQLite table message_main_table through greenDAO's
 * AbstractDao, keyed by the string in LAST_CONFIRM_MSGID rather than by a row id. One column order
 * ties everything together: the property with ordinal n is created as the n-th column, bound at
 * statement index n+1 and read from cursor column offset+n. So createTable, both bindValues
 * overloads, both readEntity methods and readKey must change together. Null strings are left
 * unbound and stored as NULL, primitive fields are always written, and the boolean is stored as 0
 * or 1.
 */
package com.cydero.app.messagelibs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cydero.app.messagelibs.db.bean.MessageMainBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "message_main_table".
*/
public class MessageMainBeanDao extends AbstractDao<MessageMainBean, String> {

    /**
     * Table name used by greenDAO's generic queries; createTable and dropTable spell the same name
     * as literals, so a rename must touch all three.
     */
    public static final String TABLENAME = "message_main_table";

    /**
     * Properties of entity MessageMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset used in readEntity, e.g. Nickname at 1 is read from
         * offset + 1 and bound at statement index 2.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property LastCheckTime = new Property(2, long.class, "lastCheckTime", false, "LAST_CHECK_TIME");
        public final static Property Calculate = new Property(3, int.class, "calculate", false, "CALCULATE");
        public final static Property HeardImage = new Property(4, String.class, "heardImage", false, "HEARD_IMAGE");
        /**
         * The only property flagged as primary key (true); its TEXT column is the DAO's key, which
         * is why readKey reads offset + 5.
         */
        public final static Property Last_confirm_msgid = new Property(5, String.class, "last_confirm_msgid", true, "LAST_CONFIRM_MSGID");
        public final static Property RelevUid = new Property(6, long.class, "relevUid", false, "RELEV_UID");
        public final static Property IsOnline = new Property(7, boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property LastContent = new Property(9, String.class, "lastContent", false, "LAST_CONTENT");
        public final static Property NewMessageTime = new Property(10, long.class, "newMessageTime", false, "NEW_MESSAGE_TIME");
        public final static Property DisplayType = new Property(11, int.class, "displayType", false, "DISPLAY_TYPE");
        public final static Property Relationship = new Property(12, String.class, "relationship", false, "RELATIONSHIP");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
        public final static Property Extra = new Property(14, String.class, "extra", false, "EXTRA");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to the entity.
     */
    private DaoSession daoSession;


    public MessageMainBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only a true flag adds "IF NOT EXISTS ", so createTable(db, false) on a database that
        // already has the table makes SQLite reject the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to INTEGER NOT NULL columns and strings to nullable TEXT, except
        // LAST_CONFIRM_MSGID, which is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose
        // message id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"message_main_table\" (" + //
                "\"UID\" TEXT," + // 0: uid
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"LAST_CHECK_TIME\" INTEGER NOT NULL ," + // 2: lastCheckTime
                "\"CALCULATE\" INTEGER NOT NULL ," + // 3: calculate
                "\"HEARD_IMAGE\" TEXT," + // 4: heardImage
                "\"LAST_CONFIRM_MSGID\" TEXT PRIMARY KEY NOT NULL ," + // 5: last_confirm_msgid
                "\"RELEV_UID\" INTEGER NOT NULL ," + // 6: relevUid
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 7: isOnline
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"LAST_CONTENT\" TEXT," + // 9: lastContent
                "\"NEW_MESSAGE_TIME\" INTEGER NOT NULL ," + // 10: newMessageTime
                "\"DISPLAY_TYPE\" INTEGER NOT NULL ," + // 11: displayType
                "\"RELATIONSHIP\" TEXT," + // 12: relationship
                "\"REMARK\" TEXT," + // 13: remark
                "\"EXTRA\" TEXT);"); // 14: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent; with true it does nothing
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message_main_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity; statement index is property ordinal + 1
     * because SQLite binding is 1-based. It must stay identical to the SQLiteStatement overload
     * below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageMainBean entity) {
        // Statements are reused across entities and null strings are skipped rather than bound, so
        // without clearing, a null field would keep the previous entity's value; after clearing, a
        // skipped index is bound as NULL.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        // Primitives need no null check and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getLastCheckTime());
        stmt.bindLong(4, entity.getCalculate());
 
        String heardImage = entity.getHeadImage();
        if (heardImage != null) {
            stmt.bindString(5, heardImage);
        }
 
        // The message id read here is the primary key value, bound at index 6 for ordinal 5.
        String last_confirm_msgid = entity.getMessageId();
        if (last_confirm_msgid != null) {
            stmt.bindString(6, last_confirm_msgid);
        }
        stmt.bindLong(7, entity.getRelevUid());
        // The boolean is stored as an integer: true binds 1, false binds 0.
        stmt.bindLong(8, entity.isOnline() ? 1L: 0L);
        stmt.bindLong(9, entity.getType());
 
        String lastContent = entity.getLastContent();
        if (lastContent != null) {
            stmt.bindString(10, lastContent);
        }
        stmt.bindLong(11, entity.getNewMessageTime());
        stmt.bindLong(12, entity.getDisplayType());
 
        String relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(13, relationship);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement path;
     * any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageMainBean entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        stmt.bindLong(3, entity.getLastCheckTime());
        stmt.bindLong(4, entity.getCalculate());
 
        String heardImage = entity.getHeadImage();
        if (heardImage != null) {
            stmt.bindString(5, heardImage);
        }
 
        String last_confirm_msgid = entity.getMessageId();
        if (last_confirm_msgid != null) {
            stmt.bindString(6, last_confirm_msgid);
        }
        stmt.bindLong(7, entity.getRelevUid());
        stmt.bindLong(8, entity.isOnline() ? 1L: 0L);
        stmt.bindLong(9, entity.getType());
 
        String lastContent = entity.getLastContent();
        if (lastContent != null) {
            stmt.bindString(10, lastContent);
        }
        stmt.bindLong(11, entity.getNewMessageTime());
        stmt.bindLong(12, entity.getDisplayType());
 
        String relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(13, relationship);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
    }

    @Override
    protected final void attachEntity(MessageMainBean entity) {
        // The base class attaches the entity first; the session is then handed to the entity
        // itself.
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is ordinal 5, so with offset 0 it reads column 5; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }    

    @Override
    public MessageMainBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor whose parameters follow property ordinals 0
        // to 14; strings go through isNull checks, primitives are read directly from their NOT
        // NULL columns.
        MessageMainBean entity = new MessageMainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.getLong(offset + 2), // lastCheckTime
            cursor.getInt(offset + 3), // calculate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // heardImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // last_confirm_msgid
            cursor.getLong(offset + 6), // relevUid
            cursor.getShort(offset + 7) != 0, // isOnline
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lastContent
            cursor.getLong(offset + 10), // newMessageTime
            cursor.getInt(offset + 11), // displayType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // relationship
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remark
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // extra
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place with the same column mapping as the constructor-based
     * readEntity; e.g. with offset 3, nickname comes from cursor column 4.
     */
    @Override
    public void readEntity(Cursor cursor, MessageMainBean entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastCheckTime(cursor.getLong(offset + 2));
        entity.setCalculate(cursor.getInt(offset + 3));
        entity.setHeadImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelevUid(cursor.getLong(offset + 6));
        // Any nonzero stored value reads back as true, not only 1.
        entity.setOnline(cursor.getShort(offset + 7) != 0);
        entity.setType(cursor.getInt(offset + 8));
        entity.setLastContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNewMessageTime(cursor.getLong(offset + 10));
        entity.setDisplayType(cursor.getInt(offset + 11));
        entity.setRelationship(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * The key is the entity's own message id text, not the SQLite rowId, so rowId is ignored and
     * the id already on the entity is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(MessageMainBean entity, long rowId) {
        return entity.getMessageId();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(MessageMainBean entity) {
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageMainBean entity) {
        // True when the message id is set; the entity itself must be non-null here.
        return entity.getMessageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
