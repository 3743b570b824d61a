/*
 * Opens the "xiu_live2_db" database through greenDAO and keeps the writable database, master and
 * session in static fields shared by the whole process. getDaoSession runs init lazily on first
 * use.
 */
package com.cydero.m95xiu.live2.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.gen.DaoMaster;
import com.cydero.library.baselive.gen.DaoSession;

public class GreenDaoLiveHelper {

    private static DaoMaster.DevOpenHelper openHelper;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void init() {
        try {
            // init db
            openHelper = new DaoMaster.DevOpenHelper
                    (DobyApp.app(), "xiu_live2_db", null);
            // The order matters: the master needs the writable database, and the session comes
            // from the master.
            database = openHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();

        } catch (SQLiteFullException e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            GreenDaoLiveHelper.init();
        }
        return daoSession;
    }
}
