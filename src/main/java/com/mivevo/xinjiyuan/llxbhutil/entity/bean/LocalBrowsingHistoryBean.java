package com.mivevo.xinjiyuan.llxbhutil.entity.bean;

/**
 * One page the user has read, kept on the device (BrowsingHistoryTable stores it as JSON text).
 */
public class LocalBrowsingHistoryBean {

    /**
     * All three fields are plain strings that may be null. Nothing here checks the url or the time
     * format.
     */
    public String title;
    public String url;
    public String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
