package com.mivevo.xinjiyuan.llxbhutil.entity.db;

import com.google.gson.Gson;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.LocalBrowsingHistoryBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * One browsed page: an auto-increment id and the page as a LocalBrowsingHistoryBean, stored as
 * JSON text in the OBJECT column. Table BROWSING_HISTORY_TABLE, see BrowsingHistoryTableDao.
 */
public class BrowsingHistoryTable {

    /**
     * A null id lets greenDAO assign the next auto-increment key on insert.
     */
    private Long id;
    private LocalBrowsingHistoryBean object;

    public BrowsingHistoryTable(Long id, LocalBrowsingHistoryBean object) {
        this.id = id;
        this.object = object;
    }

    public BrowsingHistoryTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public LocalBrowsingHistoryBean getObject() {
        return this.object;
    }

    public void setObject(LocalBrowsingHistoryBean object) {
        this.object = object;
    }

    /**
     * Turns the bean into JSON text for the database and back.
     */
    public static class ObjectConverter implements PropertyConverter<LocalBrowsingHistoryBean, String> {

        /**
         * One Gson instance per converter, used for both directions.
         */
        private final Gson gson = new Gson();

        @Override
        public LocalBrowsingHistoryBean convertToEntityProperty(String databaseValue) {
            // A null column value stays null, so a row with no OBJECT text loads with a null bean
            // and no JSON is parsed.
            return databaseValue == null ? null : gson.fromJson(databaseValue, LocalBrowsingHistoryBean.class);
        }

        @Override
        public String convertToDatabaseValue(LocalBrowsingHistoryBean entityProperty) {
            // A null bean is stored as a null column value, not as the JSON text "null".
            return entityProperty == null ? null : gson.toJson(entityProperty);
        }
    }
}
