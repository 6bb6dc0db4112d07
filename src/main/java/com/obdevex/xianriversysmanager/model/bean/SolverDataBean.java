/*
 * Holds one problem with its details, photos, state and handling: data wraps a single DataBean of
 * read-only fields. The handling fields follow the report fields and, like every string here, read
 * as null when the reply omits them.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.ArrayList;

/**
 * One problem with its solving state ("0" open, "1" solved) and, once solved, how it was handled.
 */
public class SolverDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String problemType;
        private String incidentType;
        private String createDate;
        private String problemData;
        private String remarks;
        private ArrayList<String> photoPath;
        /**
         * A string, so callers compare it with "0" or "1" as text, not as a number.
         */
        private String state;
        private String rhRemarks;
        private String handleMsg;
        private String handleDate;
        /**
         * Kept apart from photoPath; both ArrayLists are returned as is, so a caller's edits
         * change this object.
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

        public String getState() {
            return state;
        }

        public String getRhRemarks() {
            return rhRemarks;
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
