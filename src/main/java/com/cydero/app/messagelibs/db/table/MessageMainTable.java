package com.cydero.app.messagelibs.db.table;

import com.welraro.android.sdk.table.BaseTable;
import com.cydero.app.messagelibs.db.GreenDaoMessageHelper;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.app.messagelibs.greendao.gen.MessageMainBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Main rows of the message centre, one per conversation, keyed by the conversation's id (the
 * calculate obj id). Rows belong to the user in their uid column; lists are newest first.
 */
public class MessageMainTable extends BaseTable {

    private static volatile MessageMainTable instance;

    @Override
    protected AbstractDao getDao() {
        return getMessageMainBeanDao();
    }

    public static MessageMainTable getInstance() {
        if (instance == null) {
            synchronized (MessageMainTable.class) {
                if (instance == null) {
                    instance = new MessageMainTable();
                }
            }
        }
        return instance;
    }

    private MessageMainTable() {
        super();
    }

    protected MessageMainBeanDao getMessageMainBeanDao() {
        return GreenDaoMessageHelper.getDaoSession().getMessageMainBeanDao();
    }

    /**
     * Rows of the user with one of the given types, newest first, limit rows from offset.
     */
    public List<MessageMainBean> queryByPage(int uid, int offset, int limit, Object... types) {
        try {
            return getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.Uid.eq(String.valueOf(uid)),
                            MessageMainBeanDao.Properties.Type.in(types))
                    .orderDesc(MessageMainBeanDao.Properties.NewMessageTime)
                    .offset(offset)
                    .limit(limit)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Rows of the user with one of the given types that are newer than lastTime; 0 gives all of
     * them. Newest first.
     */
    public List<MessageMainBean> queryByTime(int uid, long lastTime, Object[] types) {
        try {
            return getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.Uid.eq(String.valueOf(uid)),
                            MessageMainBeanDao.Properties.Type.in(types),
                            MessageMainBeanDao.Properties.NewMessageTime.gt(lastTime))
                    .orderDesc(MessageMainBeanDao.Properties.NewMessageTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<MessageMainBean> queryByType(int uid, Integer type) {
        try {
            return getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.Uid.eq(String.valueOf(uid)),
                            MessageMainBeanDao.Properties.Type.eq(type))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Rows of the type whatever user they belong to.
     */
    public List<MessageMainBean> queryAllByType(Integer type) {
        try {
            return getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.Type.eq(type))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The row of the conversation, or null.
     */
    public MessageMainBean queryById(String messageId) {
        try {
            return getMessageMainBeanDao().load(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasMessages(int uid) {
        try {
            return getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.Uid.eq(String.valueOf(uid)))
                    .count() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void updateCalculate(String messageId, int calculate) {
        MessageMainBean bean = queryById(messageId);
        if (bean != null) {
            bean.setCalculate(calculate);
            save(bean);
        }
    }

    /**
     * Deletes the rows of the related user (friend conversations keep one row per friend).
     */
    public void deleteByRelatedId(long relevUid) {
        try {
            getMessageMainBeanDao().queryBuilder()
                    .where(MessageMainBeanDao.Properties.RelevUid.eq(relevUid))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getMessageMainBeanDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByCalculateObjId(String calculateObjId) {
        try {
            getMessageMainBeanDao().deleteByKey(calculateObjId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
