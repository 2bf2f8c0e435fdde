/*
 * Each DAO gets its own clone of the config handed in by the caller. The identity scope is set up
 * on that clone, so it belongs to this session alone. Both DAOs are then built against this
 * session and registered by their entity class.
 */
package com.lorrotro.sweetchat.dao;

import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.model.PushMsgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The greenDAO session over the app database: the DAOs of Mp3Model and PushMsgModel. The
 * inherited insertOrReplace/queryBuilder(Class) pick the DAO by entity class.
 */
public class DaoSession extends AbstractDaoSession {

    private final Mp3ModelDao mp3ModelDao;
    private final PushMsgModelDao pushMsgModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the shared config in the map. If a DAO
        // class is not in the map, get returns null and the clone call throws.
        DaoConfig mp3ModelDaoConfig = daoConfigMap.get(Mp3ModelDao.class).clone();
        mp3ModelDaoConfig.initIdentityScope(type);
        DaoConfig pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        mp3ModelDao = new Mp3ModelDao(mp3ModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);

        // Without registering, the inherited class-keyed methods find no DAO for the entity.
        registerDao(Mp3Model.class, mp3ModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
    }

    /**
     * PushMsgModelDao has no getter here; reach it through its registered entity class.
     */
    public Mp3ModelDao getMp3ModelDao() {
        return mp3ModelDao;
    }
}
