/*
 * Opens the database named in initDatabase through greenDAO's DevOpenHelper, wraps the writable
 * handle in a DaoMaster and keeps one session from it in static fields. getDaoSession opens the
 * database on its first call and returns that same session afterwards.
 */
package com.cj.lib.myapp.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.cj.lib.greendao.gen.DaoMaster;
import com.cj.lib.greendao.gen.DaoSession;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;

/**
 * Creates one shared greenDAO session over the writable register database on first use.
 */
public class GreenDaoLibHelper {

    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void initDatabase() {
        try {
            devOpenHelper = new DaoMaster.DevOpenHelper(DobyApp.app(), "doby_xiu_lib_db", null);
            database = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        } catch (SQLiteFullException e) {
            // On a full disk the session stays null, so getDaoSession returns null and tries to
            // open again on its next call.
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            initDatabase();
        }
        return daoSession;
    }

}
