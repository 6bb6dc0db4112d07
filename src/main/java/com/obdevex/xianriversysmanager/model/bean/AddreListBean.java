package com.obdevex.xianriversysmanager.model.bean;

/**
 * Address book reply, parsed by fastjson; data is the JSON object of contacts keyed by id.
 */
public class AddreListBean {
    public Object data;
}
