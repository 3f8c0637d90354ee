/*
 * Maps UserAttentionTable entities to USER_ATTENTION_TABLE, which has three TEXT columns.
 * ATTENTION_ID, the second column, is the String primary key; USER_ID and USER are plain text.
 * AbstractDao calls bindValues for writes and readKey and readEntity for cursor rows. The entity
 * supplies its own key rather than SQLite, so updateKeyAfterInsert only reports that key back. The
 * column order, 0 userId, 1 attentionId, 2 user, must match across Properties, createTable, the
 * 1-based bind indexes and the cursor offsets.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mivevo.xinjiyuan.llxbhutil.entity.db.UserAttentionTable;

/** 
 * DAO for table "USER_ATTENTION_TABLE".
*/
public class UserAttentionTableDao extends AbstractDao<UserAttentionTable, String> {

    public static final String TABLENAME = "USER_ATTENTION_TABLE";

    /**
     * Properties of entity UserAttentionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        /**
         * Only this property carries the key flag. Its ordinal 1 is why readKey reads offset + 1
         * rather than the first column.
         */
        public final static Property AttentionId = new Property(1, String.class, "attentionId", true, "ATTENTION_ID");
        public final static Property User = new Property(2, String.class, "user", false, "USER");
    }


    public UserAttentionTableDao(DaoConfig config) {
        super(config);
    }
    
    public UserAttentionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ATTENTION_ID is PRIMARY KEY NOT NULL and nothing generates its value. An entity inserted
        // without an attentionId therefore fails the constraint, and a second row with the same
        // attentionId breaks the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ATTENTION_TABLE\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"ATTENTION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: attentionId
                "\"USER\" TEXT);"); // 2: user
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ATTENTION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAttentionTable entity) {
        // Cleared first so that any null field is written as NULL, not as a value left bound from
        // an earlier entity.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String attentionId = entity.getAttentionId();
        if (attentionId != null) {
            // The key is bound at index 2 just like the other fields. A null key therefore reaches
            // the table as NULL and meets the NOT NULL constraint.
            stmt.bindString(2, attentionId);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(3, user);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement. Changes to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAttentionTable entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String attentionId = entity.getAttentionId();
        if (attentionId != null) {
            stmt.bindString(2, attentionId);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(3, user);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the second column. For example, with offset 0 it is read from cursor
        // column 1, and a NULL there gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public UserAttentionTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order (userId, attentionId, user), and any NULL
        // column becomes a null field.
        UserAttentionTable entity = new UserAttentionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attentionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // user
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserAttentionTable entity, int offset) {
        // Refills an existing entity in place, with the same column order and null handling as the
        // form that builds a new one.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAttentionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserAttentionTable entity, long rowId) {
        // rowId is ignored: with a TEXT primary key the SQLite rowid is not the key, so the
        // entity's own attentionId is returned unchanged.
        return entity.getAttentionId();
    }
    
    @Override
    public String getKey(UserAttentionTable entity) {
        if(entity != null) {
            return entity.getAttentionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAttentionTable entity) {
        // An entity counts as keyed as soon as attentionId is set, whether or not it has been
        // stored.
        return entity.getAttentionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
