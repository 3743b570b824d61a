/*
 * Gives each session its own copies of the two DAO configs, each with an identity scope of the
 * requested type. It builds one DAO per table on those configs and registers each DAO under its
 * entity class, so generic session calls can find it. The getters return the same two DAO
 * instances for the whole life of the session.
 */
package com.cydero.app.messagelibs.greendao.gen;

import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final MessageChatListBeanDao messageChatListBeanDao;
    private final DaoConfig messageChatListBeanDaoConfig;
    private final DaoConfig messageMainBeanDaoConfig;
    private final MessageMainBeanDao messageMainBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same DaoMaster map; the configs must exist before the DAOs below, which take them as
        // constructor arguments.
        messageChatListBeanDaoConfig = daoConfigMap.get(MessageChatListBeanDao.class).clone();
        messageChatListBeanDaoConfig.initIdentityScope(type);

        messageMainBeanDaoConfig = daoConfigMap.get(MessageMainBeanDao.class).clone();
        messageMainBeanDaoConfig.initIdentityScope(type);


        messageChatListBeanDao = new MessageChatListBeanDao(messageChatListBeanDaoConfig, this);

        messageMainBeanDao = new MessageMainBeanDao(messageMainBeanDaoConfig,this);

        registerDao(MessageChatListBean.class, messageChatListBeanDao);
        registerDao(MessageMainBean.class,messageMainBeanDao);
    }

    public MessageChatListBeanDao getMessageChatListBeanDao() {
        return messageChatListBeanDao;
    }

    public MessageMainBeanDao getMessageMainBeanDao() {
        return messageMainBeanDao;
    }
}
