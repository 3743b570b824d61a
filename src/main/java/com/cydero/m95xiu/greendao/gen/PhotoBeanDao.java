/*
 * Maps PhotoBean objects to rows of the PHOTO_BEAN table for greenDAO. Properties fixes each
 * field's ordinal and column name, createTable and dropTable run the matching SQL, the bindValues
 * pair writes an entity into statement slots 1 to 7, and the readEntity pair reads cursor columns
 * back in that same order. The key is photoId in column _id, assigned by SQLite on insert and
 * copied back by updateKeyAfterInsert. Ordinals, CREATE column order, bind indexes and cursor
 * offsets must all stay aligned.
 */
package com.cydero.m95xiu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cydero.m95xiu.db.bean.PhotoBean;

/**
 * DAO for table "PHOTO_BEAN".
 */
public class PhotoBeanDao extends AbstractDao<PhotoBean, Long> {

    public static final String TABLENAME = "PHOTO_BEAN";

    /**
     * Properties of entity PhotoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the _id column makes photoId the primary key; the other six properties
         * are TEXT columns at ordinals 1 to 6.
         */
        public final static Property PhotoId = new Property(0, Long.class, "photoId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property ThumbUrl = new Property(3, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property LocalPath = new Property(4, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property RemotePath = new Property(5, String.class, "remotePath", false, "REMOTE_PATH");
        public final static Property Md5 = new Property(6, String.class, "md5", false, "MD5");
    }

    /**
     * Used only by attachEntity; it stays null when the DAO is built with the config-only
     * constructor, so entities attached then get a null session.
     */
    private DaoSession daoSession;


    public PhotoBeanDao(DaoConfig config) {
        super(config);
    }

    public PhotoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS and does nothing
        // to an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out rising ids that are not reused after deletes; no
        // column is NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: photoId
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"THUMB_URL\" TEXT," + // 3: thumbUrl
                "\"LOCAL_PATH\" TEXT," + // 4: localPath
                "\"REMOTE_PATH\" TEXT," + // 5: remotePath
                "\"MD5\" TEXT);"); // 6: md5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoBean entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value in any slot skipped below; cleared slots are written as NULL.
        stmt.clearBindings();

        // A null photoId leaves slot 1 NULL, so SQLite assigns the next id on insert.
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            // Bind slots are 1-based, one above the Properties ordinal: photoId (ordinal 0) goes
            // to slot 1, md5 (ordinal 6) to slot 7.
            stmt.bindLong(1, photoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(4, thumbUrl);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }

        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(6, remotePath);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoBean entity) {
        stmt.clearBindings();

        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(4, thumbUrl);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }

        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(6, remotePath);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
    }

    @Override
    protected final void attachEntity(PhotoBean entity) {
        // Lets the superclass register the entity first, then hands it this DAO's session.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column when this entity's columns follow others in a row; with
        // offset 0, _id is column 0 and md5 column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhotoBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that NULL columns become null fields rather
        // than the cursor's default values.
        PhotoBean entity = new PhotoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // photoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remotePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // md5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhotoBean entity, int offset) {
        // Refills an existing entity in place; every field is overwritten, with null where the
        // column is NULL.
        entity.setPhotoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemotePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(PhotoBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity so later updates and deletes can find it;
        // for an INTEGER PRIMARY KEY table, rowId equals _id.
        entity.setPhotoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPhotoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoBean entity) {
        // True only once an id exists, that is after insert or load; a new bean with a null
        // photoId has no key.
        return entity.getPhotoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update calls on these entities.
        return true;
    }

}
