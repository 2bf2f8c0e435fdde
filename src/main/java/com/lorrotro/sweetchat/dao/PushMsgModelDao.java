/*
 * Maps PushMsgModel objects to rows of PUSH_MSG_MODEL, one row per stored system message.
 * bindValues writes the fifteen columns into an insert or update statement in ordinal order.
 * readEntity reads them back from a cursor at an offset. After an insert, updateKeyAfterInsert
 * copies the generated row id into the entity, which later updates and deletes by key depend on.
 */
package com.lorrotro.sweetchat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrotro.sweetchat.model.PushMsgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO of PushMsgModel (the stored system messages), table "PUSH_MSG_MODEL" keyed by _id.
 */
public class PushMsgModelDao extends AbstractDao<PushMsgModel, Long> {

    public static final String TABLENAME = "PUSH_MSG_MODEL";

    /**
     * Columns of the table, read by greenDAO's DaoConfig.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 match both bind index minus one and cursor offset. A new column must
         * take the next ordinal in Properties, createTable, both bindValues forms and readEntity
         * together.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * msg_type and push_event are primitive ints, so their columns are NOT NULL and they are
         * always bound; every other non-key column is nullable text.
         */
        public static final Property Msg_type = new Property(1, int.class, "msg_type", false, "MSG_TYPE");
        public static final Property Push_event = new Property(2, int.class, "push_event", false, "PUSH_EVENT");
        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public static final Property Content_new = new Property(5, String.class, "content_new", false, "CONTENT_NEW");
        public static final Property Img = new Property(6, String.class, "img", false, "IMG");
        public static final Property Url = new Property(7, String.class, "url", false, "URL");
        public static final Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public static final Property Extra_new = new Property(9, String.class, "extra_new", false, "EXTRA_NEW");
        public static final Property Data = new Property(10, String.class, "data", false, "DATA");
        public static final Property User_id = new Property(11, String.class, "user_id", false, "USER_ID");
        public static final Property Nickname = new Property(12, String.class, "nickname", false, "NICKNAME");
        public static final Property To_user_id = new Property(13, String.class, "to_user_id", false, "TO_USER_ID");
        public static final Property Datetime = new Property(14, String.class, "datetime", false, "DATETIME");
    }

    public PushMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, calling this on a database that already has the table does nothing
     * instead of throwing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order in this statement matches the Property ordinals; _id AUTOINCREMENT lets
        // SQLite assign keys for new rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MSG_TYPE\" INTEGER NOT NULL," +
                "\"PUSH_EVENT\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"CONTENT_NEW\" TEXT," +
                "\"IMG\" TEXT," +
                "\"URL\" TEXT," +
                "\"EXTRA\" TEXT," +
                "\"EXTRA_NEW\" TEXT," +
                "\"DATA\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"TO_USER_ID\" TEXT," +
                "\"DATETIME\" TEXT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgModel entity) {
        // A reused statement could otherwise keep values from the previous entity wherever this
        // one has a null string.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert gets a fresh key from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields are bound every time, even when they are 0, because their columns
        // reject NULL.
        stmt.bindLong(2, entity.getMsg_type());
        stmt.bindLong(3, entity.getPush_event());
        // The text fields fill parameters 4 through 15. A null field is skipped by bindText and
        // ends up as NULL.
        bindText(stmt, 4, entity.getTitle());
        bindText(stmt, 5, entity.getContent());
        bindText(stmt, 6, entity.getContent_new());
        bindText(stmt, 7, entity.getImg());
        bindText(stmt, 8, entity.getUrl());
        bindText(stmt, 9, entity.getExtra());
        bindText(stmt, 10, entity.getExtra_new());
        bindText(stmt, 11, entity.getData());
        bindText(stmt, 12, entity.getUser_id());
        bindText(stmt, 13, entity.getNickname());
        bindText(stmt, 14, entity.getTo_user_id());
        bindText(stmt, 15, entity.getDatetime());
    }

    /**
     * Same binding as the DatabaseStatement form above for the plain Android statement type; any
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_type());
        stmt.bindLong(3, entity.getPush_event());
        bindText(stmt, 4, entity.getTitle());
        bindText(stmt, 5, entity.getContent());
        bindText(stmt, 6, entity.getContent_new());
        bindText(stmt, 7, entity.getImg());
        bindText(stmt, 8, entity.getUrl());
        bindText(stmt, 9, entity.getExtra());
        bindText(stmt, 10, entity.getExtra_new());
        bindText(stmt, 11, entity.getData());
        bindText(stmt, 12, entity.getUser_id());
        bindText(stmt, 13, entity.getNickname());
        bindText(stmt, 14, entity.getTo_user_id());
        bindText(stmt, 15, entity.getDatetime());
    }

    /**
     * Skipping null instead of binding it relies on clearBindings having reset the parameter to
     * NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset. A NULL there gives a null key instead of 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PushMsgModel readEntity(Cursor cursor, int offset) {
        // Builds an empty object and delegates to the filling form, so the column mapping lives in
        // one place.
        PushMsgModel entity = new PushMsgModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMsgModel entity, int offset) {
        // All columns are read relative to offset. For example, with offset 3, MSG_TYPE is read
        // from cursor column 4 and DATETIME from column 17.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // The int columns are NOT NULL, so getInt is read directly; text columns go through
        // readText to keep NULL as null.
        entity.setMsg_type(cursor.getInt(offset + 1));
        entity.setPush_event(cursor.getInt(offset + 2));
        entity.setTitle(readText(cursor, offset + 3));
        entity.setContent(readText(cursor, offset + 4));
        entity.setContent_new(readText(cursor, offset + 5));
        entity.setImg(readText(cursor, offset + 6));
        entity.setUrl(readText(cursor, offset + 7));
        entity.setExtra(readText(cursor, offset + 8));
        entity.setExtra_new(readText(cursor, offset + 9));
        entity.setData(readText(cursor, offset + 10));
        entity.setUser_id(readText(cursor, offset + 11));
        entity.setNickname(readText(cursor, offset + 12));
        entity.setTo_user_id(readText(cursor, offset + 13));
        entity.setDatetime(readText(cursor, offset + 14));
    }

    /**
     * Returns null for a NULL column instead of the string getString might give.
     */
    private static String readText(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(PushMsgModel entity, long rowId) {
        // The new row id is stored on the entity and returned as its key for the identity scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMsgModel entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PushMsgModel entity) {
        // Expects a non-null entity. True means the entity is already stored, or at least carries
        // an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh and update existing PushMsgModel objects in place.
        return true;
    }
}
