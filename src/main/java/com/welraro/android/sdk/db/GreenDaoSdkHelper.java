/*
 * Opens the SDK database through greenDAO once and hands out one shared DaoSession, opening it on
 * first use of getDaoSession so callers need not call initDatabase first.
 */
package com.welraro.android.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.gen.DaoMaster;
import com.welraro.android.sdk.gen.DaoSession;
import com.welraro.android.sdk.util.ApplicationUtil;

public class GreenDaoSdkHelper {

    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Builds helper, database, master and session in that order, each from the one before; if the
     * disk is full the session stays null and a toast shows the message.
     */
    public static void initDatabase() {
        try {
            devOpenHelper = new DaoMaster.DevOpenHelper(DobyApp.app(), "welraro_sdk_db", null);
            database = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    public static DaoSession getDaoSession (){
        // A null session means init never ran or failed, so each call retries it; the result can
        // still be null.
        if (daoSession == null){
            initDatabase();
        }
        return daoSession;
    }

}
