/*
 * Maps MessageChatListBean objects to rows of the SQLite table message_chatlist_table, keyed by
 * the text column _ID that holds the bean's message id. Properties fixes the column order, and
 * createTable and dropTable hold the matching DDL. The two bindValues overloads write a bean's
 * fields into statements in that order, and the readEntity methods read a cursor row back in the
 * same order. attachEntity links beans to the DaoSession given to the constructor. A column change
 * must be made at the same position in Properties, the DDL, both bindValues, both readEntity
 * methods and the bean.
 */
package com.cydero.app.messagelibs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cydero.app.messagelibs.db.bean.MessageChatListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "message_chatlist_table".
*/
public class MessageChatListBeanDao extends AbstractDao<MessageChatListBean, String> {

    /**
     * Must match the quoted name written literally into createTable and dropTable, since those
     * build their SQL without this constant.
     */
    public static final String TABLENAME = "message_chatlist_table";

    /**
     * Properties of entity MessageChatListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the ordinal, the column's position in the row: cursor reads use
         * offset plus the ordinal and statement binds use the ordinal plus one, so Type at ordinal
         * 0 binds to parameter 1.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        /**
         * The only property flagged as primary key, so _ID is the table key and the DAO's key type
         * is String; it sits at ordinal 1, which is why readKey reads offset + 1.
         */
        public final static Property _id = new Property(1, String.class, "_id", true, "_ID");
        public final static Property _id_phone = new Property(2, String.class, "_id_phone", false, "_ID_PHONE");
        /**
         * Property objId, column OBJ_ID; the bean exposes it as its conversation key.
         */
        public final static Property ObjId = new Property(3, String.class, "objId", false, "OBJ_ID");
        public final static Property News_type = new Property(4, int.class, "news_type", false, "NEWS_TYPE");
        public final static Property Receiver_uid = new Property(5, int.class, "receiver_uid", false, "RECEIVER_UID");
        public final static Property Receiver_nickname = new Property(6, String.class, "receiver_nickname", false, "RECEIVER_NICKNAME");
        public final static Property Receiver_headimage = new Property(7, String.class, "receiver_headimage", false, "RECEIVER_HEADIMAGE");
        public final static Property Send_uid = new Property(8, int.class, "send_uid", false, "SEND_UID");
        public final static Property Send_nickname = new Property(9, String.class, "send_nickname", false, "SEND_NICKNAME");
        public final static Property Send_headimage = new Property(10, String.class, "send_headimage", false, "SEND_HEADIMAGE");
        /**
         * Declared boolean but stored as INTEGER: bindValues writes 1 or 0, and readEntity treats
         * any nonzero value as true.
         */
        public final static Property Is_all = new Property(11, boolean.class, "is_all", false, "IS_ALL");
        public final static Property Content = new Property(12, String.class, "content", false, "CONTENT");
        public final static Property F_processing = new Property(13, String.class, "f_processing", false, "F_PROCESSING");
        public final static Property Is_image = new Property(14, boolean.class, "is_image", false, "IS_IMAGE");
        public final static Property Image_state = new Property(15, int.class, "image_state", false, "IMAGE_STATE");
        public final static Property Image_url = new Property(16, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Image_width = new Property(17, int.class, "image_width", false, "IMAGE_WIDTH");
        public final static Property Image_height = new Property(18, int.class, "image_height", false, "IMAGE_HEIGHT");
        public final static Property Local_url = new Property(19, String.class, "local_url", false, "LOCAL_URL");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(21, String.class, "url", false, "URL");
        public final static Property Web_url = new Property(22, String.class, "web_url", false, "WEB_URL");
        /**
         * The three time columns hold 64-bit longs, while the int properties also use INTEGER
         * columns but are read back with getInt.
         */
        public final static Property Ctime = new Property(23, long.class, "ctime", false, "CTIME");
        public final static Property Act_stime = new Property(24, long.class, "act_stime", false, "ACT_STIME");
        public final static Property Act_etime = new Property(25, long.class, "act_etime", false, "ACT_ETIME");
        public final static Property Anchor_id = new Property(26, int.class, "anchor_id", false, "ANCHOR_ID");
        public final static Property Fid = new Property(27, String.class, "fid", false, "FID");
        public final static Property Activate = new Property(28, int.class, "activate", false, "ACTIVATE");
        public final static Property Comment = new Property(29, String.class, "comment", false, "COMMENT");
        public final static Property Video_id = new Property(30, int.class, "video_id", false, "VIDEO_ID");
        public final static Property Weibo_id = new Property(31, int.class, "weibo_id", false, "WEIBO_ID");
        public final static Property CurUserId = new Property(32, int.class, "curUserId", false, "CUR_USER_ID");
        /**
         * FIELD1 to FIELD3 are nullable text columns that the bean exposes as its first, second
         * and third extra.
         */
        public final static Property Field1 = new Property(33, String.class, "field1", false, "FIELD1");
        public final static Property Field2 = new Property(34, String.class, "field2", false, "FIELD2");
        public final static Property Field3 = new Property(35, String.class, "field3", false, "FIELD3");
    }

