package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * The ways a problem can be solved: handleMsg is the name shown, handleType its id.
 */
public class HandleTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String handleMsg;
        private String handleType;

        public String getHandleMsg() {
            return handleMsg;
        }

        public String getHandleType() {
            return handleType;
        }
    }
}
