/*
 * Lazily opens the cj_living_xiu database through greenDAO and hands out one shared session.
 * getDaoSession opens it on first use; if the disk is full, init shows a toast and leaves the
 * session null, so that caller gets null and the next call tries again.
 */
package com.cydero.m95xiu.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.greendao.gen.DaoMaster;
import com.cydero.m95xiu.greendao.gen.DaoSession;

public class GreenDaoXiuHelper {

    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static SQLiteDatabase database;

    public static void init(){
        try {
            devOpenHelper = new DaoMaster.DevOpenHelper(LokApp.app(), "cj_living_xiu", null);
            database = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    public static DaoSession getDaoSession() {
        if(daoSession==null) {
            init();
        }
        return daoSession;
    }
}