    /**
     * Session given at construction; attachEntity hands it to each bean this DAO attaches.
     */
    private DaoSession session;


    /**
     * The base constructor takes the table and column metadata from config; the session is also
     * kept here so attachEntity can reach it.
     */
    public MessageChatListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so the statement does nothing when the table exists; false
        // makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are INTEGER NOT NULL, and text columns allow NULL except
        // _ID, the NOT NULL primary key; this order must follow the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"message_chatlist_table\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: _id
                "\"_ID_PHONE\" TEXT," + // 2: _id_phone
                "\"OBJ_ID\" TEXT," + // 3: objId
                "\"NEWS_TYPE\" INTEGER NOT NULL ," + // 4: news_type
                "\"RECEIVER_UID\" INTEGER NOT NULL ," + // 5: receiver_uid
                "\"RECEIVER_NICKNAME\" TEXT," + // 6: receiver_nickname
                "\"RECEIVER_HEADIMAGE\" TEXT," + // 7: receiver_headimage
                "\"SEND_UID\" INTEGER NOT NULL ," + // 8: send_uid
                "\"SEND_NICKNAME\" TEXT," + // 9: send_nickname
                "\"SEND_HEADIMAGE\" TEXT," + // 10: send_headimage
                "\"IS_ALL\" INTEGER NOT NULL ," + // 11: is_all
                "\"CONTENT\" TEXT," + // 12: content
                "\"F_PROCESSING\" TEXT," + // 13: f_processing
                "\"IS_IMAGE\" INTEGER NOT NULL ," + // 14: is_image
                "\"IMAGE_STATE\" INTEGER NOT NULL ," + // 15: image_state
                "\"IMAGE_URL\" TEXT," + // 16: image_url
                "\"IMAGE_WIDTH\" INTEGER NOT NULL ," + // 17: image_width
                "\"IMAGE_HEIGHT\" INTEGER NOT NULL ," + // 18: image_height
                "\"LOCAL_URL\" TEXT," + // 19: local_url
                "\"TITLE\" TEXT," + // 20: title
                "\"URL\" TEXT," + // 21: url
                "\"WEB_URL\" TEXT," + // 22: web_url
                "\"CTIME\" INTEGER NOT NULL ," + // 23: ctime
                "\"ACT_STIME\" INTEGER NOT NULL ," + // 24: act_stime
                "\"ACT_ETIME\" INTEGER NOT NULL ," + // 25: act_etime
                "\"ANCHOR_ID\" INTEGER NOT NULL ," + // 26: anchor_id
                "\"FID\" TEXT," + // 27: fid
                "\"ACTIVATE\" INTEGER NOT NULL ," + // 28: activate
                "\"COMMENT\" TEXT," + // 29: comment
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 30: video_id
                "\"WEIBO_ID\" INTEGER NOT NULL ," + // 31: weibo_id
                "\"CUR_USER_ID\" INTEGER NOT NULL ," + // 32: curUserId
                "\"FIELD1\" TEXT," + // 33: field1
                "\"FIELD2\" TEXT," + // 34: field2
                "\"FIELD3\" TEXT);"); // 35: field3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op, which DevOpenHelper's upgrade path
        // relies on when it drops both tables.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message_chatlist_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database wrapper; parameter n takes the property with
     * ordinal n - 1, so the 36 properties occupy parameters 1 to 36.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageChatListBean entity) {
        // A statement can be executed again for further beans, so clearing first makes each
        // parameter skipped by a null check below bind as SQL NULL instead of keeping the previous
        // bean's value.
        stmt.clearBindings();
        // Primitive fields bind without a null check because their columns are NOT NULL and a
        // primitive always has a value.
        stmt.bindLong(1, entity.getType());
 
        // A null message id leaves parameter 2 unbound, so NULL reaches the NOT NULL primary key
        // column and SQLite rejects the row.
        String _id = entity.getMessageId();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String _id_phone = entity.getPhoneId();
        if (_id_phone != null) {
            stmt.bindString(3, _id_phone);
        }
 
        String objId = entity.getConversationKey();
        if (objId != null) {
            stmt.bindString(4, objId);
        }
        stmt.bindLong(5, entity.getNewsType());
        stmt.bindLong(6, entity.getReceiverUid());
 
        String receiver_nickname = entity.getReceiverNickname();
        if (receiver_nickname != null) {
            stmt.bindString(7, receiver_nickname);
        }
 
        String receiver_headimage = entity.getReceiverHeadImage();
        if (receiver_headimage != null) {
            stmt.bindString(8, receiver_headimage);
        }
        stmt.bindLong(9, entity.getSendUid());
 
        String send_nickname = entity.getSendNickname();
        if (send_nickname != null) {
            stmt.bindString(10, send_nickname);
        }
 
        String send_headimage = entity.getSendHeadImage();
        if (send_headimage != null) {
            stmt.bindString(11, send_headimage);
        }
        // true binds 1L and false binds 0L into IS_ALL.
        stmt.bindLong(12, entity.isAll() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String f_processing = entity.getProcessing();
        if (f_processing != null) {
            stmt.bindString(14, f_processing);
        }
        stmt.bindLong(15, entity.isImage() ? 1L: 0L);
        // Parameter 16 is the IMAGE_STATE column at ordinal 15; it carries getUnreadCount(), and
        // both readEntity methods return that column to the unread count.
        stmt.bindLong(16, entity.getUnreadCount());
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(17, image_url);
        }
        stmt.bindLong(18, entity.getImageWidth());
        stmt.bindLong(19, entity.getImageHeight());
 
        String local_url = entity.getLocalImageUrl();
        if (local_url != null) {
            stmt.bindString(20, local_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(22, url);
        }
 
        String web_url = entity.getWebUrl();
        if (web_url != null) {
            stmt.bindString(23, web_url);
        }
        // The three time values are longs and bind without narrowing; the surrounding int getters
        // widen to long.
        stmt.bindLong(24, entity.getCreateTime());
        stmt.bindLong(25, entity.getActStartTime());
        stmt.bindLong(26, entity.getActEndTime());
        stmt.bindLong(27, entity.getAnchorId());
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(28, fid);
        }
        stmt.bindLong(29, entity.getActivate());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(30, comment);
        }
        stmt.bindLong(31, entity.getVideoId());
        stmt.bindLong(32, entity.getWeiboId());
        // getMyUid() feeds CUR_USER_ID, the curUserId property at ordinal 32.
        stmt.bindLong(33, entity.getMyUid());
 
        String field1 = entity.getFirstExtra();
        if (field1 != null) {
            stmt.bindString(34, field1);
        }
 
        String field2 = entity.getSecondExtra();
        if (field2 != null) {
            stmt.bindString(35, field2);
        }
 
        // The last text column, FIELD3, takes parameter 36, the highest index in the row.
        String field3 = entity.getThirdExtra();
        if (field3 != null) {
            stmt.bindString(36, field3);
        }
    }

    /**
     * Same bindings for callers holding a raw Android SQLiteStatement; the two bodies must stay
     * identical, or rows written through one path would read back differently from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageChatListBean entity) {
        // Skipped nullable columns must end up NULL here too, not a prior bean's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
 
        String _id = entity.getMessageId();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String _id_phone = entity.getPhoneId();
        if (_id_phone != null) {
            stmt.bindString(3, _id_phone);
        }
 
        String objId = entity.getConversationKey();
        if (objId != null) {
            stmt.bindString(4, objId);
        }
        stmt.bindLong(5, entity.getNewsType());
        stmt.bindLong(6, entity.getReceiverUid());
 
        String receiver_nickname = entity.getReceiverNickname();
        if (receiver_nickname != null) {
            stmt.bindString(7, receiver_nickname);
        }
 
        String receiver_headimage = entity.getReceiverHeadImage();
        if (receiver_headimage != null) {
            stmt.bindString(8, receiver_headimage);
        }
        stmt.bindLong(9, entity.getSendUid());
 
        String send_nickname = entity.getSendNickname();
        if (send_nickname != null) {
            stmt.bindString(10, send_nickname);
        }
 
        String send_headimage = entity.getSendHeadImage();
        if (send_headimage != null) {
            stmt.bindString(11, send_headimage);
        }
        stmt.bindLong(12, entity.isAll() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String f_processing = entity.getProcessing();
        if (f_processing != null) {
            stmt.bindString(14, f_processing);
        }
        stmt.bindLong(15, entity.isImage() ? 1L: 0L);
        stmt.bindLong(16, entity.getUnreadCount());
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(17, image_url);
        }
        stmt.bindLong(18, entity.getImageWidth());
        stmt.bindLong(19, entity.getImageHeight());
 
        String local_url = entity.getLocalImageUrl();
        if (local_url != null) {
            stmt.bindString(20, local_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(22, url);
        }
 
        String web_url = entity.getWebUrl();
        if (web_url != null) {
            stmt.bindString(23, web_url);
        }
        stmt.bindLong(24, entity.getCreateTime());
        stmt.bindLong(25, entity.getActStartTime());
        stmt.bindLong(26, entity.getActEndTime());
        stmt.bindLong(27, entity.getAnchorId());
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(28, fid);
        }
        stmt.bindLong(29, entity.getActivate());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(30, comment);
        }
        stmt.bindLong(31, entity.getVideoId());
        stmt.bindLong(32, entity.getWeiboId());
        stmt.bindLong(33, entity.getMyUid());
 
        String field1 = entity.getFirstExtra();
        if (field1 != null) {
            stmt.bindString(34, field1);
        }
 
        String field2 = entity.getSecondExtra();
        if (field2 != null) {
            stmt.bindString(35, field2);
        }
 
        String field3 = entity.getThirdExtra();
        if (field3 != null) {
            stmt.bindString(36, field3);
        }
    }

    /**
     * The base class does its own attaching first; the bean then receives the session stored in
     * this DAO.
     */
    @Override
    protected final void attachEntity(MessageChatListBean entity) {
        super.attachEntity(entity);
        // Gives the bean a reference to the DaoSession this DAO belongs to.
        entity.attachSession(session);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column: with offset 0 the key comes from column 1, and a NULL there
        // yields null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MessageChatListBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so with offset 5 the key is
        // read from column 6. Arguments follow the column order of the bean's all-arguments
        // constructor, nullable text maps NULL to null, and getShort(...) != 0 makes any nonzero
        // flag true.
        MessageChatListBean entity = new MessageChatListBean( //
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // _id_phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // objId
            cursor.getInt(offset + 4), // news_type
            cursor.getInt(offset + 5), // receiver_uid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // receiver_nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // receiver_headimage
            cursor.getInt(offset + 8), // send_uid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // send_nickname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // send_headimage
            cursor.getShort(offset + 11) != 0, // is_all
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // f_processing
            cursor.getShort(offset + 14) != 0, // is_image
            cursor.getInt(offset + 15), // image_state
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // image_url
            cursor.getInt(offset + 17), // image_width
            cursor.getInt(offset + 18), // image_height
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // local_url
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // url
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // web_url
            cursor.getLong(offset + 23), // ctime
            cursor.getLong(offset + 24), // act_stime
            cursor.getLong(offset + 25), // act_etime
            cursor.getInt(offset + 26), // anchor_id
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fid
            cursor.getInt(offset + 28), // activate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // comment
            cursor.getInt(offset + 30), // video_id
            cursor.getInt(offset + 31), // weibo_id
            cursor.getInt(offset + 32), // curUserId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // field1
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // field2
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // field3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageChatListBean entity, int offset) {
        // Overwrites an existing bean in place with the same offsets and null handling as the
        // constructor path; every field is set, so nothing from the bean's previous state
        // survives.
        entity.setType(cursor.getInt(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConversationKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNewsType(cursor.getInt(offset + 4));
        entity.setReceiverUid(cursor.getInt(offset + 5));
        entity.setReceiverNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverHeadImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSendUid(cursor.getInt(offset + 8));
        entity.setSendNickname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendHeadImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAll(cursor.getShort(offset + 11) != 0);
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProcessing(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImage(cursor.getShort(offset + 14) != 0);
        // Column 15, IMAGE_STATE, goes back into the unread count, which is where bindValues took
        // it from.
        entity.setUnreadCount(cursor.getInt(offset + 15));
        entity.setImageUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImageWidth(cursor.getInt(offset + 17));
        entity.setImageHeight(cursor.getInt(offset + 18));
        entity.setLocalImageUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWebUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreateTime(cursor.getLong(offset + 23));
        entity.setActStartTime(cursor.getLong(offset + 24));
        entity.setActEndTime(cursor.getLong(offset + 25));
        entity.setAnchorId(cursor.getInt(offset + 26));
        entity.setFid(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setActivate(cursor.getInt(offset + 28));
        entity.setComment(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setVideoId(cursor.getInt(offset + 30));
        entity.setWeiboId(cursor.getInt(offset + 31));
        entity.setMyUid(cursor.getInt(offset + 32));
        entity.setFirstExtra(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSecondExtra(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setThirdExtra(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MessageChatListBean entity, long rowId) {
        // The key is the message id the bean already carries, so the rowId the insert produced is
        // not used and the bean is left as it was.
        return entity.getMessageId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MessageChatListBean entity) {
        // A null bean yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageChatListBean entity) {
        // Unlike getKey this calls a method on the bean, so the bean must not be null; a bean
        // without a message id counts as having no key.
        return entity.getMessageId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true for every bean of this type, with no per-bean condition.
        return true;
    }
    
}
