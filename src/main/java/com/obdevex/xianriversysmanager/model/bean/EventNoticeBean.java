package com.obdevex.xianriversysmanager.model.bean;

/**
 * Event bus message carrying the unread notice count.
 */
public class EventNoticeBean {
    private String data;

    public EventNoticeBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
