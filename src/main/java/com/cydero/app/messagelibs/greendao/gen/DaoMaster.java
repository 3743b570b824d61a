/*
 * Sets up the greenDAO database layer for the two message tables. createAllTables and
 * dropAllTables run each table DAO's static DDL in turn. The constructors register both DAO
 * classes, so newSession can build DaoSession objects from the collected configs. OpenHelper
 * creates the tables when Android creates the database file at SCHEMA_VERSION. DevOpenHelper
 * answers a version change by dropping both tables and recreating them empty, which discards their
 * stored rows.
 */
package com.cydero.app.messagelibs.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Creates the chat-list table and then the main table; with ifNotExists true each statement is
     * skipped for a table that is already present.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MessageChatListBeanDao.createTable(db, ifNotExists);
        MessageMainBeanDao.createTable(db,ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MessageChatListBeanDao.dropTable(db, ifExists);
        MessageMainBeanDao.dropTable(db, ifExists);
    }

    // 版本16
    public static final int SCHEMA_VERSION = 16;

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase, so both constructors end in the
     * same setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering both DAO classes fills daoConfigMap, which DaoSession looks up by class; a DAO
     * left unregistered here makes the session constructor fail with a NullPointerException.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageChatListBeanDao.class);
        registerDaoClass(MessageMainBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Passing IdentityScopeType.None gives a session that caches nothing and builds a fresh object
     * on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database file is new, so the plain CREATE TABLE form
            // cannot meet an existing table.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates a table absent from the old schema; onCreate then rebuilds
            // both tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
