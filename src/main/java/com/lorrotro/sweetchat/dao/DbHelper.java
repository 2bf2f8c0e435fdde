package com.lorrotro.sweetchat.dao;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the app's one greenDAO session over the local database "sweetchat.db" (background music
 * list and stored system messages). The database is opened on first use, with the application
 * context.
 */
public class DbHelper {

    private static final String DB_NAME = "sweetchat.db";

    private static volatile DbHelper instance;

    private DaoSession mDaoSession;

    private DbHelper() {
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getmDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(Utils.getApp(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
