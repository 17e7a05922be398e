/*
 * Maps NewChatMsg to the NEW_CHAT_MSG table. createTable and dropTable shape the table, bindValues
 * writes an entity's fields into a statement, and readKey and readEntity read them back from a
 * cursor. Properties fixes the column order: ordinal n is cursor column offset plus n and
 * statement index n plus 1. All of these must change together.
 */
package com.example.wxfour.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_4.base.NewChatMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_CHAT_MSG", in greenDAO's generated form.
 */
public class NewChatMsgDao extends AbstractDao<NewChatMsg, Long> {

    public static final String TABLENAME = "NEW_CHAT_MSG";

    /**
     * Properties of entity NewChatMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the id is the primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property User_head_photo = new Property(3, int.class, "user_head_photo", false, "USER_HEAD_PHOTO");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
    }

    public NewChatMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets an entity inserted with a null id get a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_CHAT_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_HEAD_PHOTO\" INTEGER NOT NULL ," + // 3: user_head_photo
                "\"MSG\" TEXT);"); // 4: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_CHAT_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewChatMsg entity) {
        // Statements can be reused, so old bindings are cleared first. A null field is then left
        // unbound and stored as NULL, rather than keeping the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the id column; when the id is null it stays unbound and the database
            // assigns one.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        // Bound with no null check, matching the NOT NULL column.
        stmt.bindLong(4, entity.getUser_head_photo());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewChatMsg entity) {
        // Wraps the platform statement so both overloads share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, 0 when the cursor holds only
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewChatMsg readEntity(Cursor cursor, int offset) {
        // Example: at offset 0, a row with a NULL MSG yields an entity whose msg is null, while
        // USER_HEAD_PHOTO is read straight as an int.
        NewChatMsg entity = new NewChatMsg( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.getInt(offset + 3), // user_head_photo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewChatMsg entity, int offset) {
        // Refills an existing entity in place, field by field, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_head_photo(cursor.getInt(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewChatMsg entity, long rowId) {
        // Copies the row id back so later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewChatMsg entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewChatMsg entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type.
        return true;
    }
}
