/*
 * Maps Mp3Model objects to rows of MP3_MODEL. On save, greenDAO calls bindValues to fill an insert
 * or update statement in column order. On load, readEntity turns a cursor row at a given offset
 * back into an entity. After an insert, updateKeyAfterInsert writes the new row id into the
 * entity, so later updates and deletes can find the row.
 */
package com.lorrotro.sweetchat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrotro.sweetchat.model.Mp3Model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO of Mp3Model (the room background-music list), table "MP3_MODEL" keyed by _id.
 */
public class Mp3ModelDao extends AbstractDao<Mp3Model, Long> {

    public static final String TABLENAME = "MP3_MODEL";

    /**
     * Columns of the table, read by greenDAO's DaoConfig.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. bindValues binds it at ordinal+1 and readEntity
         * reads it at offset+ordinal, so adding or reordering columns means changing all three
         * places together.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Album = new Property(2, String.class, "album", false, "ALBUM");
        public static final Property Artist = new Property(3, String.class, "artist", false, "ARTIST");
        public static final Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public static final Property Path = new Property(5, String.class, "path", false, "PATH");
        /**
         * Because this is a primitive int, the column is NOT NULL and is always bound and read
         * with getInt.
         */
        public static final Property Play_status = new Property(6, int.class, "play_status", false, "PLAY_STATUS");
    }

    public Mp3ModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "MP3_MODEL" (...), so running
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign the key when the insert leaves parameter 1
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MP3_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"ALBUM\" TEXT," +
                "\"ARTIST\" TEXT," +
                "\"DURATION\" TEXT," +
                "\"PATH\" TEXT," +
                "\"PLAY_STATUS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MP3_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mp3Model entity) {
        // A statement may be reused for many entities. Clearing first stops a null field from
        // keeping the previous entity's value, so it ends up as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A new entity has a null id, so parameter 1 stays NULL and SQLite picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getTitle());
        bindText(stmt, 3, entity.getAlbum());
        bindText(stmt, 4, entity.getArtist());
        bindText(stmt, 5, entity.getDuration());
        bindText(stmt, 6, entity.getPath());
        // The int play_status is widened to long. It is bound every time, which matches the NOT
        // NULL column.
        stmt.bindLong(7, entity.getPlay_status());
    }

    /**
     * Same binding as the DatabaseStatement form above for the plain Android statement type; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Mp3Model entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getTitle());
        bindText(stmt, 3, entity.getAlbum());
        bindText(stmt, 4, entity.getArtist());
        bindText(stmt, 5, entity.getDuration());
        bindText(stmt, 6, entity.getPath());
        stmt.bindLong(7, entity.getPlay_status());
    }

    /**
     * A null value is skipped instead of bound, so after clearBindings the parameter reads as SQL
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
        // offset is the cursor column holding _id, so a query whose selected columns start later
        // still reads the right key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Mp3Model readEntity(Cursor cursor, int offset) {
        // Columns offset+1 to offset+5 (TITLE, ALBUM, ARTIST, DURATION, PATH) are passed in that
        // order. Id and play_status are not constructor arguments and are set afterwards.
        Mp3Model entity = new Mp3Model(
                readText(cursor, offset + 1),
                readText(cursor, offset + 2),
                readText(cursor, offset + 3),
                readText(cursor, offset + 4),
                readText(cursor, offset + 5));
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // PLAY_STATUS is NOT NULL, so getInt is read with no null check. For example, with offset
        // 0 it reads column 6.
        entity.setPlay_status(cursor.getInt(offset + 6));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mp3Model entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(readText(cursor, offset + 1));
        entity.setAlbum(readText(cursor, offset + 2));
        entity.setArtist(readText(cursor, offset + 3));
        entity.setDuration(readText(cursor, offset + 4));
        entity.setPath(readText(cursor, offset + 5));
        entity.setPlay_status(cursor.getInt(offset + 6));
    }

    private static String readText(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(Mp3Model entity, long rowId) {
        // The SQLite row id becomes the entity id, and the same value is returned as the key
        // greenDAO uses in its identity scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mp3Model entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Mp3Model entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
