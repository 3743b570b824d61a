/*
 * Keeps one process-wide greenDAO session over the user database, opened lazily on the first
 * getDaoSession call and shared through static fields.
 */
package com.cydero.library.user.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.user.greendao.gen.DaoMaster;
import com.cydero.library.user.greendao.gen.DaoSession;

public class GreenDaoUserHelper {

    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void init(){
        try {
            devOpenHelper = new DaoMaster.DevOpenHelper(DobyApp.app(), "doby_xiu_user_db", null);
            database = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }catch (SQLiteFullException e){
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }
    public static DaoSession getDaoSession(){
        if (daoSession == null){
            init();
        }
        return daoSession;
    }
}
