/*
 * Owns the schema for the download and zip tables: it creates or drops both tables together, opens
 * the database at a fixed version, and hands out DaoSession objects. The constructors register
 * both DAO classes, which fills the config map that each new DaoSession clones from. OpenHelper
 * creates the tables on first open. DevOpenHelper handles a version change by dropping everything
 * and recreating it, so stored rows are lost on upgrade.
 */
package com.welraro.android.sdk.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it triggers onUpgrade on existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 116;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DownloadBeanDao.createTable(db, ifNotExists);
        ZipBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadBeanDao.dropTable(db, ifExists);
        ZipBeanDao.dropTable(db, ifExists);
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // With ifExists true, a missing table does not abort the drop, and onCreate then
            // rebuilds both tables, so any upgrade ends with empty tables at the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, and DaoSession looks up both classes there, so a DAO
        // left unregistered would break session creation.
        registerDaoClass(DownloadBeanDao.class);
        registerDaoClass(ZipBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A Session identity scope means loading the same key twice in one session yields the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
