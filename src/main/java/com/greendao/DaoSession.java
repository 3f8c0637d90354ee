/*
 * Holds one DAO per table for a session. Each DaoConfig from DaoMaster's map is cloned and given
 * its own identity scope, so cached entities are not shared between sessions. The DAOs are
 * registered by entity class so AbstractDaoSession's generic calls can find them, and clear
 * empties both caches.
 */
package com.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.mivevo.xinjiyuan.llxbhutil.entity.db.BrowsingHistoryTable;
import com.mivevo.xinjiyuan.llxbhutil.entity.db.UserAttentionTable;

import com.greendao.BrowsingHistoryTableDao;
import com.greendao.UserAttentionTableDao;

// Written in the form greenDAO 3.3.0's generator gives; there is no generator step in this build.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig browsingHistoryTableDaoConfig;
    private final DaoConfig userAttentionTableDaoConfig;

    private final BrowsingHistoryTableDao browsingHistoryTableDao;
    private final UserAttentionTableDao userAttentionTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope so the identity cache belongs to this session only, and
        // the map entry DaoMaster holds stays unchanged.
        browsingHistoryTableDaoConfig = daoConfigMap.get(BrowsingHistoryTableDao.class).clone();
        browsingHistoryTableDaoConfig.initIdentityScope(type);

        userAttentionTableDaoConfig = daoConfigMap.get(UserAttentionTableDao.class).clone();
        userAttentionTableDaoConfig.initIdentityScope(type);

        browsingHistoryTableDao = new BrowsingHistoryTableDao(browsingHistoryTableDaoConfig, this);
        userAttentionTableDao = new UserAttentionTableDao(userAttentionTableDaoConfig, this);

        // Keyed by entity class, which is how the session's generic insert and load calls pick the
        // right DAO.
        registerDao(BrowsingHistoryTable.class, browsingHistoryTableDao);
        registerDao(UserAttentionTable.class, userAttentionTableDao);
    }
    
    public void clear() {
        // Drops only the cached entity objects; rows in the database are not touched.
        browsingHistoryTableDaoConfig.clearIdentityScope();
        userAttentionTableDaoConfig.clearIdentityScope();
    }

    public BrowsingHistoryTableDao getBrowsingHistoryTableDao() {
        return browsingHistoryTableDao;
    }

    public UserAttentionTableDao getUserAttentionTableDao() {
        return userAttentionTableDao;
    }

}
