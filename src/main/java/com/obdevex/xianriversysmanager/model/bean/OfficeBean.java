/*
 * Holds one page of reported problems: data wraps DataBeanX, with the page count and a list of
 * DataBean entries. Each entry carries the problem's details, its id, a position as glat and glon,
 * and its photo paths, all read-only.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of reported problems; total is the page count.
 */
public class OfficeBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int total;
        private List<DataBean> data;

        /**
         * Is 0 when the reply omits it.
         */
        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String problemType;
            private String incidentType;
            private String createDate;
            private String problemData;
            private String remarks;
            private String problemId;
            /**
             * glat and glon arrive as strings, so callers parse them and handle null when they are
             * absent.
             */
            private String glat;
            private String glon;
            /**
             * An ArrayList returned as is; null, not empty, when omitted.
             */
            private ArrayList<String> photoPath;

            public String getProblemType() {
                return problemType;
            }

            public String getIncidentType() {
                return incidentType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getProblemData() {
                return problemData;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getProblemId() {
                return problemId;
            }

            public String getGlat() {
                return glat;
            }

            public String getGlon() {
                return glon;
            }

            public ArrayList<String> getPhotoPath() {
                return photoPath;
            }
        }
    }
}
