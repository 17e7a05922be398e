/*
 * Session that owns one NewChatMsgDao, built from the config that DaoMaster registered. It
 * registers that DAO so the session's generic calls for NewChatMsg go through it.
 */
package com.example.wxfour.greendao.db;

import com.example.wx100_4.base.NewChatMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session's DAOs, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newChatMsgDaoConfig;

    private final NewChatMsgDao newChatMsgDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session has its own identity scope; the map must hold NewChatMsgDao's
        // entry, or get returns null.
        newChatMsgDaoConfig = daoConfigMap.get(NewChatMsgDao.class).clone();
        newChatMsgDaoConfig.initIdentityScope(type);

        newChatMsgDao = new NewChatMsgDao(newChatMsgDaoConfig, this);

        registerDao(NewChatMsg.class, newChatMsgDao);
    }

    public NewChatMsgDao getNewChatMsgDao() {
        return newChatMsgDao;
    }
}
