package com.obdevex.xianriversysmanager.model.bean;

/**
 * Reply to starting a patrol: status "2" started, "1" continued, "3" failed, "0" timed out.
 */
public class StartRiverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String XRiverId;

        public String getStatus() {
            return status;
        }

        public String getXRiverId() {
            return XRiverId;
        }
    }
}
