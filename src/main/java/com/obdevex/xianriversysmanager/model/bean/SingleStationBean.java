/*
 * Holds one station's latest readings: data wraps the station name, reading time, address and a
 * value list. Each ValueBean pairs a dataname with its unit and value.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * Latest readings of one monitoring station.
 */
public class SingleStationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stationName;
        private String getTime;
        private String address;
        /**
         * Null, not empty, when the reply omits it.
         */
        private List<ValueBean> value;

        public String getStationName() {
            return stationName;
        }

        public String getGetTime() {
            return getTime;
        }

        public String getAddress() {
            return address;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String dataname;
            private String unit;
            /**
             * The reading is a string; callers parse it if they need a number.
             */
            private String value;

            public String getDataname() {
                return dataname;
            }

            public String getUnit() {
                return unit;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
