/*
 * Holds a page of finished patrols as a list of DataBean entries, each with its cruiseId, its
 * start and end addresses, and its start and end times.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * One page of the user's finished patrols.
 */
public class RiverNotesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cruiseId;
        private String startAddress;
        private String endAddress;
        /**
         * The times are strings and are null when the reply omits them.
         */
        private String startTime;
        private String endTime;

        public String getCruiseId() {
            return cruiseId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
