package com.cydero.app.messagelibs.db.table;

import android.text.TextUtils;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.table.BaseTable;
import com.cydero.app.messagelibs.db.GreenDaoMessageHelper;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.greendao.gen.MessageChatListBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Chat rows of the conversations, keyed by message id. A row belongs to its conversation through
 * the OBJ_ID column (the calculate obj id); a row still being sent is found by its phone id, and
 * its send state is kept in the IMAGE_STATE column.
 */
public class MessageChatListTable extends BaseTable {

    private static volatile MessageChatListTable instance;

    @Override
    protected AbstractDao getDao() {
        return getMessageChatListBeanDao();
    }

    public static MessageChatListTable getInstance() {
        if (instance == null) {
            synchronized (MessageChatListTable.class) {
                if (instance == null) {
                    instance = new MessageChatListTable();
                }
            }
        }
        return instance;
    }

    private MessageChatListTable() {
        super();
    }

    protected MessageChatListBeanDao getMessageChatListBeanDao() {
        return GreenDaoMessageHelper.getDaoSession().getMessageChatListBeanDao();
    }

    /**
     * The newest limit rows of the conversation, older than lastTime when it is above 0, newest
     * first as the chat's reverse list shows them (index 0 at the bottom).
     */
    public List<MessageChatListBean> queryMessages(String calculateObjId, long lastTime, int limit) {
        List<MessageChatListBean> list = new ArrayList<>();
        try {
            if (lastTime > 0) {
                list.addAll(getMessageChatListBeanDao().queryBuilder()
                        .where(MessageChatListBeanDao.Properties.ObjId.eq(calculateObjId),
                                MessageChatListBeanDao.Properties.Ctime.lt(lastTime))
                        .orderDesc(MessageChatListBeanDao.Properties.Ctime)
                        .limit(limit)
                        .list());
            } else {
                list.addAll(getMessageChatListBeanDao().queryBuilder()
                        .where(MessageChatListBeanDao.Properties.ObjId.eq(calculateObjId))
                        .orderDesc(MessageChatListBeanDao.Properties.Ctime)
                        .limit(limit)
                        .list());
            }
            // The display text is not stored: a row the session no longer holds is read back
            // without it, so it is built again from the content.
            for (MessageChatListBean bean : list) {
                if (bean.getSpannableText() == null && !TextUtils.isEmpty(bean.getContent())) {
                    bean.setSpannableText(Go.libsDispatcher().buildClickableText(DobyApp.app(), null, bean.getContent()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The row with this phone id, or a new empty bean (no message id) when there is none.
     */
    public MessageChatListBean queryByPhoneId(String phoneId) {
        try {
            List<MessageChatListBean> list = getMessageChatListBeanDao().queryBuilder()
                    .where(MessageChatListBeanDao.Properties._id_phone.eq(phoneId))
                    .limit(1)
                    .list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MessageChatListBean();
    }

    /**
     * The row with this message id, or null.
     */
    public MessageChatListBean queryByConversationKey(String messageId) {
        try {
            return getMessageChatListBeanDao().load(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the send state of the row with this phone id.
     */
    public void updateStatus(String phoneId, int status) {
        MessageChatListBean bean = queryByPhoneId(phoneId);
        if (bean.getMessageId() != null) {
            bean.setUnreadCount(status);
            save(bean);
        }
    }

    /**
     * Stores the answer to a family join request on the request's row.
     */
    public void updateFamilyState(String messageId, int activate, String processing) {
        MessageChatListBean bean = queryByConversationKey(messageId);
        if (bean != null) {
            bean.setActivate(activate);
            bean.setProcessing(processing);
            save(bean);
        }
    }

    /**
     * The session keeps the rows it holds (with their display text), so the chat's other bubbles
     * stay drawn after a sent row is replaced by the server's.
     */
    public void deleteByPhoneId(String phoneId) {
        try {
            getMessageChatListBeanDao().queryBuilder()
                    .where(MessageChatListBeanDao.Properties._id_phone.eq(phoneId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByCalculateObjId(String calculateObjId) {
        try {
            getMessageChatListBeanDao().queryBuilder()
                    .where(MessageChatListBeanDao.Properties.ObjId.eq(calculateObjId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getMessageChatListBeanDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByCalculateObjIds(List<String> calculateObjIds) {
        try {
            getMessageChatListBeanDao().queryBuilder()
                    .where(MessageChatListBeanDao.Properties.ObjId.in(calculateObjIds))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getMessageChatListBeanDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
