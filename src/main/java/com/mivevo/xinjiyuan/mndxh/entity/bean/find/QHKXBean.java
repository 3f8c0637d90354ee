/*
 * Requests news items with a GET through OkGo and models the reply as a numeric code plus a list
 * of DataBean entries. The get method only sends the request; the String that reaches the callback
 * has to be parsed into this class by the caller, because nothing here converts it. Public fields
 * and getter/setter pairs reach the same values, so a parser may use either.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

public class QHKXBean {

    /**
     * An int, so if it is never set it stays 0 rather than null.
     */
    public int code;
    public List<DataBean> data;

    /**
     * With GET, OkGo appends the params to the URL as a query string; e.g. get("x", "2", cb) adds
     * service, channel=x and page=2. The argument order is channel then page, the reverse of
     * ZJJGOneBean.post.
     */
    public static void get(String channel, String page, StringCallback callback) {
        OkGo.<String>get("http://news-host.example/reptilian/nzqh")
                .params("service", "serviceaaaaaaa")
                .params("channel", channel)
                .params("page", page)
                .execute(callback);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. img, author, video, sub_channel and type are typed Object, so
     * they can hold whatever value arrives, null, text or a nested structure, and a reader must
     * check the type before casting.
     */
    public static class DataBean {

        public int id;
        public String channel;
        public Object img;
        public String title;
        public Object author;
        public Object video;
        public String by;
        public Object sub_channel;
        public String content;
        public Object type;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        public String time;
        /**
         * view, collect and laud are ints that default to 0 in Java, so a count that was never set
         * reads as 0, not as missing.
         */
        public int view;
        public int collect;
        public int laud;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public Object getVideo() {
            return video;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        public String getBy() {
            return by;
        }

        public void setBy(String by) {
            this.by = by;
        }

        /**
         * The accessor names keep the underscore of the field.
         */
        public Object getSub_channel() {
            return sub_channel;
        }

        public void setSub_channel(Object sub_channel) {
            this.sub_channel = sub_channel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getLaud() {
            return laud;
        }

        public void setLaud(int laud) {
            this.laud = laud;
        }
    }
}
