/*
 * Maps BrowsingHistoryTable entities to BROWSING_HISTORY_TABLE: a Long autoincrement key in _id,
 * plus one TEXT column holding the LocalBrowsingHistoryBean as converted by ObjectConverter.
 * greenDAO's AbstractDao drives it: bindValues fills write statements, readKey and readEntity turn
 * cursor rows back into entities, and updateKeyAfterInsert stores the new row id in the entity.
 * The column order, 0 id and 1 object, must agree across Properties, createTable, the 1-based bind
 * indexes and the cursor offsets.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.LocalBrowsingHistoryBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.db.BrowsingHistoryTable.ObjectConverter;

import com.mivevo.xinjiyuan.llxbhutil.entity.db.BrowsingHistoryTable;

/** 
 * DAO for table "BROWSING_HISTORY_TABLE".
*/
public class BrowsingHistoryTableDao extends AbstractDao<BrowsingHistoryTable, Long> {

    public static final String TABLENAME = "BROWSING_HISTORY_TABLE";

    /**
     * Properties of entity BrowsingHistoryTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true makes id the key that readKey and getKey return.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Object = new Property(1, String.class, "object", false, "OBJECT");
    }

    /**
     * One converter instance serves every bind and every read on this DAO.
     */
    private final ObjectConverter objectConverter = new ObjectConverter();

    public BrowsingHistoryTableDao(DaoConfig config) {
        super(config);
    }
    
    public BrowsingHistoryTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite choose the id when none is bound, which is why bindValues
        // skips a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSING_HISTORY_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT\" TEXT);"); // 1: object
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSING_HISTORY_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowsingHistoryTable entity) {
        // Cleared first so that a null field is written as NULL, not as a value still bound for an
        // earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        LocalBrowsingHistoryBean object = entity.getObject();
        if (object != null) {
            // The bean is stored as the string the converter produces. A null bean leaves OBJECT
            // as NULL.
            stmt.bindString(2, objectConverter.convertToDatabaseValue(object));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowsingHistoryTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        LocalBrowsingHistoryBean object = entity.getObject();
        if (object != null) {
            stmt.bindString(2, objectConverter.convertToDatabaseValue(object));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so table column 0 is read
        // at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrowsingHistoryTable readEntity(Cursor cursor, int offset) {
        // A NULL OBJECT column gives a null bean without calling the converter.
        BrowsingHistoryTable entity = new BrowsingHistoryTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 1)) // object
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrowsingHistoryTable entity, int offset) {
        // Refills an existing entity in place, with the same null handling as the form that builds
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObject(cursor.isNull(offset + 1) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BrowsingHistoryTable entity, long rowId) {
        // The insert's rowId is the _id value, because an INTEGER PRIMARY KEY column is SQLite's
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BrowsingHistoryTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrowsingHistoryTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
