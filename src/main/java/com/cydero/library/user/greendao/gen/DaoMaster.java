/*
 * Holds the greenDAO schema for one entity table at version 116. The static helpers create or drop
 * that table through UserBeanDao, and the open helpers call them when the SQLite file is first
 * created or upgraded. A DaoMaster built over an open database registers UserBeanDao's
 * configuration so each newSession call can build a DaoSession from it. DevOpenHelper answers any
 * version change by dropping and recreating the table, so stored rows are lost.
 */
package com.cydero.library.user.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 116): 管理所有可用 DAO ，也有助于创建 DB 和管理模式 。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes DevOpenHelper's
     * onUpgrade run on existing installs.
     */
    public static final int SCHEMA_VERSION = 116;

    /** 创建所有 DAO 的底层数据库表 */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** 删除所有 DAO 的对应底层数据库表 */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false runs CREATE TABLE without IF NOT EXISTS, which works because the table was
            // either never created or was just dropped by onUpgrade.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development.  */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS lets the plain CREATE TABLE in onCreate succeed; every
            // existing row is discarded.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which both newSession overloads hand to DaoSession; a
        // session finds UserBeanDao's config only because of this call.
        registerDaoClass(UserBeanDao.class);
    }

    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so within one session a row loaded twice maps
        // to the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
