/*
 * Holds the rivers list: each DataBean has a courseName and a reach list, whose ReachBean entries
 * carry only a reachName.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * The rivers the user may patrol, each with its reaches.
 */
public class RiversBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courseName;
        /**
         * Null, not empty, when a river comes without reaches.
         */
        private List<ReachBean> reach;

        public String getCourseName() {
            return courseName;
        }

        public List<ReachBean> getReach() {
            return reach;
        }

        public static class ReachBean {
            private String reachName;

            public String getReachName() {
                return reachName;
            }
        }
    }
}
