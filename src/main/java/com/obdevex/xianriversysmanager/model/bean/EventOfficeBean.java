package com.obdevex.xianriversysmanager.model.bean;

/**
 * Event bus message sent after a problem has been handled.
 */
public class EventOfficeBean {
    private String data;

    public EventOfficeBean(String data) {
        this.data = data;
    }
}
