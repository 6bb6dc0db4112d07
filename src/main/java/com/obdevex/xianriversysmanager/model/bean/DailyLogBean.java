/*
 * Describes one page of handled problems: the outer data wraps DataBeanX, whose data list holds
 * one DataBean per problem with its report and handling details. Nothing here sets the fields, so
 * a missing value reads as null, or as 0 for total.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's handled problems; total is the page count.
 */
public class DailyLogBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int total;
        /**
         * Returned as is, so a caller's changes to the list land in this object.
         */
        private List<DataBean> data;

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
            /**
             * Both path lists are null, not empty, when the reply omits them, so callers check
             * before iterating.
             */
            private ArrayList<String> photoPath;
            private String handleMsg;
            private String handleDate;
            /**
             * Declared as ArrayList like photoPath, and likewise handed out without a copy.
             */
            private ArrayList<String> handlePhotoPath;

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

            public ArrayList<String> getPhotoPath() {
                return photoPath;
            }

            public String getHandleMsg() {
                return handleMsg;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public ArrayList<String> getHandlePhotoPath() {
                return handlePhotoPath;
            }
        }
    }
}
