package com.obdevex.xianriversysmanager.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished patrol in groups: 0 track points, 1 photos, 2 reports, 3 unused, 4 videos; positions are strings.
 */
public class QueryLastlatLonBean {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        private String lat;
        private String lon;
        private ArrayList<String> file;
        private String date;
        private String locName;
        private String remark;
        private String problemType;
        private String incidentType;
        private String people;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public ArrayList<String> getfile() {
            return file;
        }

        public String getdate() {
            return date;
        }

        public String getlocName() {
            return locName;
        }

        public String getremark() {
            return remark;
        }

        public String getproblemType() {
            return problemType;
        }

        public String getincidentType() {
            return incidentType;
        }

        public String getpeople() {
            return people;
        }
    }
}
