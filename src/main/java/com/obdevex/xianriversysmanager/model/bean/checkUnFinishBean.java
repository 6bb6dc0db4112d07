package com.obdevex.xianriversysmanager.model.bean;

/**
 * Whether the user has an unfinished patrol (notEnd 1) and its id.
 */
public class checkUnFinishBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int notEnd;
        private String XRiverId;

        public int getNotEnd() {
            return notEnd;
        }

        public String getXRiverId() {
            return XRiverId;
        }
    }
}
