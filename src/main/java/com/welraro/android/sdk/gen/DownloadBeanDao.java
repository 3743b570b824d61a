/*
 * Maps DownloadBean objects to rows of download_table for greenDAO. It defines the table's DDL,
 * writes an entity's fields into a prepared statement by column position, and rebuilds or refills
 * entities from a cursor in the same column order. The key is a nullable Long backed by an
 * AUTOINCREMENT rowid and is written back after insert. The two bindValues overloads serve
 * greenDAO's Database wrapper and the raw SQLiteStatement, and every attached entity receives this
 * DAO's session.
 */
package com.welraro.android.sdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welraro.android.sdk.db.bean.DownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadBeanDao extends AbstractDao<DownloadBean, Long> {

    public static final String TABLENAME = "download_table";

    /**
     * Column metadata for query building: the first argument is the cursor offset, matching the
     * order in createTable and readEntity, and the last is the SQL column name; only Id is the
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, int.class, "gameId", false, "GAME_ID");
        public final static Property TotalSize = new Property(2, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property HasRead = new Property(3, long.class, "hasRead", false, "HAS_READ");
        public final static Property Progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property DownloadUrl = new Property(7, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property GameName = new Property(8, String.class, "gameName", false, "GAME_NAME");
        public final static Property ImgUrl = new Property(9, String.class, "imgUrl", false, "IMG_URL");
        public final static Property IsNotify = new Property(10, boolean.class, "isNotify", false, "IS_NOTIFY");
        public final static Property IsProgress = new Property(11, boolean.class, "isProgress", false, "IS_PROGRESS");
        public final static Property IsAutoInstall = new Property(12, boolean.class, "isAutoInstall", false, "IS_AUTO_INSTALL");
    }

    /**
     * Kept so attachEntity can hand it to each entity this DAO attaches.
     */
    private DaoSession daoSession;


    public DownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE that fails if the table already exists; onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id aliases the rowid, so a NULL id on insert gets a fresh value, and AUTOINCREMENT
        // never reuses one. Booleans are INTEGER NOT NULL holding 0 or 1, and the four TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"download_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"GAME_ID\" INTEGER NOT NULL ," +
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," +
                "\"HAS_READ\" INTEGER NOT NULL ," +
                "\"PROGRESS\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"FILE_PATH\" TEXT," +
                "\"DOWNLOAD_URL\" TEXT," +
                "\"GAME_NAME\" TEXT," +
                "\"IMG_URL\" TEXT," +
                "\"IS_NOTIFY\" INTEGER NOT NULL ," +
                "\"IS_PROGRESS\" INTEGER NOT NULL ," +
                "\"IS_AUTO_INSTALL\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns the drop into a no-op for a missing table, which DevOpenHelper's upgrade
        // path relies on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadBean entity) {
        // Statements are reused and SQLite keeps bindings between executions; clearing resets
        // every position to NULL so a skipped field cannot inherit the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getPrimaryKey();
        // A null key leaves position 1 NULL, so SQLite assigns the rowid, which
        // updateKeyAfterInsert then stores on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions are 1-based in createTable order: versionCode goes to GAME_ID, curSize to
        // TOTAL_SIZE, totalSize to HAS_READ, downloadType to PROGRESS and downloadStatus to
        // STATUS. readEntity reads those columns back into the same setters.
        stmt.bindLong(2, entity.getVersionCode());
        stmt.bindLong(3, entity.getCurSize());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getDownloadType());
        stmt.bindLong(6, entity.getDownloadStatus());

        // Strings bind only when non-null; skipped positions stay NULL, and readEntity turns NULL
        // back into null.
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(7, downloadUrl);
        }

        String zipName = entity.getZipName();
        if (zipName != null) {
            stmt.bindString(8, zipName);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(9, savePath);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(10, md5);
        }

        // Stored as 1 or 0 to fit the INTEGER NOT NULL columns; reading treats any non-zero value
        // as true.
        stmt.bindLong(11, entity.isAutoStart() ? 1L : 0L);
        stmt.bindLong(12, entity.isWifiOnly() ? 1L : 0L);
        stmt.bindLong(13, entity.isDeleteOnFinish() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadBean entity) {
        stmt.clearBindings();

        Long id = entity.getPrimaryKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersionCode());
        stmt.bindLong(3, entity.getCurSize());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getDownloadType());
        stmt.bindLong(6, entity.getDownloadStatus());

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(7, downloadUrl);
        }

        String zipName = entity.getZipName();
        if (zipName != null) {
            stmt.bindString(8, zipName);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(9, savePath);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(10, md5);
        }

        stmt.bindLong(11, entity.isAutoStart() ? 1L : 0L);
        stmt.bindLong(12, entity.isWifiOnly() ? 1L : 0L);
        stmt.bindLong(13, entity.isDeleteOnFinish() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(DownloadBean entity) {
        super.attachEntity(entity);
        // Runs after the base hook so the entity holds this DAO's session.
        entity.attachDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which can hold other columns
        // first; the key is the first of them, and NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadBean readEntity(Cursor cursor, int offset) {
        // Cursor offsets are 0-based, one below the bind positions, so bind 7 (downloadUrl) is
        // read at offset + 6. NOT NULL columns are read directly, while nullable ones are checked
        // first.
        DownloadBean entity = new DownloadBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getShort(offset + 10) != 0,
                cursor.getShort(offset + 11) != 0,
                cursor.getShort(offset + 12) != 0);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadBean entity, int offset) {
        // Refills an existing entity with the same offsets and conversions as the constructor
        // path, so both must change together when columns change.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionCode(cursor.getInt(offset + 1));
        entity.setCurSize(cursor.getLong(offset + 2));
        entity.setTotalSize(cursor.getLong(offset + 3));
        entity.setDownloadType(cursor.getInt(offset + 4));
        entity.setDownloadStatus(cursor.getInt(offset + 5));
        entity.setDownloadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZipName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSavePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMd5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAutoStart(cursor.getShort(offset + 10) != 0);
        entity.setWifiOnly(cursor.getShort(offset + 11) != 0);
        entity.setDeleteOnFinish(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadBean entity, long rowId) {
        // With INTEGER PRIMARY KEY the rowid is the _id value; for example, the first insert into
        // a never-used table yields 1.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadBean entity) {
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadBean entity) {
        // True once a key is set by the caller or by updateKeyAfterInsert; entity must not be null
        // here.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
