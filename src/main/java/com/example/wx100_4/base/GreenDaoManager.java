package com.example.wx100_4.base;

import com.example.wx100_4.activity.MyApplication;
import com.example.wxfour.greendao.db.DaoMaster;
import com.example.wxfour.greendao.db.DaoSession;

/**
 * Holds the one greenDAO session of the app's chat database. initDb opens it at the app's start.
 */
public class GreenDaoManager {
    private static GreenDaoManager mInstance;
    private DaoSession mDaoSession;

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public void initDb() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wxfour.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
